/*
 * One drop-down choice from the server: an int id and the text to show.
 */
package com.selrovik.api.models;

/**
 * One choice of a server-configured drop-down.
 */
public class SpinnerData {
    private int id;
    private String description;

    public int getId() {
        return id;
    }

    public String getDescription() {
        return description;
    }
}
