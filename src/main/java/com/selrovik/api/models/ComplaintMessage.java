/*
 * One message of a complaint thread, holding its text, when it was written and its author, all
 * read through getters.
 */
package com.selrovik.api.models;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * One message of a complaint's thread, from the user or from customer care.
 */
public class ComplaintMessage {
    private String body;
    /**
     * Gson fills this from the created_at key and parses it as a Date.
     */
    @SerializedName("created_at")
    private Date createdAt;
    /**
     * The key is user, but the value is the Author type below, which can also stand for customer
     * care.
     */
    private Author user;

    public String getBody() {
        return body;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public Author getUser() {
        return user;
    }

    /**
     * Who wrote a message: the user's own id, or another one for customer care.
     */
    public static class Author {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
