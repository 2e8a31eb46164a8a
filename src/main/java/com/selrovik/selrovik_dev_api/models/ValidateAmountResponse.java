/*
 * Holds one boolean result, read through isValidAmount; it stays false until setValidAmount
 * changes it.
 */
package com.selrovik.selrovik_dev_api.models;

public class ValidateAmountResponse {

    private boolean isValidAmount;

    public ValidateAmountResponse() {
    }

    public boolean isValidAmount() {
        return isValidAmount;
    }

    public void setValidAmount(boolean validAmount) {
        isValidAmount = validAmount;
    }

}
