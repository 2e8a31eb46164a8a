/*
 * Pairs a generic location payload with an error list; hasError and getErrorMessage both treat a
 * null or empty list as no error.
 */
package com.selrovik.selrovik_dev_api.models.base;

import java.util.ArrayList;

/**
 * Response model for location API requests
 */
public class LocationResponse<T> {

    private ArrayList<Error> error;
    private T location;

    public ArrayList<Error> getError() {
        return error;
    }

    public void setError(ArrayList<Error> error) {
        this.error = error;
    }

    public T getLocation() {
        return location;
    }

    public void setLocation(T location) {
        this.location = location;
    }

    /**
     * Only the first error's message is used; with no errors it returns a fixed fallback text,
     * never null.
     */
    public String getErrorMessage() {
        if (error != null && error.size() > 0) {
            return error.get(0).getMessage();

        }
        return "Something went wrong";

    }

    public boolean hasError() {
        return error != null && error.size() > 0;
    }
}
