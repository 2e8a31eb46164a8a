/*
 * Request body with two int country ids, pCountryId and sCountryId, on top of SystemId. Its
 * SystemId is imported from com.selrovik.api.models rather than taken from this package.
 */
package com.selrovik.selrovik_dev_api.models;

import com.selrovik.api.models.SystemId;

public class PayingCountryRemittanceTypeRequest extends SystemId {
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
