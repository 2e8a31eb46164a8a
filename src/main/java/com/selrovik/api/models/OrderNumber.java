/*
 * Extends SystemId and carries an order number plus a form-submitted value, both kept as plain
 * strings with no format check.
 */
package com.selrovik.api.models;

public class OrderNumber extends SystemId {
    private String formSubmitted;
    private String orderNumber;

    public String getFormSubmitted() {
        return formSubmitted;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setFormSubmitted(String formSubmitted) {
        this.formSubmitted = formSubmitted;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }
}
