/*
 * A kind of wallet complaint as a reply lists it, with an id and a display name, both read-only.
 */
package com.selrovik.api.models;

/**
 * A kind of wallet complaint.
 */
public class ComplaintType {
    private int customerBankComplaintTypeId;
    private String name;

    public int getCustomerBankComplaintTypeId() {
        return customerBankComplaintTypeId;
    }

    public String getName() {
        return name;
    }
}
