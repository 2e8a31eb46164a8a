/*
 * Describes a service fee as an amount, a currency and an int flag that marks whether the amount
 * is a percentage.
 */
package com.selrovik.selrovik_dev_api.models;

public class ServiceFee {

    private double serviceFee;
    private int isPercentage;
    private String currency;

    public String getCurrency() {
        return currency;
    }

    public int getIsPercentage() {
        return isPercentage;
    }

    public double getServiceFee() {
        return serviceFee;
    }

    /**
     * True only when the flag is exactly 1. A value of 0, 2 or -1 all return false, so the fee is
     * then treated as a fixed amount.
     */
    public boolean isPercentage() {
        return isPercentage == 1;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setIsPercentage(int isPercentage) {
        this.isPercentage = isPercentage;
    }

    public void setServiceFee(double serviceFee) {
        this.serviceFee = serviceFee;
    }
}
