/*
 * Wraps a list of BankPayment entries with a pagination value. The pagination value is typed
 * Object, so callers must inspect or cast it themselves before reading it.
 */
package com.selrovik.api.models;

import java.util.ArrayList;

public class BankPaymentResponse {

    private Object pagination;
    private ArrayList<BankPayment> payments;

    public Object getPagination() {
        return pagination;
    }

    public ArrayList<BankPayment> getPayments() {
        return payments;
    }

    public void setPagination(Object pagination) {
        this.pagination = pagination;
    }

    public void setPayments(ArrayList<BankPayment> payments) {
        this.payments = payments;
    }
}
