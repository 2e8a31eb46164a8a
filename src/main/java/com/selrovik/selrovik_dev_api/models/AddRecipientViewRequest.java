/*
 * Groups the four int ids needed to request the add-recipient view: sending country, paying
 * country, remittance type and remittance sub type. All four are given to the constructor and can
 * be changed later through setters.
 */
package com.selrovik.selrovik_dev_api.models;

/**
 * Request entity for fetching the add recipient view.
 */

public class AddRecipientViewRequest {
    /**
     * No field has an initial value and there is no no-arg constructor, so every instance created
     * in code gets all four ids from its caller.
     */
    private int sendingCountryId;
    private int payingCountryId;
    private int remittanceTypeId;
    private int remittanceSubTypeId;

    /**
     * All four parameters are ints, so the compiler cannot catch a swapped pair such as sending
     * and paying country ids; pass them in declared order.
     */
    public AddRecipientViewRequest(int sendingCountryId, int payingCountryId, int remittanceTypeId, int remittanceSubTypeId) {
        this.sendingCountryId = sendingCountryId;
        this.payingCountryId = payingCountryId;
        this.remittanceTypeId = remittanceTypeId;
        this.remittanceSubTypeId = remittanceSubTypeId;
    }

    public int getPayingCountryId() {
        return payingCountryId;
    }

    public int getRemittanceSubTypeId() {
        return remittanceSubTypeId;
    }

    public int getRemittanceTypeId() {
        return remittanceTypeId;
    }

    public int getSendingCountryId() {
        return sendingCountryId;
    }

    public void setPayingCountryId(int payingCountryId) {
        this.payingCountryId = payingCountryId;
    }

    public void setRemittanceSubTypeId(int remittanceSubTypeId) {
        this.remittanceSubTypeId = remittanceSubTypeId;
    }

    public void setRemittanceTypeId(int remittanceTypeId) {
        this.remittanceTypeId = remittanceTypeId;
    }

    public void setSendingCountryId(int sendingCountryId) {
        this.sendingCountryId = sendingCountryId;
    }
}
