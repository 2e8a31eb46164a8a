/*
 * A bank the customer can pay from, as a reply gives it; the fields have getters and no setters.
 */
package com.selrovik.api.models;

/**
 * A bank the customer can pay from.
 */
public class AvailableBank {
    private String bankCode;
    private String bankName;
    private String imageUrl;
    /**
     * An int, not a boolean, so the value is passed on unconverted.
     */
    private int isActive;
    private int displayOrder;

    public String getBankCode() {
        return bankCode;
    }

    public String getBankName() {
        return bankName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getIsActive() {
        return isActive;
    }

    public int getDisplayOrder() {
        return displayOrder;
    }
}
