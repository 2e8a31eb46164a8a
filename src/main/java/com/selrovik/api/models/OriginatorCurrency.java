/*
 * Ties a currency and its exchange rate to an originator id, with the same layout as the operator
 * variant apart from the key "originator_id".
 */
package com.selrovik.api.models;

import com.selrovik.selrovik_dev_api.models.Currency;

import com.google.gson.annotations.SerializedName;

public class OriginatorCurrency {
    private Currency currency;
    @SerializedName("exchange_rate")
    private ExchangeRate exchangeRate;
    /**
     * Mapped from "originator_id", so this class cannot be read from JSON that uses "operator_id".
     */
    @SerializedName("originator_id")
    private int originatorId;

    public Currency getCurrency() {
        return currency;
    }

    public ExchangeRate getExchangeRate() {
        return exchangeRate;
    }

    public int getOriginatorId() {
        return originatorId;
    }

    public void setCurrency(Currency currency) {
        this.currency = currency;
    }

    public void setExchangeRate(ExchangeRate exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

    public void setOriginatorId(int originatorId) {
        this.originatorId = originatorId;
    }
}
