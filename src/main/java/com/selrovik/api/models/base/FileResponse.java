/*
 * The stored files from an upload reply, as untyped Objects that the caller must convert.
 */
package com.selrovik.api.models.base;

import java.util.List;

/**
 * The reply of a file upload: the files the server stored.
 */
public class FileResponse {
    private List<Object> files;

    public List<Object> getFiles() {
        return files;
    }
}
