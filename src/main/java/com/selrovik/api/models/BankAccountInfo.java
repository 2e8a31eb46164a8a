/*
 * Groups one account's details (identifier, PAN, status, title, contact number, currency) with a
 * list of further BankAccount entries. Every value starts null and is filled in through the
 * setters, with no checks on format or consistency between the single fields and the list.
 */
package com.selrovik.api.models;

import java.util.ArrayList;

public class BankAccountInfo {
    private String bankAccount;
    private String bankAccountPAN;
    private String bankAccountStatus;
    private String bankAccountTitle;
    /**
     * The setter keeps the caller's list object itself and the getter hands back that same object,
     * so edits made by either side show up here.
     */
    private ArrayList<BankAccount> bankAccounts;
    private String contactNumber;
    /**
     * Stored as a free-form string; nothing here checks it against a currency code list.
     */
    private String currency;

    public String getBankAccount() {
        return bankAccount;
    }

    public String getBankAccountPAN() {
        return bankAccountPAN;
    }

    public String getBankAccountStatus() {
        return bankAccountStatus;
    }

    public String getBankAccountTitle() {
        return bankAccountTitle;
    }

    public ArrayList<BankAccount> getBankAccounts() {
        return bankAccounts;
    }

    public String getContactNumber() {
        return contactNumber;
    }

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

    public void setBankAccounts(ArrayList<BankAccount> bankAccounts) {
        this.bankAccounts = bankAccounts;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }
}
