package com.selrovik.api.models;

/**
 * Gson model of one customer document. The id fields are int, so a key missing from the JSON reads
 * as 0 and looks the same as a real 0. Customer's ids are nullable Integer instead.
 */
public class Document {

    private String attachmentUrl;
    /**
     * attachmentsExists, isActive, primaryIsDefault and secondaryIsDefault are strings. A JSON
     * true or false arrives as the text true or false, and no boolean conversion happens here.
     */
    private String attachmentsExists;
    private int customerDocumentId;
    private int customerId;
    private String dateExpiry;
    /**
     * dateIssue and dateIssued are separate JSON keys kept in separate fields, and neither is
     * filled from the other. All three dates stay as raw text.
     */
    private String dateIssue;
    private String dateIssued;
    private int documentId;
    /**
     * documentNumber and documentNumberEncr are independent fields; setting one never changes the
     * other.
     */
    private String documentNumber;
    private String documentNumberEncr;
    /**
     * The type name and documentTypeId are stored separately, and nothing here keeps them in step.
     */
    private String documentType;
    private int documentTypeId;
    private String isActive;
    private String issuedBy;
    /**
     * Reads 0 when absent, like the other int ids.
     */
    private int parentDocumentTypeId;
    private String primaryIsDefault;
    private String secondaryIsDefault;

    /**
     *
     * @return
     *     The attachmentUrl
     */
    public String getAttachmentUrl() {
        return attachmentUrl;
    }

    /**
     *
     * @param attachmentUrl
     *     The attachmentUrl
     */
    public void setAttachmentUrl(String attachmentUrl) {
        this.attachmentUrl = attachmentUrl;
    }

    /**
     *
     * @return
     *     The attachmentsExists
     */
    public String getAttachmentsExists() {
        return attachmentsExists;
    }

    /**
     *
     * @param attachmentsExists
     *     The attachmentsExists
     */
    public void setAttachmentsExists(String attachmentsExists) {
        this.attachmentsExists = attachmentsExists;
    }

    /**
     *
     * @return
     *     The customerDocumentId
     */
    public int getCustomerDocumentId() {
        return customerDocumentId;
    }

    /**
     *
     * @param customerDocumentId
     *     The customerDocumentId
     */
    public void setCustomerDocumentId(int customerDocumentId) {
        this.customerDocumentId = customerDocumentId;
    }

    /**
     *
     * @return
     *     The customerId
     */
    public int getCustomerId() {
        return customerId;
    }

    /**
     *
     * @param customerId
     *     The customerId
     */
    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    /**
     *
     * @return
     *     The dateExpiry
     */
    public String getDateExpiry() {
        return dateExpiry;
    }

    /**
     *
     * @param dateExpiry
     *     The dateExpiry
     */
    public void setDateExpiry(String dateExpiry) {
        this.dateExpiry = dateExpiry;
    }

    /**
     *
     * @return
     *     The dateIssue
     */
    public String getDateIssue() {
        return dateIssue;
    }

    /**
     *
     * @param dateIssue
     *     The dateIssue
     */
    public void setDateIssue(String dateIssue) {
        this.dateIssue = dateIssue;
    }

    /**
     *
     * @return
     *     The dateIssued
     */
    public String getDateIssued() {
        return dateIssued;
    }

    /**
     *
     * @param dateIssued
     *     The dateIssued
     */
    public void setDateIssued(String dateIssued) {
        this.dateIssued = dateIssued;
    }

    /**
     *
     * @return
     *     The documentId
     */
    public int getDocumentId() {
        return documentId;
    }

    /**
     *
     * @param documentId
     *     The documentId
     */
    public void setDocumentId(int documentId) {
        this.documentId = documentId;
    }

    /**
     *
     * @return
     *     The documentNumber
     */
    public String getDocumentNumber() {
        return documentNumber;
    }

    /**
     *
     * @param documentNumber
     *     The documentNumber
     */
    public void setDocumentNumber(String documentNumber) {
        this.documentNumber = documentNumber;
    }

    /**
     *
     * @return
     *     The documentNumberEncr
     */
    public String getDocumentNumberEncr() {
        return documentNumberEncr;
    }

    /**
     *
     * @param documentNumberEncr
     *     The documentNumberEncr
     */
    public void setDocumentNumberEncr(String documentNumberEncr) {
        this.documentNumberEncr = documentNumberEncr;
    }

    /**
     *
     * @return
     *     The documentType
     */
    public String getDocumentType() {
        return documentType;
    }

    /**
     *
     * @param documentType
     *     The documentType
     */
    public void setDocumentType(String documentType) {
        this.documentType = documentType;
    }

    /**
     *
     * @return
     *     The documentTypeId
     */
    public int getDocumentTypeId() {
        return documentTypeId;
    }

    /**
     *
     * @param documentTypeId
     *     The documentTypeId
     */
    public void setDocumentTypeId(int documentTypeId) {
        this.documentTypeId = documentTypeId;
    }

    /**
     *
     * @return
     *     The isActive
     */
    public String getIsActive() {
        return isActive;
    }

    /**
     *
     * @param isActive
     *     The isActive
     */
    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    /**
     *
     * @return
     *     The issuedBy
     */
    public String getIssuedBy() {
        return issuedBy;
    }

    /**
     *
     * @param issuedBy
     *     The issuedBy
     */
    public void setIssuedBy(String issuedBy) {
        this.issuedBy = issuedBy;
    }

    /**
     *
     * @return
     *     The parentDocumentTypeId
     */
    public int getParentDocumentTypeId() {
        return parentDocumentTypeId;
    }

    /**
     *
     * @param parentDocumentTypeId
     *     The parentDocumentTypeId
     */
    public void setParentDocumentTypeId(int parentDocumentTypeId) {
        this.parentDocumentTypeId = parentDocumentTypeId;
    }

    /**
     *
     * @return
     *     The primaryIsDefault
     */
    public String getPrimaryIsDefault() {
        return primaryIsDefault;
    }

    /**
     *
     * @param primaryIsDefault
     *     The primaryIsDefault
     */
    public void setPrimaryIsDefault(String primaryIsDefault) {
        this.primaryIsDefault = primaryIsDefault;
    }

    /**
     *
     * @return
     *     The secondaryIsDefault
     */
    public String getSecondaryIsDefault() {
        return secondaryIsDefault;
    }

    /**
     *
     * @param secondaryIsDefault
     *     The secondaryIsDefault
     */
    public void setSecondaryIsDefault(String secondaryIsDefault) {
        this.secondaryIsDefault = secondaryIsDefault;
    }

}
