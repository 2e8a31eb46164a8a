/*
 * Ties a currency and its exchange rate to an operator id, all read from JSON; the rate is nested
 * as an ExchangeRate object under "exchange_rate".
 */
package com.selrovik.api.models;

import com.selrovik.selrovik_dev_api.models.Currency;

import com.google.gson.annotations.SerializedName;

public class OperatorCurrency {
    private Currency currency;
    /**
     * A nested object, so it is null, not zeroed, when the response has no "exchange_rate" key.
     */
    @SerializedName("exchange_rate")
    private ExchangeRate exchangeRate;
    @SerializedName("operator_id")
    private int operatorId;

    public Currency getCurrency() {
        return currency;
    }

    public ExchangeRate getExchangeRate() {
        return exchangeRate;
    }

    public int getOperatorId() {
        return operatorId;
    }

    public void setCurrency(Currency currency) {
        this.currency = currency;
    }

    public void setExchangeRate(ExchangeRate exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

    public void setOperatorId(int operatorId) {
        this.operatorId = operatorId;
    }
}
