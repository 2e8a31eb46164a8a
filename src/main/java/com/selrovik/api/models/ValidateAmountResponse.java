/*
 * Holds the API's yes/no answer on whether an amount is valid, false when unset.
 */
package com.selrovik.api.models;

public class ValidateAmountResponse {
    private boolean isValidAmount;

    public boolean isValidAmount() {
        return isValidAmount;
    }

    public void setValidAmount(boolean validAmount) {
        isValidAmount = validAmount;
    }
}
