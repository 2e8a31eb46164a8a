/*
 * Response carrying a guid and a list of PaymentMethod entries. The list is null when never set,
 * so callers must test it before iterating.
 */
package com.selrovik.api.models;

import java.util.ArrayList;

public class PaymentMethodResponse {
    private String guid;
    /**
     * The list itself is returned by the getter, not a copy, so changes to it are seen by every
     * holder of this response.
     */
    private ArrayList<PaymentMethod> paymentMethodsList;

    public String getGuid() {
        return guid;
    }

    public ArrayList<PaymentMethod> getPaymentMethodsList() {
        return paymentMethodsList;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public void setPaymentMethodsList(ArrayList<PaymentMethod> paymentMethodsList) {
        this.paymentMethodsList = paymentMethodsList;
    }
}
