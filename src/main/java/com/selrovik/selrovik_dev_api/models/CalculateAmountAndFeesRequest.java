package com.selrovik.selrovik_dev_api.models;

/**
 * Request entity for calculating amount and fees.
 */
public class CalculateAmountAndFeesRequest extends SystemId {
    /**
     * 1. Requested amount to send or to receive.
     */
    private double amount;
    /**
     * 1. Tells which amount this is, e.g. receiving amount or sending amount.
     */
    private String direction;

    /**
     * 1. id of paying country
     */
    private int pCountryId;

    /**
     * 1. paying country currency
     */
    private Currency pCurrency;
    /**
     * 1. remittance sub type id
     */
    private int remittanceSubTypeId;
    /**
     * 1. remittance type id
     */
    private int remittanceTypeId;

    /**
     * 1. id of sending country
     */
    private int sCountryId;

    /**
     * 1. sending amount currency
     */
    private Currency sCurrency;
    /**
     * 1. id of selrovik user
     */
    private int userId;


    /**
     * amount is only meaningful together with direction, so the two must be set together. Both
     * stay 0 and null when unset.
     */
    public double getAmount() {
        return amount;
    }

    public String getDirection() {
        return direction;
    }

    public int getRemittanceSubTypeId() {
        return remittanceSubTypeId;
    }

    public int getRemittanceTypeId() {
        return remittanceTypeId;
    }

    public int getUserId() {
        return userId;
    }

    /**
     * The lowercase letter after get matches the field name pCountryId. Tools that derive property
     * names from accessors would treat getPCountryId as a different property, and the same holds
     * for the other p and s accessors.
     */
    public int getpCountryId() {
        return pCountryId;
    }

    public Currency getpCurrency() {
        return pCurrency;
    }

    public int getsCountryId() {
        return sCountryId;
    }

    public Currency getsCurrency() {
        return sCurrency;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public void setRemittanceSubTypeId(int remittanceSubTypeId) {
        this.remittanceSubTypeId = remittanceSubTypeId;
    }

    public void setRemittanceTypeId(int remittanceTypeId) {
        this.remittanceTypeId = remittanceTypeId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setpCountryId(int pCountryId) {
        this.pCountryId = pCountryId;
    }

    /**
     * Both currencies are held by reference and are null until set.
     */
    public void setpCurrency(Currency pCurrency) {
        this.pCurrency = pCurrency;
    }

    public void setsCountryId(int sCountryId) {
        this.sCountryId = sCountryId;
    }

    public void setsCurrency(Currency sCurrency) {
        this.sCurrency = sCurrency;
    }
}
