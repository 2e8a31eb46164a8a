/*
 * Holds a status string and a transaction id. With no @SerializedName, Gson matches the JSON keys
 * status and transaction_id directly to the field names.
 */
package com.selrovik.api.models;

public class TransactionResponse {
    private String status;
    private int transaction_id;

    public String getStatus() {
        return status;
    }

    public int getTransaction_id() {
        return transaction_id;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTransaction_id(int transaction_id) {
        this.transaction_id = transaction_id;
    }
}
