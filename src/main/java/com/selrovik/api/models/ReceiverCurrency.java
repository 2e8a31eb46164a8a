/*
 * Pairs a receiver id, read from the JSON key receiver_id, with a Currency object from the
 * selrovik_dev_api models package; it has only getters and setters.
 */
package com.selrovik.api.models;

import com.selrovik.selrovik_dev_api.models.Currency;

import com.google.gson.annotations.SerializedName;

public class ReceiverCurrency {
    private Currency currency;
    @SerializedName("receiver_id")
    private int receiverId;

    public Currency getCurrency() {
        return currency;
    }

    public int getReceiverId() {
        return receiverId;
    }

    public void setCurrency(Currency currency) {
        this.currency = currency;
    }

    public void setReceiverId(int receiverId) {
        this.receiverId = receiverId;
    }
}
