/*
 * Pairs the id from the reset link with the new password; both are set through setters and never
 * read back.
 */
package com.selrovik.api.models;

/**
 * Sets a new password for the reset link's id.
 */
public class ResetPswRequest extends SystemId {
    private String id;
    private String newPassword;

    public void setId(String id) {
        this.id = id;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }
}
