/*
 * Pairs a list of Address results with a search String. getResult returns the stored list itself
 * rather than a copy, or null when nothing was set.
 */
package com.selrovik.api.models;

import java.util.ArrayList;

@SuppressWarnings({"WeakerAccess", "RedundantSuppression"})
public class AddressResponse {
    private ArrayList<Address> result;
    private String search;

    //region *************************************************** GETTERS and SETTERS **************************************************************
    public ArrayList<Address> getResult() {
        return result;
    }

    public String getSearch() {
        return search;
    }

    public void setResult(ArrayList<Address> result) {
        this.result = result;
    }

    public void setSearch(String search) {
        this.search = search;
    }
    //endregion
}
