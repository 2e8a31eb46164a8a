/*
 * Response holding a guid string and a list of PaymentMethod entries. The list is null until it is
 * set, and getPaymentMethodsList returns the stored list itself, not a copy.
 */
package com.selrovik.selrovik_dev_api.models;

import java.util.ArrayList;

public class PaymentMethodResponse {
	private String guid;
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
