/*
 * Carries the bank code, country code, account value and remittance type and sub type ids for an
 * account verification call. All five values are set through the constructor and can be changed
 * later with setters. Because there is no no-arg constructor, code must always pass every value to
 * create an instance.
 */
package com.selrovik.selrovik_dev_api.models;

/**
 * Request entity for account verification.
 */

public class AccountVerificationRequest {
    /**
     * 1. Bank code.
     */
    private String bankCode;
    /**
     * 1. Country code.
     */
    private String countryCode;
    /**
     * 1. Account number to verify.
     */
    private String defaultValue;
    /**
     * 1. Remittance type id.
     */
    private int remittanceType;
    /**
     * 1. Remittance sub type id.
     */
    private int remittanceSubTypeId;

    /**
     * The three String parameters come first and share a type, so swapping bankCode, countryCode
     * and defaultValue compiles without complaint. The same goes for the two trailing ints, so
     * keep the declared order.
     */
    public AccountVerificationRequest(String bankCode, String countryCode, String defaultValue, int remittanceType, int remittanceSubTypeId) {
        this.bankCode = bankCode;
        this.countryCode = countryCode;
        this.defaultValue = defaultValue;
        this.remittanceType = remittanceType;
        this.remittanceSubTypeId = remittanceSubTypeId;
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

    public void setRemittanceSubTypeId(int remittanceSubTypeId) {
        this.remittanceSubTypeId = remittanceSubTypeId;
    }

    /**
     * The type id is named remittanceType, without the Id suffix that the sub type id uses, so its
     * accessors are getRemittanceType and setRemittanceType.
     */
    public void setRemittanceType(int remittanceType) {
        this.remittanceType = remittanceType;
    }
}
