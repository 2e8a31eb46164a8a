/*
 * Asks for one payment, named by a guid fixed at construction.
 */
package com.selrovik.api.models;

/**
 * Asks for a payment by its guid.
 */
public class PaymentDetailsRequest extends SystemId {
    private String guid;

    public PaymentDetailsRequest(String guid) {
        this.guid = guid;
    }
}
