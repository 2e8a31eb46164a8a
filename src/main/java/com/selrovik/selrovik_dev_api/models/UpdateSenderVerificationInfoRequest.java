/*
 * Carries a customer id, a state id, two int availability markers and a list of SenderDocument
 * entries, plus the systemId inherited from SystemId. There is only the default constructor, so
 * fields start at 0 or null and are filled through setters.
 */
package com.selrovik.selrovik_dev_api.models;

import java.util.ArrayList;

public class UpdateSenderVerificationInfoRequest extends SystemId {

    private int customerId;
    private int customerStateId;
    /**
     * Both availability markers are ints rather than booleans, and nothing here limits their
     * values.
     */
    private int isSenderAddInfoAvailable;
    private int isSenderDocInfoAvailable;
    private ArrayList<SenderDocument> senderDocuments;

    public int getCustomerId() {
        return customerId;
    }

    public int getCustomerStateId() {
        return customerStateId;
    }

    public int getIsSenderAddInfoAvailable() {
        return isSenderAddInfoAvailable;
    }

    public int getIsSenderDocInfoAvailable() {
        return isSenderDocInfoAvailable;
    }

    /**
     * Returns the list itself, not a copy, so adding to it changes this object; it is null until
     * setSenderDocuments runs.
     */
    public ArrayList<SenderDocument> getSenderDocuments() {
        return senderDocuments;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public void setCustomerStateId(int customerStateId) {
        this.customerStateId = customerStateId;
    }

    public void setIsSenderAddInfoAvailable(int isSenderAddInfoAvailable) {
        this.isSenderAddInfoAvailable = isSenderAddInfoAvailable;
    }

    public void setIsSenderDocInfoAvailable(int isSenderDocInfoAvailable) {
        this.isSenderDocInfoAvailable = isSenderDocInfoAvailable;
    }

    public void setSenderDocuments(ArrayList<SenderDocument> senderDocuments) {
        this.senderDocuments = senderDocuments;
    }
}
