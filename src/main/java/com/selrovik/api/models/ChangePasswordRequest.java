/*
 * Carries the old and new passwords of a password change; both are fixed at construction and there
 * are no accessors.
 */
package com.selrovik.api.models;

/**
 * Changes the signed-in user's password.
 */
public class ChangePasswordRequest extends SystemId {
    private String oldPassword;
    private String newPassword;

    public ChangePasswordRequest(String oldPassword, String newPassword) {
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
    }
}
