/*
 * One row of a transaction list, with id, transaction number, receiver name, delivery method,
 * description, status code, status name and creation time. Most fields map from snake_case JSON
 * keys through @SerializedName. The id and description fields match the JSON keys by their own
 * names.
 */
package com.selrovik.api.models;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class TransactionListItem {
    /**
     * Gson turns the created_at value into a Date using the date format its Gson instance is set
     * up with; a string it cannot parse makes deserialization throw.
     */
    @SerializedName("created_at")
    private Date createdAt;
    /**
     * The blank line below does not separate the annotation from the field; it still maps
     * delivery_method onto deliveryMethod.
     */
    @SerializedName("delivery_method")

    private String deliveryMethod;
    private String description;
    private int id;
    @SerializedName("receiver_name")
    private String receiverName;
    @SerializedName("status_code")
    private String statusCode;
    @SerializedName("status_name")
    private String statusName;
    @SerializedName("tran_number")
    private String tranNumber;

    public Date getCreatedAt() {
        return createdAt;
    }

    public String getDeliveryMethod() {
        return deliveryMethod;
    }

    public String getDescription() {
        return description;
    }

    public int getId() {
        return id;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getTranNumber() {
        return tranNumber;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public void setDeliveryMethod(String deliveryMethod) {
        this.deliveryMethod = deliveryMethod;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public void setTranNumber(String tranNumber) {
        this.tranNumber = tranNumber;
    }
}
