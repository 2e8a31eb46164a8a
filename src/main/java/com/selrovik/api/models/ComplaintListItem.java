/*
 * One complaint of the user's list, read-only; Gson fills createdAt from the reply's created_at
 * key.
 */
package com.selrovik.api.models;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * One of the user's complaints, as the complaint list shows it.
 */
public class ComplaintListItem {
    private int id;
    private String title;
    private String body;
    /**
     * Gson maps the snake_case key and parses its value as a Date, so the reply's text must suit
     * Gson's date format.
     */
    @SerializedName("created_at")
    private Date createdAt;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public Date getCreatedAt() {
        return createdAt;
    }
}
