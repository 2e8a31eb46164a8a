/*
 * Request body that extends SystemId with a remittance type and sub-type id and the s and p
 * country ids, for looking up service notifications. The only constructor takes all four values,
 * so an instance cannot be made without them.
 */
package com.selrovik.selrovik_dev_api.models;

public class ServiceNotificationsRequest extends SystemId {
    private int remittanceTypeId;
    private int remittanceSubTypeId;

    /**
     * Declared on one line, but both are ordinary separate int fields.
     */
    private int sCountryId, pCountryId;

    /**
     * The argument order is s country, p country, type, then sub-type. All four are ints, so
     * swapped arguments still compile and silently put the wrong values in the wrong fields.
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
