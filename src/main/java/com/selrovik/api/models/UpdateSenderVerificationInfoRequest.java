/*
 * Request payload that reports a sender's verification state to the API, carrying the customer id
 * and state id, a list of sender documents, and numeric availability flags, on top of whatever
 * SystemId supplies. Each value is set and read through plain accessors with no checks.
 */
package com.selrovik.api.models;

import java.util.ArrayList;

public class UpdateSenderVerificationInfoRequest extends SystemId {


    private ArrayList<SenderDocument> senderDocuments;
    /**
     * These flags are ints, so any flag left unset is sent as 0.
     */
    private int isSenderAddInfoAvailable, customerId, customerStateId, isSenderDocInfoAvailable;
    /**
     * Boxed, unlike the flags above, so these two can stay null when no value was given.
     */
    private Integer isSenderSsnOnBoardedAvailable, isSenderDocOnBoardedAvailable;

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

    public Integer getIsSenderDocOnBoardedAvailable() {
        return isSenderDocOnBoardedAvailable;
    }

    public Integer getIsSenderSsnOnBoardedAvailable() {
        return isSenderSsnOnBoardedAvailable;
    }

    /**
     * Returns the stored list itself, so adding to it changes this request; the list is null until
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

    public void setIsSenderDocOnBoardedAvailable(Integer isSenderDocOnBoardedAvailable) {
        this.isSenderDocOnBoardedAvailable = isSenderDocOnBoardedAvailable;
    }

    public void setIsSenderSsnOnBoardedAvailable(Integer isSenderSsnOnBoardedAvailable) {
        this.isSenderSsnOnBoardedAvailable = isSenderSsnOnBoardedAvailable;
    }

    public void setSenderDocuments(ArrayList<SenderDocument> senderDocuments) {
        this.senderDocuments = senderDocuments;
    }
}
