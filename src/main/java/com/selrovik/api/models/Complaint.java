/*
 * Holds a complaint to submit: a title, a free-text body, the id of the transaction it concerns
 * and a complaint type id. The two ids map to "transaction_id" and "type_id" in JSON.
 */
package com.selrovik.api.models;

import com.google.gson.annotations.SerializedName;

public class Complaint {
    private String body;
    private String title;
    /**
     * An int, so it is 0 rather than null when the complaint is not tied to a set transaction.
     */
    @SerializedName("transaction_id")
    private int transactionId;
    @SerializedName("type_id")
    private int typeId;

    public String getBody() {
        return body;
    }

    public String getTitle() {
        return title;
    }

    public int getTransactionId() {
        return transactionId;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTransactionId(int transactionId) {
        this.transactionId = transactionId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }
}
