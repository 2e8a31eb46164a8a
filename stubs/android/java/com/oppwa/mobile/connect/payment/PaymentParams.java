// Stand-in for the OPPWA card checkout SDK (cannot be had here): the checkout a transaction
// belongs to and the URL the shopper returns to.
package com.oppwa.mobile.connect.payment;

public final class PaymentParams {

    private final String checkoutId;
    private final String shopperResultUrl;

    public PaymentParams(String checkoutId, String shopperResultUrl) {
        this.checkoutId = checkoutId;
        this.shopperResultUrl = shopperResultUrl;
    }

    public String getCheckoutId() {
        return checkoutId;
    }

    public String getShopperResultUrl() {
        return shopperResultUrl;
    }
}
