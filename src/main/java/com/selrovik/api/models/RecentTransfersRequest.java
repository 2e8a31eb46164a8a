/*
 * Adds a day count, stored as a String with no parsing or range check, to whatever UserId carries.
 */
package com.selrovik.api.models;

public class RecentTransfersRequest extends UserId {

    private String numberOfDays;

    public String getNumberOfDays() {
        return numberOfDays;
    }

    public void setNumberOfDays(String numberOfDays) {
        this.numberOfDays = numberOfDays;
    }
}
