/*
 * Request model adding a day count, kept as a String, to what UserId provides.
 */
package com.selrovik.selrovik_dev_api.models;

public class RecentTransfersRequest extends UserId {

    private String numberOfDays;

    public String getNumberOfDays() {
        return numberOfDays;
    }

    public void setNumberOfDays(String numberOfDays) {
        this.numberOfDays = numberOfDays;
    }
}
