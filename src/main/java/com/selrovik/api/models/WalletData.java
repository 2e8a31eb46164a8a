/*
 * Reads the wallet payment's guid from a reply, read-only.
 */
package com.selrovik.api.models;

/**
 * The wallet part of a payment reply.
 */
public class WalletData {
    private String guid;

    public String getGuid() {
        return guid;
    }
}
