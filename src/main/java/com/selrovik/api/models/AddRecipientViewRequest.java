/*
 * Mutable holder of four int ids, in addition to whatever SystemId carries.
 */
package com.selrovik.api.models;

@SuppressWarnings({"WeakerAccess", "RedundantSuppression"})
public class AddRecipientViewRequest extends SystemId {
    private int sendingCountryId;
    private int payingCountryId;
    // Named remittanceTypeId here, while AccountVerificationRequest names its int field
    // remittanceType, so code moving values between the two must map the names by hand.
    private int remittanceTypeId;
    private int remittanceSubTypeId;

    // All four parameters are ints in the order sending, paying, type, sub-type, so a swapped pair
    // compiles silently; none is range-checked.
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
