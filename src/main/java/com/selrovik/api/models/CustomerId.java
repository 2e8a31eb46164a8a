/*
 * Reads the customer id from a reply; an id missing from the reply reads as 0.
 */
package com.selrovik.api.models;

/**
 * The id of a customer the server created.
 */
public class CustomerId {
    private int customerId;

    public int getCustomerId() {
        return customerId;
    }
}
