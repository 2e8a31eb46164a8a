/*
 * A plain outcome reply, holding a success flag, a title and message to show, and a response code
 * kept as text.
 */
package com.selrovik.api.models;

/**
 * A plain outcome of an action.
 */
public class Success {
    private boolean success;
    private String title;
    private String message;
    private String responseCode;

    public boolean isSuccess() {
        return success;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getResponseCode() {
        return responseCode;
    }
}
