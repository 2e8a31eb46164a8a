/*
 * The user name and password that the identity SDK signs in with, read from a reply; there are no
 * setters.
 */
package com.selrovik.api.models;

/**
 * The identity SDK's account for this customer.
 */
public class SdkCredentials {
    private String userName;
    private String password;

    public String getUserName() {
        return userName;
    }

    public String getPassword() {
        return password;
    }
}
