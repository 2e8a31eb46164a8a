/*
 * Response for a payment-details lookup on top of the SystemId base. It holds amount and currency,
 * dispute and return codes, creation and update dates, ids, a trace number, status, and a nested
 * BankPayment. Every field starts null and is set only through the setters, so a caller should
 * expect nulls wherever a value was absent.
 */
package com.selrovik.api.models;

import java.util.Date;

public class BankPaymentDetailsResponse extends SystemId {
    private Double amount;
    private String currencyType;
    private String customerBankDisputeCode;
    /**
     * Both dates are java.util.Date objects, unlike the string dateCreated on BankPayment.
     */
    private Date dateCreated;
    private Date dateUpdated;
    private String disputeID;
    private String memo;
    /**
     * Package-private and held by reference; the nested payment is the same object the setter
     * received.
     */
    BankPayment payment;

    private String paymentCode;
    private String paymentId;
    private String publicTraceNumber;
    /**
     * Stored as an opaque string; its meaning is not interpreted in this class.
     */
    private String returnCode;

    private String status;

    public Double getAmount() {
        return amount;
    }

    public String getCurrencyType() {
        return currencyType;
    }

    public String getCustomerBankDisputeCode() {
        return customerBankDisputeCode;
    }

    public Date getDateCreated() {
        return dateCreated;
    }

    public Date getDateUpdated() {
        return dateUpdated;
    }

    public String getDisputeID() {
        return disputeID;
    }

    public String getMemo() {
        return memo;
    }

    public BankPayment getPayment() {
        return payment;
    }

    public String getPaymentCode() {
        return paymentCode;
    }

    public String getPaymentId() {
        return paymentId;
    }

    public String getPublicTraceNumber() {
        return publicTraceNumber;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public String getStatus() {
        return status;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setCurrencyType(String currencyType) {
        this.currencyType = currencyType;
    }

    public void setCustomerBankDisputeCode(String customerBankDisputeCode) {
        this.customerBankDisputeCode = customerBankDisputeCode;
    }

    public void setDateCreated(Date dateCreated) {
        this.dateCreated = dateCreated;
    }

    public void setDateUpdated(Date dateUpdated) {
        this.dateUpdated = dateUpdated;
    }

    public void setDisputeID(String disputeID) {
        this.disputeID = disputeID;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setPayment(BankPayment payment) {
        this.payment = payment;
    }

    public void setPaymentCode(String paymentCode) {
        this.paymentCode = paymentCode;
    }

    public void setPaymentId(String paymentId) {
        this.paymentId = paymentId;
    }

    public void setPublicTraceNumber(String publicTraceNumber) {
        this.publicTraceNumber = publicTraceNumber;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
