/*
 * Request model holding two int ids, pCountryId and sCountryId, along with the systemId inherited
 * from SystemId (default 19).
 */
package com.selrovik.api.models;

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
