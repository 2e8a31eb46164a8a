/*
 * Holds the references for a payment: amount, guid, order number, pay id and reference number.
 * Each is set separately and is null until set.
 */
package com.selrovik.api.models;

public class PaymentInfo {
    /**
     * Boxed Double, so a missing amount reads as null, and assigning getAmount() to a double would
     * throw on unboxing.
     */
    private Double amount;
    private String guid;
    private String orderNumber;
    private String payID;
    private String paymentRefNo;

    public Double getAmount() {
        return amount;
    }

    public String getGuid() {
        return guid;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getPayID() {
        return payID;
    }

    public String getPaymentRefNo() {
        return paymentRefNo;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setPayID(String payID) {
        this.payID = payID;
    }

    public void setPaymentRefNo(String paymentRefNo) {
        this.paymentRefNo = paymentRefNo;
    }
}
