/*
 * Generic envelope where the JSON body array maps to list, next to a message string and an int
 * status. Because of type erasure, Gson needs the full parameterized type, for example from a
 * TypeToken, to build elements of type T; with a raw type the elements come back as generic maps.
 */
package com.selrovik.api.models.base;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ListResponse<T> {
    @SerializedName("body")
    private ArrayList<T> list;
    private String message;
    private int status;

    public ArrayList<T> getList() {
        return list;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    public void setList(ArrayList<T> list) {
        this.list = list;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
