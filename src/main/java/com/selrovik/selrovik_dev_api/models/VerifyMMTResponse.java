/*
 * Holds an account number, a bank account number, a destination currency, a name and a list of
 * Integer product values. A no-argument constructor and setters let the object be created empty
 * and filled in, with every field null until set.
 */
package com.selrovik.selrovik_dev_api.models;

import java.util.ArrayList;

public class VerifyMMTResponse {

    private String accountNumber;
    private String bankAccountNumber;
    private String destinationCurrency;
    private String name;
    /**
     * getProductList returns this list itself, so callers that change it change this object. Its
     * elements are boxed Integers and may be null.
     */
    private ArrayList<Integer> productList;

    public VerifyMMTResponse() {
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

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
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
    
}
