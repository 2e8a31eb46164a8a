/*
 * Request model carrying two country ids and a remittance type and subtype id, plus the systemId
 * inherited from SystemId. The one constructor sets all four values together, there is no
 * no-argument constructor, and setters can change the values afterwards.
 */
package com.selrovik.api.models;

public class ServiceNotificationsRequest extends SystemId {

    private int sCountryId;
    private int pCountryId;
    private int remittanceTypeId;
    private int remittanceSubTypeId;

    /**
     * sCountryId comes before pCountryId here. Both are int, so swapped arguments compile without
     * error.
     */
    public ServiceNotificationsRequest(int sCountryId, int pCountryId, int remittanceTypeId, int remittanceSubTypeId) {
        this.sCountryId = sCountryId;
        this.pCountryId = pCountryId;
        this.remittanceTypeId = remittanceTypeId;
        this.remittanceSubTypeId = remittanceSubTypeId;
    }

    public int getRemittanceSubTypeId() {
        return remittanceSubTypeId;
    }

    public int getRemittanceTypeId() {
        return remittanceTypeId;
    }

    public int getpCountryId() {
        return pCountryId;
    }

    public int getsCountryId() {
        return sCountryId;
    }

    public void setRemittanceSubTypeId(int remittanceSubTypeId) {
        this.remittanceSubTypeId = remittanceSubTypeId;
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
