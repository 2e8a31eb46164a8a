/*
 * Holds one residential status entry, an id and its description, as listed in
 * SenderAddInfoResponse; the id is a boxed Integer, so it stays null when absent.
 */
package com.selrovik.api.models;

public class ResidentialStatus {
    private Integer customerResidentialStatusId;
    private String description;

    public Integer getCustomerResidentialStatusId() {
        return customerResidentialStatusId;
    }

    public String getDescription() {
        return description;
    }

    public void setCustomerResidentialStatusId(Integer customerResidentialStatusId) {
        this.customerResidentialStatusId = customerResidentialStatusId;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
