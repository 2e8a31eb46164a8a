/*
 * Wraps a typed Result payload and an error list read from the JSON key err, with the same
 * first-error and fallback rules as LocationResponse.
 */
package com.selrovik.selrovik_dev_api.models.base;

import com.google.gson.annotations.SerializedName;

import com.selrovik.api.models.base.Error;

import java.util.ArrayList;

public class Response<T> {

    private Result<T> payload;
    /**
     * Without this name, Gson would look for a key matching the field name error.
     */
    @SerializedName(value = "err")
    private ArrayList<Error> error;

    public ArrayList<Error> getError() {
        return error;
    }

    public void setError(ArrayList<Error> error) {
        this.error = error;
    }

    public Result<T> getPayload() {
        return payload;
    }

    public void setPayload(Result<T> payload) {
        this.payload = payload;
    }

    /**
     * Returns the fallback text both for a null list and for an empty one, so callers use hasError
     * to tell real errors apart from the fallback.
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
