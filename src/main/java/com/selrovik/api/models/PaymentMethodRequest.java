/*
 * Request body with two fixed values, 3 and 2, that no method changes.
 */
package com.selrovik.api.models;

public class PaymentMethodRequest extends SystemId {
    private final Integer appTypeId = 3;
    private final int paymentMethodTypeId = 2;
}
