/*
 * Describes one service type by its description text, a customer bank payment type id and a
 * partner id.
 */
package com.selrovik.api.models;

public class ServiceType {

    /**
     * The boxed Integer fields stay null until set. Unboxing one into an int while it is unset
     * throws NullPointerException.
     */
    private Integer customerBankPaymentTypeId;
    private String description;
    private Integer partnerId;

    public Integer getCustomerBankPaymentTypeId() {
        return customerBankPaymentTypeId;
    }

    public String getDescription() {
        return description;
    }

    public Integer getPartnerId() {
        return partnerId;
    }

    public void setCustomerBankPaymentTypeId(Integer customerBankPaymentTypeId) {
        this.customerBankPaymentTypeId = customerBankPaymentTypeId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPartnerId(Integer partnerId) {
        this.partnerId = partnerId;
    }
}
