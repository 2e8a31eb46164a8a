/*
 * Holds the national id check result as an int that reads 0 if the field is missing.
 */
package com.selrovik.api.models;

public class ValidateNationalIdResponse {

    private int isValidNationalId;

    public int getIsValidNationalId() {
        return isValidNationalId;
    }

    public void setIsValidNationalId(int isValidNationalId) {
        this.isValidNationalId = isValidNationalId;
    }
}
