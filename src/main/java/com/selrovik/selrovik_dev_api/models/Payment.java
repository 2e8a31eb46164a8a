/*
 * Payment details built mostly in one constructor call: a type code, an amount, a payment method
 * string, an optional card id and a save-card choice. The boxed Integer and Boolean fields can
 * hold null, so a caller can leave the card fields unset; bankCode is filled only through its
 * setter.
 */
package com.selrovik.selrovik_dev_api.models;

public class Payment {
	private Integer type;
	/**
	 * As a double, the amount carries binary floating-point rounding; for example, 0.1 is not
	 * stored exactly.
	 */
	private double amount;
	private String paymentMethod;
	private String bankCode;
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
