/*
 * Request that adds one payment method type id to SystemId, preset to 2 so that callers who never
 * call the setter send that value.
 */
package com.selrovik.selrovik_dev_api.models;

public class PaymentMethodRequest extends SystemId {
	private int paymentMethodTypeId = 2;

	public int getPaymentMethodTypeId() {
		return paymentMethodTypeId;
	}

	public void setPaymentMethodTypeId(int paymentMethodTypeId) {
		this.paymentMethodTypeId = paymentMethodTypeId;
	}
}
