/*
 * Wraps a single country id, which the only constructor requires and which getsCountryId and
 * setsCountryId read or replace.
 */
package com.selrovik.selrovik_dev_api.models;

public class GetCountryStatesRequest {

    public GetCountryStatesRequest(int sCountryId) {
        this.sCountryId = sCountryId;
    }

    private int sCountryId;

    public int getsCountryId() {
        return sCountryId;
    }

    public void setsCountryId(int sCountryId) {
        this.sCountryId = sCountryId;
    }
}
