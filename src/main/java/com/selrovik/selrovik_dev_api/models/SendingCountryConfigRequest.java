/*
 * Request body that adds a p and an s country id to the fields SystemId provides; both default to
 * 0 when not set.
 */
package com.selrovik.selrovik_dev_api.models;

public class SendingCountryConfigRequest extends SystemId {

    private int pCountryId;
    private int sCountryId;

    public int getpCountryId() {
        return pCountryId;
    }

    public int getsCountryId() {
        return sCountryId;
    }

    public void setpCountryId(int pCountryId) {
        this.pCountryId = pCountryId;
    }

    public void setsCountryId(int sCountryId) {
        this.sCountryId = sCountryId;
    }
}
