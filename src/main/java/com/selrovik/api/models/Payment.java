/*
 * Payment instruction holding a type, amount, method, card id and save-card choice, all set by the
 * constructor. bankCode is the one field the constructor leaves out, so it stays null until
 * setBankCode is called.
 */
package com.selrovik.api.models;

public class Payment {
    private Integer type;
    /**
     * A primitive double, so unlike the boxed fields it can never be null.
     */
    private double amount;
    private String paymentMethod;
    private String bankCode;
    /**
     * cardId and saveCard are boxed, so the constructor accepts null for them; callers reading
     * them must check for null before unboxing.
     */
    private Integer cardId;
    private Boolean saveCard;

    public Payment(Integer type, double amount, String paymentMethod, Integer cardId, Boolean saveCard) {
        this.type = type;
        this.amount = amount;
        this.paymentMethod = paymentMethod;
        this.cardId = cardId;
        this.saveCard = saveCard;
    }

    public double getAmount() {
        return amount;
    }

    public String getBankCode() {
        return bankCode;
    }

    public Integer getCardId() {
        return cardId;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public Boolean getSaveCard() {
        return saveCard;
    }

    public Integer getType() {
        return type;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setCardId(Integer cardId) {
        this.cardId = cardId;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public void setSaveCard(Boolean saveCard) {
        this.saveCard = saveCard;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
