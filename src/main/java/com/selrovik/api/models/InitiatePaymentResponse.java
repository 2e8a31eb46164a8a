/*
 * Result of starting a payment: gateway redirect details (return and terminal URLs, order number,
 * gateway transaction id, a Form), amount and currency, an error flag, a PayID flag, payment info
 * and wallet data. It holds values only; deciding what to do with them is left to callers.
 */
package com.selrovik.api.models;

public class InitiatePaymentResponse {
    private String returnUrl;
    private String terminalUrl;
    private String orderNumber;
    private String paymentGatewayTxnId;
    private Form form;
    /**
     * A Double, so null can mean no amount was returned, distinct from 0.0.
     */
    private Double amount;
    /**
     * An Integer rather than a boolean; it is null when absent, and this class gives no meaning to
     * its values.
     */
    private Integer redirectToPaymentPage;
    private String currency;
    private boolean isPayIDPayment;
    /**
     * False unless set, so an instance built without this value reads as no error.
     */
    private boolean error;
    private PaymentInfo paymentInfo;
    private WalletData data;

    public boolean isError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public boolean isPayIDPayment() {
        return isPayIDPayment;
    }

    /**
     * The parameter shares the field's name, so this. is needed to assign the field.
     */
    public void setPayIDPayment(boolean isPayIDPayment) {
        this.isPayIDPayment = isPayIDPayment;
    }

    public PaymentInfo getPaymentInfo() {
        return paymentInfo;
    }

    public void setPaymentInfo(PaymentInfo paymentInfo) {
        this.paymentInfo = paymentInfo;
    }

    public WalletData getData() {
        return data;
    }

    public void setData(WalletData data) {
        this.data = data;
    }

    public String getReturnUrl() {
        return returnUrl;
    }

    public void setReturnUrl(String returnUrl) {
        this.returnUrl = returnUrl;
    }

    public String getTerminalUrl() {
        return terminalUrl;
    }

    public void setTerminalUrl(String terminalUrl) {
        this.terminalUrl = terminalUrl;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getPaymentGatewayTxnId() {
        return paymentGatewayTxnId;
    }

    public void setPaymentGatewayTxnId(String paymentGatewayTxnId) {
        this.paymentGatewayTxnId = paymentGatewayTxnId;
    }

    public Form getForm() {
        return form;
    }

    public void setForm(Form form) {
        this.form = form;
    }

    public Integer getRedirectToPaymentPage() {
        return redirectToPaymentPage;
    }

    public void setRedirectToPaymentPage(Integer redirectToPaymentPage) {
        this.redirectToPaymentPage = redirectToPaymentPage;
    }
}
