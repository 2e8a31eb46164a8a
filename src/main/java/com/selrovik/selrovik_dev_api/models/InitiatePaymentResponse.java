/*
 * Holds the result of starting a payment: an error flag, a Form, a gateway transaction id, a
 * terminal URL and a redirect indicator, each with a plain getter and setter.
 */
package com.selrovik.selrovik_dev_api.models;

public class InitiatePaymentResponse {

    /**
     * Primitive, so a response whose error flag was never set reads as false.
     */
    private boolean error;

    private Form form;

    private String paymentGatewayTxnId;

    private String terminalUrl;

    /**
     * Boxed Integer, so it can be null as well as any number; callers must check for null before
     * unboxing.
     */
    private Integer redirectToPaymentPage;

    public boolean isError() {
        return error;
    }

    public Form getForm() {
        return form;
    }

    public String getPaymentGatewayTxnId() {
        return paymentGatewayTxnId;
    }

    public String getTerminalUrl() {
        return terminalUrl;
    }

    public Integer getRedirectToPaymentPage() {
        return redirectToPaymentPage;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public void setForm(Form form) {
        this.form = form;
    }

    public void setPaymentGatewayTxnId(String paymentGatewayTxnId) {
        this.paymentGatewayTxnId = paymentGatewayTxnId;
    }

    public void setTerminalUrl(String terminalUrl) {
        this.terminalUrl = terminalUrl;
    }

    public void setRedirectToPaymentPage(Integer redirectToPaymentPage) {
        this.redirectToPaymentPage = redirectToPaymentPage;
    }
}
