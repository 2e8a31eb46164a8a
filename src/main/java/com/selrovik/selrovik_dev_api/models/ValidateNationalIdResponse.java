/*
 * Holds one int, isValidNationalId, which stays 0 until set; it is an int rather than a boolean,
 * and nothing here limits its range.
 */
package com.selrovik.selrovik_dev_api.models;

public class ValidateNationalIdResponse {

    private int isValidNationalId;

    public ValidateNationalIdResponse() {
    }

    public int getIsValidNationalId() {
        return isValidNationalId;
    }

    public void setIsValidNationalId(int isValidNationalId) {
        this.isValidNationalId = isValidNationalId;
    }

}
