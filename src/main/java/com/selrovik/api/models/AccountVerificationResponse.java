package com.selrovik.api.models;

import java.util.ArrayList;

/**
 * Mutable holder for an account verification result. It has only the implicit no-argument
 * constructor, so every field starts unset until a setter runs.
 */
public class AccountVerificationResponse {
    private BankAccountInfo accountInformation;
    private String accountNumber;
    /**
     * A primitive boolean, so when it is never set isAllowRemittance returns false rather than
     * null.
     */
    private boolean allowRemittance;
    /**
     * Kept apart from accountNumber, and nothing here copies one into the other, so a caller must
     * read whichever one was filled.
     */
    private String bankAccountNumber;
    private String destinationCurrency;
    private String name;
    /**
     * Null until setProductList runs. getProductList returns this same list, not a copy, so
     * changes a caller makes to it show up here.
     */
    private ArrayList<Integer> productList;
    /**
     * Held as a String, so compare it with equals rather than as a number.
     */
    private String statusCode;
    private String statusMessage;

    public BankAccountInfo getAccountInformation() {
        return accountInformation;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getBankAccountNumber() {
        return bankAccountNumber;
    }

    public String getDestinationCurrency() {
        return destinationCurrency;
    }

    public String getName() {
        return name;
    }

    public ArrayList<Integer> getProductList() {
        return productList;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public boolean isAllowRemittance() {
        return allowRemittance;
    }

    public void setAccountInformation(BankAccountInfo accountInformation) {
        this.accountInformation = accountInformation;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setAllowRemittance(boolean allowRemittance) {
        this.allowRemittance = allowRemittance;
    }

    public void setBankAccountNumber(String bankAccountNumber) {
        this.bankAccountNumber = bankAccountNumber;
    }

    public void setDestinationCurrency(String destinationCurrency) {
        this.destinationCurrency = destinationCurrency;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProductList(ArrayList<Integer> productList) {
        this.productList = productList;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }
}
