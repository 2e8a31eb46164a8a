/*
 * Carries the bank code, country code, account number and remittance type and sub type ids for a
 * bank account information lookup. All five come in through the constructor and can be changed
 * with setters. Unlike AccountVerificationRequest, the account value sits in a field called number
 * and the type id is called remittanceTypeId.
 */
package com.selrovik.selrovik_dev_api.models;

/**
 * Request entity for fetching bank account information.
 */

public class BankAccountInfoRequest {
    /**
     * 1. Bank code.
     */
    private String bankCode;
    /**
     * 1. Country code.
     */
    private String countryCode;
    /**
     * 1. Bank account number.
     */
    private String number;
    /**
     * 1. Remittance type id.
     */
    private int remittanceTypeId;
    /**
     * 1. Remittance sub type id.
     */
    private int remittanceSubTypeId;

    /**
     * The three String parameters come first and share a type, so swapping bankCode, countryCode
     * and number compiles silently. The two ints follow the same rule, so keep the declared order.
     */
    public BankAccountInfoRequest(String bankCode, String countryCode, String number, int remittanceTypeId, int remittanceSubTypeId) {
        this.bankCode = bankCode;
        this.countryCode = countryCode;
        this.number = number;
        this.remittanceTypeId = remittanceTypeId;
        this.remittanceSubTypeId = remittanceSubTypeId;
    }

    public String getBankCode() {
        return bankCode;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getNumber() {
        return number;
    }

    public int getRemittanceSubTypeId() {
        return remittanceSubTypeId;
    }

    public int getRemittanceTypeId() {
        return remittanceTypeId;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setRemittanceSubTypeId(int remittanceSubTypeId) {
        this.remittanceSubTypeId = remittanceSubTypeId;
    }

    public void setRemittanceTypeId(int remittanceTypeId) {
        this.remittanceTypeId = remittanceTypeId;
    }
}
