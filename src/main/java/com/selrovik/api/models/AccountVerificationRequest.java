/*
 * Mutable holder for six account verification values, all set together by the constructor and
 * changeable one by one through setters, in addition to whatever SystemId carries.
 */
package com.selrovik.api.models;

@SuppressWarnings({"WeakerAccess", "RedundantSuppression"})
public class AccountVerificationRequest extends SystemId {
    private String bankCode;
    private String countryCode;
    private String defaultValue;
    // A primitive int, so it is never null; it keeps whatever the caller passed, with no range
    // check.
    private int remittanceType;
    private int remittanceSubTypeId;
    private String receiverMobile;

    // Arguments are positional, and four of them are Strings, so swapping two such as bankCode and
    // countryCode still compiles. Nothing is validated, so a null String is stored as given.
    public AccountVerificationRequest(String bankCode, String countryCode, String defaultValue, int remittanceType, int remittanceSubTypeId, String receiverMobile) {
        this.bankCode = bankCode;
        this.countryCode = countryCode;
        this.defaultValue = defaultValue;
        this.remittanceType = remittanceType;
        this.remittanceSubTypeId = remittanceSubTypeId;
        this.receiverMobile = receiverMobile;
    }

    public String getBankCode() {
        return bankCode;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public String getReceiverMobile() {
        return receiverMobile;
    }

    public int getRemittanceSubTypeId() {
        return remittanceSubTypeId;
    }

    public int getRemittanceType() {
        return remittanceType;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    public void setReceiverMobile(String receiverMobile) {
        this.receiverMobile = receiverMobile;
    }

    public void setRemittanceSubTypeId(int remittanceSubTypeId) {
        this.remittanceSubTypeId = remittanceSubTypeId;
    }

    public void setRemittanceType(int remittanceType) {
        this.remittanceType = remittanceType;
    }
}
