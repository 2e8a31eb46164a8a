/*
 * Names a user by an id set as text through the only setter.
 */
package com.selrovik.api.models;

/**
 * A request naming the user by id.
 */
public class UserId extends SystemId {
    private String userId;

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
