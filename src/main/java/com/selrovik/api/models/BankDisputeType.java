/*
 * Plain holder for one dispute type: its name, numeric id and description. Instances start empty
 * and are filled only through the setters.
 */
package com.selrovik.api.models;

public class BankDisputeType {
    private String customerBankDisputeType;
    /**
     * Boxed Integer; null means the id was never set.
     */
    private Integer customerBankDisputeTypeId;
    private String description;

    public String getCustomerBankDisputeType() {
        return customerBankDisputeType;
    }

    public Integer getCustomerBankDisputeTypeId() {
        return customerBankDisputeTypeId;
    }

    public String getDescription() {
        return description;
    }

    public void setCustomerBankDisputeType(String customerBankDisputeType) {
        this.customerBankDisputeType = customerBankDisputeType;
    }

    public void setCustomerBankDisputeTypeId(Integer customerBankDisputeTypeId) {
        this.customerBankDisputeTypeId = customerBankDisputeTypeId;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
