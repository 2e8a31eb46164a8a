/*
 * Request body that adds a remittance type id and two country ids to the fields inherited from
 * SystemId; all three are primitive ints, so any left unset are sent as 0.
 */
package com.selrovik.api.models;

public class RemittanceTypeRequest extends SystemId {
    private int remittanceTypeId;
    private int pCountryId;
    private int sCountryId;

    public int getRemittanceTypeId() {
        return remittanceTypeId;
    }

    public int getpCountryId() {
        return pCountryId;
    }

    public int getsCountryId() {
        return sCountryId;
    }

    public void setRemittanceTypeId(int remittanceTypeId) {
        this.remittanceTypeId = remittanceTypeId;
    }

    public void setpCountryId(int pCountryId) {
        this.pCountryId = pCountryId;
    }

    public void setsCountryId(int sCountryId) {
        this.sCountryId = sCountryId;
    }
}
