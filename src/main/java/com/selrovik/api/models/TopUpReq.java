/*
 * Request model for a top-up payment. It carries a payment token, a return URL, a payment type, an
 * amount with its currency code and the cardholder's ZIP code, plus the inherited systemId. Every
 * field starts as null and is filled only through setters, and nothing here validates or links the
 * values.
 */
package com.selrovik.api.models;

public class TopUpReq extends SystemId{

    private String paymentToken;
    private String paymentReturnUrl;
    private String paymentType;
    /**
     * Boxed Double, so it is null rather than zero until setAmount is called.
     */
    private Double amount;
    /**
     * Kept as a free-form String paired with amount. No format or code is checked here.
     */
    private String currency;
    private String cardholderZip;

    public Double getAmount() {
        return amount;
    }

    public String getCardholderZip() {
        return cardholderZip;
    }

    public String getCurrency() {
        return currency;
    }

    public String getPaymentReturnUrl() {
        return paymentReturnUrl;
    }

    public String getPaymentToken() {
        return paymentToken;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setCardholderZip(String cardholderZip) {
        this.cardholderZip = cardholderZip;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setPaymentReturnUrl(String paymentReturnUrl) {
        this.paymentReturnUrl = paymentReturnUrl;
    }

    public void setPaymentToken(String paymentToken) {
        this.paymentToken = paymentToken;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }
}
