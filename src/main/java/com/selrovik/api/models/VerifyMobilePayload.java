/*
 * Holds an account number string, sent as account_number, and an integer operator id, sent as
 * operator_id, and has only getters and setters.
 */
package com.selrovik.api.models;

import com.google.gson.annotations.SerializedName;

public class VerifyMobilePayload {
    @SerializedName("account_number")
    private String accountNumber;
    @SerializedName("operator_id")
    private int operatorId;

    public String getAccountNumber() {
        return accountNumber;
    }

    public int getOperatorId() {
        return operatorId;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setOperatorId(int operatorId) {
        this.operatorId = operatorId;
    }
}
