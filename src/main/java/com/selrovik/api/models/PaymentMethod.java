/*
 * Describes one payment method: its ids, gateway, country, display text and image, active and
 * save-card values, page mode, and the banks it offers. Fields are only stored and returned; no
 * value is checked or combined with another. The int fields read 0 when absent, while
 * allowSaveCard and availableBanks can be null.
 */
package com.selrovik.api.models;

import java.util.ArrayList;

public class PaymentMethod {
    private String additionalInfo;
    /**
     * Integer, unlike isActive, so it can be null. Comparing two Integer values with == compares
     * references once they lie outside the cached range of -128 to 127, so use equals, or unbox
     * after a null check.
     */
    private Integer allowSaveCard;
    /**
     * Null when never set; callers must treat that case apart from an empty list before iterating.
     */
    private ArrayList<AvailableBank> availableBanks;
    private int countryId;
    private String description;
    private String discountMessage;
    private String imageUrl;
    /**
     * Primitive int, so a value missing from the input reads as 0, the same as an explicit 0.
     */
    private int isActive;
    private int paymentGatewayId;
    /**
     * The code is a String while paymentMethodId is an int; the two are stored separately and
     * nothing here links them.
     */
    private String paymentMethodCode;
    private int paymentMethodId;
    /**
     * Same field name as the fixed value in PaymentMethodRequest, where it is 2; here it is
     * whatever was set, or 0.
     */
    private int paymentMethodTypeId;
    /**
     * Kept as raw text that this class never interprets.
     */
    private String paymentPageMode;

    public String getAdditionalInfo() {
        return additionalInfo;
    }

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

    public String getDiscountMessage() {
        return discountMessage;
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

    public String getPaymentPageMode() {
        return paymentPageMode;
    }

    public void setAdditionalInfo(String additionalInfo) {
        this.additionalInfo = additionalInfo;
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

    public void setDiscountMessage(String discountMessage) {
        this.discountMessage = discountMessage;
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

    public void setPaymentPageMode(String paymentPageMode) {
        this.paymentPageMode = paymentPageMode;
    }
}
