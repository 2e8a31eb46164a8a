/*
 * Carries the SDK token that a document check needs, read-only.
 */
package com.selrovik.api.models;

/**
 * The capture SDK token for a document check.
 */
public class IxsafenDocumentTokenResponse {
    private String sdkToken;

    public String getSdkToken() {
        return sdkToken;
    }
}
