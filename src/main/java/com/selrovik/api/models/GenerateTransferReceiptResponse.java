/*
 * Read-only; the path alone cannot be opened until it is joined to the host.
 */
package com.selrovik.api.models;

/**
 * Where a generated PDF can be downloaded, relative to the host.
 */
public class GenerateTransferReceiptResponse {
    private String downloadUrl;

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
