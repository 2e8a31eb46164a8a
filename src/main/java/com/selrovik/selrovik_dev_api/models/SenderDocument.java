/*
 * Holds one sender identity document: type ids and codes, number in plain and encrypted forms,
 * issue and expiry dates, issuer, default flags, attachment data and set GUIDs. It is a mutable
 * holder with no validation and no Parcelable support. Most flags are Strings whose meaning the
 * callers decide, while isPrimary is an int. Nothing here links documentNumber to
 * documentNumberEncr or checks that dateIssue comes before dateExpiry.
 */
package com.selrovik.selrovik_dev_api.models;

import java.util.Date;

public class SenderDocument {

    private int documentTypeId;
    private String documentType;
    /**
     * docId and customerDocumentId are separate String fields; the class never sets one from the
     * other.
     */
    private String docId;
    private String documentNumber;
    /**
     * Stored next to documentNumber with no conversion between them; setting one leaves the other
     * unchanged.
     */
    private String documentNumberEncr;
    /**
     * Both getters return the stored Date itself, and Date is mutable, so a caller calling setTime
     * on the returned value changes this document's date too.
     */
    private Date dateExpiry;
    private Date dateIssue;
    private String issuedBy;
    /**
     * These default and attachment flags are plain Strings, so comparisons must use equals, and a
     * null flag is possible when the field was never set.
     */
    private String primaryIsDefault;
    private String secondaryIsDefault;
    private String attachmentsExist;
    private String attachmentRequired;
    private String customerDocumentId;
    private String documentAttachmentsGUID;
    private String documentSetGUID;
    private String securityPattern;
    private String documentAttachmentLink;
    private String documentTypeCode;
    /**
     * Unlike the String flags above, this is an int and defaults to 0 when it is never set.
     */
    private int isPrimary;

    public String getAttachmentRequired() {
        return attachmentRequired;
    }

    public String getAttachmentsExist() {
        return attachmentsExist;
    }

    public String getCustomerDocumentId() {
        return customerDocumentId;
    }

    public Date getDateExpiry() {
        return dateExpiry;
    }

    public Date getDateIssue() {
        return dateIssue;
    }

    public String getDocId() {
        return docId;
    }

    public String getDocumentAttachmentLink() {
        return documentAttachmentLink;
    }

    public String getDocumentAttachmentsGUID() {
        return documentAttachmentsGUID;
    }

    public String getDocumentNumber() {
        return documentNumber;
    }

    public String getDocumentNumberEncr() {
        return documentNumberEncr;
    }

    public String getDocumentSetGUID() {
        return documentSetGUID;
    }

    public String getDocumentType() {
        return documentType;
    }

    public String getDocumentTypeCode() {
        return documentTypeCode;
    }

    public int getDocumentTypeId() {
        return documentTypeId;
    }

    public int getIsPrimary() {
        return isPrimary;
    }

    public String getIssuedBy() {
        return issuedBy;
    }

    public String getPrimaryIsDefault() {
        return primaryIsDefault;
    }

    public String getSecondaryIsDefault() {
        return secondaryIsDefault;
    }

    public String getSecurityPattern() {
        return securityPattern;
    }

    public void setAttachmentRequired(String attachmentRequired) {
        this.attachmentRequired = attachmentRequired;
    }

    public void setAttachmentsExist(String attachmentsExist) {
        this.attachmentsExist = attachmentsExist;
    }

    public void setCustomerDocumentId(String customerDocumentId) {
        this.customerDocumentId = customerDocumentId;
    }

    public void setDateExpiry(Date dateExpiry) {
        this.dateExpiry = dateExpiry;
    }

    public void setDateIssue(Date dateIssue) {
        this.dateIssue = dateIssue;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    public void setDocumentAttachmentLink(String documentAttachmentLink) {
        this.documentAttachmentLink = documentAttachmentLink;
    }

    public void setDocumentAttachmentsGUID(String documentAttachmentsGUID) {
        this.documentAttachmentsGUID = documentAttachmentsGUID;
    }

    public void setDocumentNumber(String documentNumber) {
        this.documentNumber = documentNumber;
    }

    public void setDocumentNumberEncr(String documentNumberEncr) {
        this.documentNumberEncr = documentNumberEncr;
    }

    public void setDocumentSetGUID(String documentSetGUID) {
        this.documentSetGUID = documentSetGUID;
    }

    public void setDocumentType(String documentType) {
        this.documentType = documentType;
    }

    public void setDocumentTypeCode(String documentTypeCode) {
        this.documentTypeCode = documentTypeCode;
    }

    public void setDocumentTypeId(int documentTypeId) {
        this.documentTypeId = documentTypeId;
    }

    public void setIsPrimary(int isPrimary) {
        this.isPrimary = isPrimary;
    }

    public void setIssuedBy(String issuedBy) {
        this.issuedBy = issuedBy;
    }

    public void setPrimaryIsDefault(String primaryIsDefault) {
        this.primaryIsDefault = primaryIsDefault;
    }

    public void setSecondaryIsDefault(String secondaryIsDefault) {
        this.secondaryIsDefault = secondaryIsDefault;
    }

    public void setSecurityPattern(String securityPattern) {
        this.securityPattern = securityPattern;
    }
}
