/*
 * Carries the inputs for a transfer calculation: the operator, the originator, the receiver, their
 * two currency ids, an optional promo code and the sending and receiving amounts. Each field is
 * tied to a snake_case JSON key through @SerializedName. The int and double fields default to 0
 * until set, and promoCode stays null unless setPromoCode is called.
 */
package com.selrovik.api.models;

import com.google.gson.annotations.SerializedName;

public class CalculationInfoPayload {
    @SerializedName("operator_id")
    private int operatorId;
    /**
     * The JSON key is the short form "org_currency_id", while the Java name spells out originator.
     */
    @SerializedName("org_currency_id")
    private int originatorCurrencyId;
    @SerializedName("originator_id")
    private int originatorId;
    @SerializedName("promo_code")
    private String promoCode;
    /**
     * Likewise, the key "recv_currency_id" is an abbreviation of the receiver currency id.
     */
    @SerializedName("recv_currency_id")
    private int receiverCurrencyId;
    @SerializedName("receiver_id")
    private int receiverId;
    /**
     * Both amounts are sent with the request; an amount that was never set goes out as 0.
     */
    @SerializedName("receiving_amount")
    private double receivingAmount;
    @SerializedName("sending_amount")
    private double sendingAmount;

    public int getOperatorId() {
        return operatorId;
    }

    public int getOriginatorCurrencyId() {
        return originatorCurrencyId;
    }

    public int getOriginatorId() {
        return originatorId;
    }

    public String getPromoCode() {
        return promoCode;
    }

    public int getReceiverCurrencyId() {
        return receiverCurrencyId;
    }

    public int getReceiverId() {
        return receiverId;
    }

    public double getReceivingAmount() {
        return receivingAmount;
    }

    public double getSendingAmount() {
        return sendingAmount;
    }

    public void setOperatorId(int operatorId) {
        this.operatorId = operatorId;
    }

    public void setOriginatorCurrencyId(int originatorCurrencyId) {
        this.originatorCurrencyId = originatorCurrencyId;
    }

    public void setOriginatorId(int originatorId) {
        this.originatorId = originatorId;
    }

    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }

    public void setReceiverCurrencyId(int receiverCurrencyId) {
        this.receiverCurrencyId = receiverCurrencyId;
    }

    public void setReceiverId(int receiverId) {
        this.receiverId = receiverId;
    }

    public void setReceivingAmount(double receivingAmount) {
        this.receivingAmount = receivingAmount;
    }

    public void setSendingAmount(double sendingAmount) {
        this.sendingAmount = sendingAmount;
    }
}
