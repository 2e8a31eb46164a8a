/*
 * Wraps already encrypted text as the body's data field, fixed at construction.
 */
package com.selrovik.api.models.base;

/**
 * An encrypted request body: the payload's JSON, encrypted with the session key, under "data".
 */
public class EncryptedRequest {
    private final String data;

    public EncryptedRequest(String data) {
        this.data = data;
    }
}
