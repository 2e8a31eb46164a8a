/*
 * Request body for a service fee lookup: an amount, the remittance type and sub-type ids, and the
 * p and s country ids. All of them are primitives that default to 0.
 */
package com.selrovik.selrovik_dev_api.models;

public class ServiceFeeRequest {

    /**
     * A double amount; for example, 100.1 is held as the nearest binary value, not as an exact
     * decimal.
     */
    private double amount;
    private int remittanceSubTypeId;
    private int remittanceTypeId;
    private int pCountryId;
    private int sCountryId;

    public double getAmount() {
        return amount;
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

    public void setAmount(double amount) {
        this.amount = amount;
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
