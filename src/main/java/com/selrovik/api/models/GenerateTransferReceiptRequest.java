/*
 * Names the transfer whose receipt is wanted by its order number, fixed at construction.
 */
package com.selrovik.api.models;

/**
 * Asks for the receipt of a transfer.
 */
public class GenerateTransferReceiptRequest extends SystemId {
    private String orderNumber;

    public GenerateTransferReceiptRequest(String orderNumber) {
        this.orderNumber = orderNumber;
    }
}
