/*
 * Holds one sender identity document. It carries ids, the type as text, code and id, and the
 * document number in plain and encrypted form. It also has issue and expiry dates, the issuer,
 * front and back images, attachment links and GUIDs, and several flags. It is a plain holder with
 * no logic: fields are filled and read through matching getters and setters. Most flags are
 * Strings rather than booleans, while isPrimary is an int.
 */
package com.selrovik.api.models;

import java.util.Date;

public class SenderDocument {
    /**
     * String flag rather than boolean, so checks compare text; it is null when not supplied, and
     * comparison needs equals, not ==.
     */
    private String attachmentRequired; // 1 indicates an attachment is mandatory
    private String attachmentsExist;  // 1 indicates attachments exist
    private String customerDocumentId;
    /**
     * java.util.Date is mutable and is shared, not copied, by both accessors, so changing a Date
     * obtained from getDateExpiry changes this document's expiry too.
     */
    private Date dateExpiry;
    private Date dateIssue;
    private String docId;// ID of document in system
    private String documentAttachmentLink; // Link to the document attachment
    private String documentAttachmentsGUID; // the GUID for the attachments
    /**
     * The plain and encrypted numbers are independent fields; setting one never updates the other.
     */
    private String documentNumber; // Document number (unencrypted)
    private String documentNumberEncr; // Document number (encrypted)
    private String documentSetGUID; // the GUID for the uploaded documents
    private String documentType; // Document type text
    private String documentTypeCode; // Document type code
    /**
     * Primitive int, so 0 when not set.
     */
    private int documentTypeId;
    private String image;
    private String imageBack;
    /**
     * Defaults to 0, so a document built without calling setIsPrimary counts as not primary; any
     * other int can also be stored.
     */
    private int isPrimary; // Indicates that this is a primary document: 1 = YES, 0 = NO
    private String issuedBy;
    /**
     * Strings like the attachment flags; null when not supplied.
     */
    private String primaryIsDefault;
    private String secondaryIsDefault;
    private String securityPattern;


    public String getAttachmentRequired() {
        return attachmentRequired;
    }

    public String getAttachmentsExist() {
        return attachmentsExist;
    }

    public String getCustomerDocumentId() {
        return customerDocumentId;
    }

    /**
     * Returns the stored Date object; copy it before editing if the document must stay unchanged.
     */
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

    public String getImage() {
        return image;
    }

    public String getImageBack() {
        return imageBack;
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

    /**
     * Keeps the caller's Date object; later edits to it by the caller also change this document.
     */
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

    public void setImage(String image) {
        this.image = image;
    }

    public void setImageBack(String imageBack) {
        this.imageBack = imageBack;
    }

    /**
     * No check restricts the value to 0 or 1.
     */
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
