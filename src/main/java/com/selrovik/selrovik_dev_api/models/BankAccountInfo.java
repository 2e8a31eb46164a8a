/*
 * Holds bank account details as plain strings: account, PAN, status, title, contact number and
 * currency. It has no constructor of its own, so it gets the default one, and every field starts
 * null until a setter or a deserializer fills it in.
 */
package com.selrovik.selrovik_dev_api.models;

/**
 * Bank account information.
 */

public class BankAccountInfo {
    /**
     * 1. Bank account.
     */
    private String bankAccount;
    /**
     * 1. Bank account PAN.
     */
    private String bankAccountPAN;
    /**
     * 1. Bank account status.
     */
    private String bankAccountStatus;
    /**
     * 1. Bank account title.
     */
    private String bankAccountTitle;
    /**
     * 1. Contact number.
     */
    private String contactNumber;
    /**
     * 1. Currency.
     */
    private String currency;

    public String getBankAccount() {
        return bankAccount;
    }

    public String getBankAccountPAN() {
        return bankAccountPAN;
    }

    /**
     * Status is free text rather than an enum, so any value from the source is kept as it is and
     * callers must compare strings.
     */
    public String getBankAccountStatus() {
        return bankAccountStatus;
    }

    public String getBankAccountTitle() {
        return bankAccountTitle;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    /**
     * Currency is a plain String here, unlike the Currency objects that
     * CalculateAmountAndFeesRequest in this package uses.
     */
    public String getCurrency() {
        return currency;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public void setBankAccountPAN(String bankAccountPAN) {
        this.bankAccountPAN = bankAccountPAN;
    }

    public void setBankAccountStatus(String bankAccountStatus) {
        this.bankAccountStatus = bankAccountStatus;
    }

    public void setBankAccountTitle(String bankAccountTitle) {
        this.bankAccountTitle = bankAccountTitle;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }
}
