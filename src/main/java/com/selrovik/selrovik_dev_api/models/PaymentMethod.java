/*
 * Describes one payment method: ids for the method, its type, gateway and country, a code, a
 * description and image URL, an active flag, a save-card flag, and a list of AvailableBank
 * entries. No constructor is declared, so every field starts at null or 0 until set.
 * PaymentMethodResponse holds a list of these.
 */
package com.selrovik.selrovik_dev_api.models;

import java.util.ArrayList;

public class PaymentMethod {
	private ArrayList<AvailableBank> availableBanks;
	/**
	 * A boxed Integer, unlike isActive, so an absent value stays null and can be told apart from
	 * 0.
	 */
	private Integer allowSaveCard;
	private int countryId;
	private String description;
	private String imageUrl;
	/**
	 * Primitive int: an unset value reads as 0, the same as a real 0.
	 */
	private int isActive;
	private int paymentGatewayId;
	private String paymentMethodCode;
	private int paymentMethodId;
	/**
	 * Has the same name as the field PaymentMethodRequest sends, which defaults to 2 there.
	 */
	private int paymentMethodTypeId;

	public Integer getAllowSaveCard() {
		return allowSaveCard;
	}

	public ArrayList<AvailableBank> getAvailableBanks() {
		return availableBanks;
	}

	public int getCountryId() {
		return countryId;
	}

	public String getDescription() {
		return description;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public int getIsActive() {
		return isActive;
	}

	public int getPaymentGatewayId() {
		return paymentGatewayId;
	}

	public String getPaymentMethodCode() {
		return paymentMethodCode;
	}

	public int getPaymentMethodId() {
		return paymentMethodId;
	}

	public int getPaymentMethodTypeId() {
		return paymentMethodTypeId;
	}

	public void setAllowSaveCard(Integer allowSaveCard) {
		this.allowSaveCard = allowSaveCard;
	}

	public void setAvailableBanks(ArrayList<AvailableBank> availableBanks) {
		this.availableBanks = availableBanks;
	}

	public void setCountryId(int countryId) {
		this.countryId = countryId;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setIsActive(int isActive) {
		this.isActive = isActive;
	}

	public void setPaymentGatewayId(int paymentGatewayId) {
		this.paymentGatewayId = paymentGatewayId;
	}

	public void setPaymentMethodCode(String paymentMethodCode) {
		this.paymentMethodCode = paymentMethodCode;
	}

	public void setPaymentMethodId(int paymentMethodId) {
		this.paymentMethodId = paymentMethodId;
	}

	public void setPaymentMethodTypeId(int paymentMethodTypeId) {
		this.paymentMethodTypeId = paymentMethodTypeId;
	}
}
