/*
 * Transaction payload with ids for the customer recipient, delivery method, operator, both
 * currencies, originator, reason and receiver, plus sending and receiving amounts, a promo code
 * and a nested TransactionRecipient. Only customerRecipientId and operatorId have @SerializedName.
 * Gson matches every other field by its Java name, so snake_case names such as delivery_method_id
 * are the JSON keys themselves, and renaming one changes the wire format.
 */
package com.selrovik.api.models;

import com.google.gson.annotations.SerializedName;

public class Transaction {
    @SerializedName("customer_recipient_id")
    private int customerRecipientId;
    private int delivery_method_id;
    @SerializedName("operator_id")
    private int operatorId;
    private int org_currency_id;
    private int originator_id;
    /**
     * A String, so it stays null when the key is absent, while the int id fields fall back to 0.
     */
    private String promo_code;
    private int reason_id;
    private int receiver_id;
    /**
     * Amounts are doubles, so a value such as 0.1 is stored as a binary approximation rather than
     * an exact decimal.
     */
    private double receiving_amount;
    /**
     * Gson reads and writes this as a nested JSON object under the recipient key.
     */
    private TransactionRecipient recipient;
    private int recv_currency_id;
    private double sending_amount;

    public int getCustomerRecipientId() {
        return customerRecipientId;
    }

    public int getDelivery_method_id() {
        return delivery_method_id;
    }

    public int getOperatorId() {
        return operatorId;
    }

    public int getOrg_currency_id() {
        return org_currency_id;
    }

    public int getOriginator_id() {
        return originator_id;
    }

    public String getPromo_code() {
        return promo_code;
    }

    public int getReason_id() {
        return reason_id;
    }

    public int getReceiver_id() {
        return receiver_id;
    }

    public double getReceiving_amount() {
        return receiving_amount;
    }

    public TransactionRecipient getRecipient() {
        return recipient;
    }

    public int getRecv_currency_id() {
        return recv_currency_id;
    }

    public double getSending_amount() {
        return sending_amount;
    }

    public void setCustomerRecipientId(int customerRecipientId) {
        this.customerRecipientId = customerRecipientId;
    }

    public void setDelivery_method_id(int delivery_method_id) {
        this.delivery_method_id = delivery_method_id;
    }

    public void setOperatorId(int operatorId) {
        this.operatorId = operatorId;
    }

    public void setOrg_currency_id(int org_currency_id) {
        this.org_currency_id = org_currency_id;
    }

    public void setOriginator_id(int originator_id) {
        this.originator_id = originator_id;
    }

    public void setPromo_code(String promo_code) {
        this.promo_code = promo_code;
    }

    public void setReason_id(int reason_id) {
        this.reason_id = reason_id;
    }

    public void setReceiver_id(int receiver_id) {
        this.receiver_id = receiver_id;
    }

    public void setReceiving_amount(double receiving_amount) {
        this.receiving_amount = receiving_amount;
    }

    public void setRecipient(TransactionRecipient recipient) {
        this.recipient = recipient;
    }

    public void setRecv_currency_id(int recv_currency_id) {
        this.recv_currency_id = recv_currency_id;
    }

    public void setSending_amount(double sending_amount) {
        this.sending_amount = sending_amount;
    }
}
