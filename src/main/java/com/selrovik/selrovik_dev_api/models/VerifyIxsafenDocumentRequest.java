/*
 * Bundles a customer id, a document set GUID string, a partner doc type id, two int default
 * markers and an IxsafenDocument, with systemId inherited from SystemId. Callers use either the
 * six-argument constructor or the empty one followed by setters.
 */
package com.selrovik.selrovik_dev_api.models;

public class VerifyIxsafenDocumentRequest extends SystemId {

    private int customerId;
    private String documentSetGUID;
    private int partnerDocTypeId;
    private int primaryIsDefault;
    private IxsafenDocument partnerDocument;
    private int secondaryIsDefault;
    /**
     * No constructor sets this field, so it stays 0 unless setUpdateSenderVerificationInfo is
     * called.
     */
    private int updateSenderVerificationInfo;


    /**
     * Leaves ids and markers at 0 and references null, for filling through setters.
     */
    public VerifyIxsafenDocumentRequest() {}

    /**
     * primaryIsDefault and secondaryIsDefault come before partnerDocument here, in an order that
     * differs from the field declarations. Swapping the two int arguments still compiles, because
     * both are int.
     */
    public VerifyIxsafenDocumentRequest(int customerId, String documentSetGUID, int partnerDocTypeId, int primaryIsDefault, int secondaryIsDefault, IxsafenDocument partnerDocument) {
        this.customerId = customerId;
        this.documentSetGUID = documentSetGUID;
        this.partnerDocTypeId = partnerDocTypeId;
        this.primaryIsDefault = primaryIsDefault;
        this.secondaryIsDefault = secondaryIsDefault;
        // Keeps the given IxsafenDocument reference itself, so later changes to that object show
        // through this request.
        this.partnerDocument = partnerDocument;
    }

    public int getCustomerId() {
        return customerId;
    }

    public String getDocumentSetGUID() {
        return documentSetGUID;
    }

    public int getPartnerDocTypeId() {
        return partnerDocTypeId;
    }

    public IxsafenDocument getPartnerDocument() {
        return partnerDocument;
    }

    public int getPrimaryIsDefault() {
        return primaryIsDefault;
    }

    public int getSecondaryIsDefault() {
        return secondaryIsDefault;
    }

    public int getUpdateSenderVerificationInfo() {
        return updateSenderVerificationInfo;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public void setDocumentSetGUID(String documentSetGUID) {
        this.documentSetGUID = documentSetGUID;
    }

    public void setPartnerDocTypeId(int partnerDocTypeId) {
        this.partnerDocTypeId = partnerDocTypeId;
    }

    public void setPartnerDocument(IxsafenDocument partnerDocument) {
        this.partnerDocument = partnerDocument;
    }

    public void setPrimaryIsDefault(int primaryIsDefault) {
        this.primaryIsDefault = primaryIsDefault;
    }

    public void setSecondaryIsDefault(int secondaryIsDefault) {
        this.secondaryIsDefault = secondaryIsDefault;
    }

    public void setUpdateSenderVerificationInfo(int updateSenderVerificationInfo) {
        this.updateSenderVerificationInfo = updateSenderVerificationInfo;
    }
}
