/*
 * One way to add money to the wallet, read from a reply through getters only.
 */
package com.selrovik.api.models;

/**
 * A way to add money to the wallet.
 */
public class BankFundMethod {
    /**
     * A primitive int, so it is 0 whenever no value was filled in.
     */
    private int customerBankPaymentTypeId;
    private String title;
    private String description;
    private String iconUrl;

    public int getCustomerBankPaymentTypeId() {
        return customerBankPaymentTypeId;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getIconUrl() {
        return iconUrl;
    }
}
