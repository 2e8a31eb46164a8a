/*
 * A saved payment card as a reply lists it: a nullable id, the brand, the card number as the
 * server sends it and an image, all read-only.
 */
package com.selrovik.api.models;

/**
 * A payment card the customer saved.
 */
public class SavedCard {
    private Integer cardId;
    private String cardBrand;
    private String cardNumber;
    private String imageUrl;

    public Integer getCardId() {
        return cardId;
    }

    public String getCardBrand() {
        return cardBrand;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
