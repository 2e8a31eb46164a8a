/*
 * A notice linked to a transaction, holding a title, body text and the transaction id from the
 * transaction_id key. The int id stays 0 if that key is missing.
 */
package com.selrovik.api.models;

import com.google.gson.annotations.SerializedName;

public class TransactionHold {
    private String body;
    private String title;
    @SerializedName("transaction_id")
    private int transactionId;

    public String getBody() {
        return body;
    }

    public String getTitle() {
        return title;
    }

    public int getTransactionId() {
        return transactionId;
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
}
