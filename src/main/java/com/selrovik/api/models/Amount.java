/*
 * Holds a pair of amounts, one for the receiving side and one for the sending side, mapped by Gson
 * from snake_case JSON keys; both default to 0 when the key is absent.
 */
package com.selrovik.api.models;

import com.google.gson.annotations.SerializedName;

public class Amount {
    @SerializedName("receiving_amount")
    private double receivingAmount;
    @SerializedName("sending_amount")
    private double sendingAmount;

    public double getReceivingAmount() {
        return receivingAmount;
    }

    public double getSendingAmount() {
        return sendingAmount;
    }

    public void setReceivingAmount(double receivingAmount) {
        this.receivingAmount = receivingAmount;
    }

    public void setSendingAmount(double sendingAmount) {
        this.sendingAmount = sendingAmount;
    }
}
