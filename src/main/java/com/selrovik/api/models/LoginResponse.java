/*
 * Wraps the logged-in user's details, which are reached through getUser.
 */
package com.selrovik.api.models;

/**
 * The decrypted reply of a login.
 */
public class LoginResponse {
    private UserInfo user;

    public UserInfo getUser() {
        return user;
    }
}
