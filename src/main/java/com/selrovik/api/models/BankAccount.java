/*
 * Plain holder pairing an account title with an account identifier string; both start null and
 * change only through the setters.
 */
package com.selrovik.api.models;

public class BankAccount {
    private String accountTitle;
    private String bankAccount;

    public String getAccountTitle() {
        return accountTitle;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setAccountTitle(String accountTitle) {
        this.accountTitle = accountTitle;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }
}
