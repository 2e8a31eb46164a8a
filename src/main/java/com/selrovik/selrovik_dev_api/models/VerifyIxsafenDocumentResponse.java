/*
 * Plain data holder: each private field is read through a matching getter and replaced through a
 * matching setter, with no checks, conversion or copying in between. Callers therefore share
 * whatever list or array object they pass in or get back.
 */
package com.selrovik.selrovik_dev_api.models;

import java.util.ArrayList;

/**
 * Holds one customer document record together with its Ixsafen attachments. Every field stays at
 * its Java default (null or 0) until a setter or the mapper fills it.
 */
public class VerifyIxsafenDocumentResponse {

    /**
     * The setter stores the list reference as given, so later edits to the caller's list show up
     * here, and the getter hands back that same list.
     */
    private ArrayList<IxsafenAttachment> attachments;
    private int customerDocumentId;
    private int customerId;
    /**
     * Stored as text with no date parsing, so any format, or null, passes through unchanged.
     */
    private String dateExpiry;
    /**
     * Held by reference, like attachments; nothing here ties its length to the attachments list or
     * to totalNonProcessedAttachments.
     */
    private int[] documentAttachments;
    private String documentAttachmentsGUID;
    private String documentNumber;
    private String documentSetGUID;
    private String documentType;
    private int documentTypeId;
    /**
     * Kept as an int rather than a boolean, as are the two default flags below. Any integer the
     * setter receives is stored, and the class gives no meaning to particular values.
     */
    private int isActive;
    private String issuedBy;
    private int primaryIsDefault;
    private int secondaryIsDefault;
    /**
     * Starts at 0 and changes only through its setter; it is not recomputed from the attachments
     * list.
     */
    private int totalNonProcessedAttachments;


    public ArrayList<IxsafenAttachment> getAttachments() {
        return attachments;
    }

    public int getCustomerDocumentId() {
        return customerDocumentId;
    }

    public int getCustomerId() {
        return customerId;
    }

    public String getDateExpiry() {
        return dateExpiry;
    }

    public int[] getDocumentAttachments() {
        return documentAttachments;
    }

    public String getDocumentAttachmentsGUID() {
        return documentAttachmentsGUID;
    }

    public String getDocumentNumber() {
        return documentNumber;
    }

    public String getDocumentSetGUID() {
        return documentSetGUID;
    }

    public String getDocumentType() {
        return documentType;
    }

    public int getDocumentTypeId() {
        return documentTypeId;
    }

    public int getIsActive() {
        return isActive;
    }

    public String getIssuedBy() {
        return issuedBy;
    }

    public int getPrimaryIsDefault() {
        return primaryIsDefault;
    }

    public int getSecondaryIsDefault() {
        return secondaryIsDefault;
    }

    public int getTotalNonProcessedAttachments() {
        return totalNonProcessedAttachments;
    }

    /**
     * Replaces the stored list reference; passing null clears it, so getAttachments then returns
     * null.
     */
    public void setAttachments(ArrayList<IxsafenAttachment> ixsafenAttachments) {
        this.attachments = ixsafenAttachments;
    }

    public void setCustomerDocumentId(int customerDocumentId) {
        this.customerDocumentId = customerDocumentId;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public void setDateExpiry(String dateExpiry) {
        this.dateExpiry = dateExpiry;
    }

    public void setDocumentAttachments(int[] documentAttachments) {
        this.documentAttachments = documentAttachments;
    }

    public void setDocumentAttachmentsGUID(String documentAttachmentsGUID) {
        this.documentAttachmentsGUID = documentAttachmentsGUID;
    }

    public void setDocumentNumber(String documentNumber) {
        this.documentNumber = documentNumber;
    }

    public void setDocumentSetGUID(String documentSetGUID) {
        this.documentSetGUID = documentSetGUID;
    }

    public void setDocumentType(String documentType) {
        this.documentType = documentType;
    }

    public void setDocumentTypeId(int documentTypeId) {
        this.documentTypeId = documentTypeId;
    }

    public void setIsActive(int isActive) {
        this.isActive = isActive;
    }

    public void setIssuedBy(String issuedBy) {
        this.issuedBy = issuedBy;
    }

    public void setPrimaryIsDefault(int primaryIsDefault) {
        this.primaryIsDefault = primaryIsDefault;
    }

    public void setSecondaryIsDefault(int secondaryIsDefault) {
        this.secondaryIsDefault = secondaryIsDefault;
    }

    public void setTotalNonProcessedAttachments(int totalNonProcessedAttachments) {
        this.totalNonProcessedAttachments = totalNonProcessedAttachments;
    }
}
