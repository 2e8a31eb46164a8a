/*
 * Sends back the token from a verification link, set through the only setter.
 */
package com.selrovik.api.models;

/**
 * The token of an account verification link.
 */
public class VerificationToken extends SystemId {
    private String token;

    public void setToken(String token) {
        this.token = token;
    }
}
