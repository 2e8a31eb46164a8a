/*
 * Holds one customer document record as a plain mutable bean. It has seventeen private fields,
 * each with a getter and setter pair that does no validation, conversion or cross-field logic.
 * Dates and yes/no-style flags stay as raw strings, so any parsing or comparison happens in the
 * calling code. No equals or hashCode is declared, so two records compare by identity, not by
 * content. Instances are carried in the sender documents list of the payment request in this
 * package.
 */
package com.selrovik.selrovik_dev_api.models;

public class Document {

    private String  attachmentUrl;

    /**
     * Kept as a string rather than a boolean, so callers compare text values, and null means it
     * was never set.
     */
    private String   attachmentsExists;

    /**
     * The int id fields default to 0 when never set, so an id of 0 can't be told apart from an
     * unset one.
     */
    private int  customerDocumentId;

    private int  customerId;

    /**
     * Dates stay as unparsed strings; no format is enforced anywhere in this class.
     */
    private String   dateExpiry;

    private String   dateIssue;

    /**
     * Separate from dateIssue, with its own accessors; setting one never updates the other.
     */
    private String   dateIssued;

    private int  documentId;

    private String   documentNumber;

    /**
     * Stored alongside documentNumber, and neither setter touches the other, so the caller must
     * keep the two values consistent.
     */
    private String   documentNumberEncr;

    private String   documentType;

    private int  documentTypeId;

    private String   isActive;

    private String   issuedBy;

    private int  parentDocumentTypeId;

    /**
     * primaryIsDefault and secondaryIsDefault are independent strings, and nothing here stops both
     * from being set at once.
     */
    private String   primaryIsDefault;

    private String   secondaryIsDefault;

    public String getAttachmentUrl() {
        return attachmentUrl;
    }

    public String getAttachmentsExists() {
        return attachmentsExists;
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

    public String getDateIssue() {
        return dateIssue;
    }

    public String getDateIssued() {
        return dateIssued;
    }

    public int getDocumentId() {
        return documentId;
    }

    public String getDocumentNumber() {
        return documentNumber;
    }

    public String getDocumentNumberEncr() {
        return documentNumberEncr;
    }

    public String getDocumentType() {
        return documentType;
    }

    public int getDocumentTypeId() {
        return documentTypeId;
    }

    public String getIsActive() {
        return isActive;
    }

    public String getIssuedBy() {
        return issuedBy;
    }

    public int getParentDocumentTypeId() {
        return parentDocumentTypeId;
    }

    public String getPrimaryIsDefault() {
        return primaryIsDefault;
    }

    public String getSecondaryIsDefault() {
        return secondaryIsDefault;
    }

    /**
     * Each setter stores the given value as is, including null, and returns nothing.
     */
    public void setAttachmentUrl(String attachmentUrl) {
        this.attachmentUrl = attachmentUrl;
    }

    public void setAttachmentsExists(String attachmentsExists) {
        this.attachmentsExists = attachmentsExists;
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

    public void setDateIssue(String dateIssue) {
        this.dateIssue = dateIssue;
    }

    public void setDateIssued(String dateIssued) {
        this.dateIssued = dateIssued;
    }

    public void setDocumentId(int documentId) {
        this.documentId = documentId;
    }

    public void setDocumentNumber(String documentNumber) {
        this.documentNumber = documentNumber;
    }

    public void setDocumentNumberEncr(String documentNumberEncr) {
        this.documentNumberEncr = documentNumberEncr;
    }

    public void setDocumentType(String documentType) {
        this.documentType = documentType;
    }

    public void setDocumentTypeId(int documentTypeId) {
        this.documentTypeId = documentTypeId;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public void setIssuedBy(String issuedBy) {
        this.issuedBy = issuedBy;
    }

    public void setParentDocumentTypeId(int parentDocumentTypeId) {
        this.parentDocumentTypeId = parentDocumentTypeId;
    }

    public void setPrimaryIsDefault(String primaryIsDefault) {
        this.primaryIsDefault = primaryIsDefault;
    }

    public void setSecondaryIsDefault(String secondaryIsDefault) {
        this.secondaryIsDefault = secondaryIsDefault;
    }
}
