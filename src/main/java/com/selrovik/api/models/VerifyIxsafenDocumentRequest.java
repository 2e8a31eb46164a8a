/*
 * Holds the fields for a partner document verification call: the customer, the document set id,
 * the partner document type, int values for primary and secondary default, the document object and
 * an int for updating sender verification info. It extends SystemId, so the fields it inherits
 * travel with it. The no-argument constructor leaves every int at 0 and every reference null, for
 * setters or reflection to fill. The six-argument constructor sets all of these except
 * updateSenderVerificationInfo.
 */
package com.selrovik.api.models;

public class VerifyIxsafenDocumentRequest extends SystemId {

    private int customerId;

    private String documentSetGUID;

    private int partnerDocTypeId;

    private int primaryIsDefault;

    private int secondaryIsDefault;

    private IxsafenDocument partnerDocument;

    /**
     * The six-argument constructor does not set this, so it stays 0 unless
     * setUpdateSenderVerificationInfo is called.
     */
    private int updateSenderVerificationInfo;

    public VerifyIxsafenDocumentRequest() {
        super();
    }

    public int getCustomerId() {
        return this.customerId ;
    }

    public String getDocumentSetGUID() {
        return this.documentSetGUID ;
    }

    public int getPartnerDocTypeId() {
        return this.partnerDocTypeId ;
    }

    public IxsafenDocument getPartnerDocument() {
        return this.partnerDocument ;
    }

    public int getPrimaryIsDefault() {
        return this.primaryIsDefault ;
    }

    public int getSecondaryIsDefault() {
        return this.secondaryIsDefault ;
    }

    public int getUpdateSenderVerificationInfo() {
        return this.updateSenderVerificationInfo ;
    }

    public void setCustomerId( int customerId ) {
        this.customerId = customerId;
        return ;
    }

    public void setDocumentSetGUID( String documentSetGUID ) {
        this.documentSetGUID = documentSetGUID;
        return ;
    }

    public void setPartnerDocTypeId( int partnerDocTypeId ) {
        this.partnerDocTypeId = partnerDocTypeId;
        return ;
    }

    public void setPartnerDocument( IxsafenDocument partnerDocument ) {
        this.partnerDocument = partnerDocument;
        return ;
    }

    public void setPrimaryIsDefault( int primaryIsDefault ) {
        this.primaryIsDefault = primaryIsDefault;
        return ;
    }

    public void setSecondaryIsDefault( int secondaryIsDefault ) {
        this.secondaryIsDefault = secondaryIsDefault;
        return ;
    }
    public void setUpdateSenderVerificationInfo( int updateSenderVerificationInfo ) {
        this.updateSenderVerificationInfo = updateSenderVerificationInfo;
        return ;
    }

    /**
     * Leaves updateSenderVerificationInfo at 0 and stores documentSetGUID and partnerDocument as
     * passed, null included.
     */
    public VerifyIxsafenDocumentRequest(int customerId, String documentSetGUID, int partnerDocTypeId, int primaryIsDefault, int secondaryIsDefault, IxsafenDocument partnerDocument) {
        super();
        this.customerId = customerId;
        this.documentSetGUID = documentSetGUID;
        this.partnerDocTypeId = partnerDocTypeId;
        this.primaryIsDefault = primaryIsDefault;
        this.secondaryIsDefault = secondaryIsDefault;
        this.partnerDocument = partnerDocument;
    }
}
