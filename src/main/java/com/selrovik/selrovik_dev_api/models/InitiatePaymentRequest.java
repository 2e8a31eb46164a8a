/*
 * Collects the data sent to start a payment: sender identity and contact details, the sender's
 * documents, a list of remittances, and the payment method, type, gateway and country selections.
 * It extends SystemId and adds only private fields with plain getters and setters, none of which
 * validate or derive values. Primitive fields default to 0 or false when unset. Among the numeric
 * fields, only userId, senderOccupationId and senderSourceOfFundId are boxed and can stay null to
 * signal absence. The lists and the Date are stored and returned by reference.
 */
package com.selrovik.selrovik_dev_api.models;

import java.util.ArrayList;
import java.util.Date;

public class InitiatePaymentRequest extends SystemId {

   private String resType;

   /**
    * The field is named isSingleRemittance, but its accessors are isSingleRemittance and
    * setSingleRemittance, so bean-style tools see the property as singleRemittance.
    */
   private boolean isSingleRemittance;

   private String guid;

   /**
    * Boxed, so null stays distinct from a user id of 0.
    */
   private Integer userId;

   /**
    * senderTypeId and senderRelationshipId are strings, while most other ids in this class are
    * ints.
    */
   private String senderTypeId;

   private String senderFirstName;

    private String senderMobile;

    private String senderMiddleName;

    private String senderLastName;

    private String senderRelationship;

    private String senderRelationshipId;

    private String senderAddress;

    private String senderConductorName;

    private String senderConductorId;

    private String senderTel;

    private String senderBuildingNumber;

    private String senderCompanyRegistrationNumber;

    /**
     * Primitive boolean, so it stays false unless setByPassMultipleRemittancesCheck(true) is
     * called.
     */
    private boolean byPassMultipleRemittancesCheck;

    /**
     * The setter keeps the caller's Date instance, so later changes to that Date show through
     * here.
     */
    private Date senderDateOfBirth;

    private String payloadFormat;

    /**
     * Defaults to false when never set.
     */
    private boolean senderIsSanctioned;

    private String senderNationalId;

    /**
     * senderCountryId and senderNationalityId are ints and default to 0 when unset, unlike the
     * boxed occupation and source-of-fund ids.
     */
    private int senderCountryId;

    private int senderNationalityId;

    private Integer senderOccupationId;

    private String senderPlaceOfBirth;

    private Integer senderSourceOfFundId;

    private int senderId;

    /**
     * Holds Document records and is null until set; the setter keeps the given list, so adding to
     * it afterwards changes this request.
     */
    private ArrayList<Document> senderDocuments;

    /**
     * Follows the same reference rule as senderDocuments; a request built without setRemittances
     * holds null, not an empty list.
     */
    private ArrayList<Remittance> remittances;

    private String senderPostCode;

    private String senderState;

    private String senderCity;

    private String paymentMethodCode;

    /**
     * paymentTypeId, selectedSendingCountryId, remittanceRequestTypeId and paymentGatewayId all
     * default to 0 when never set.
     */
    private int paymentTypeId;

    private int selectedSendingCountryId;

    private int remittanceRequestTypeId;

    private int paymentGatewayId;

    public String getGuid() {
        return guid;
    }

    public String getPayloadFormat() {
        return payloadFormat;
    }

    public int getPaymentGatewayId() {
        return paymentGatewayId;
    }

    public String getPaymentMethodCode() {
        return paymentMethodCode;
    }

    public int getPaymentTypeId() {
        return paymentTypeId;
    }

    public int getRemittanceRequestTypeId() {
        return remittanceRequestTypeId;
    }

    /**
     * Returns the stored list itself, so callers that edit it edit this request.
     */
    public ArrayList<Remittance> getRemittances() {
        return remittances;
    }

    public String getResType() {
        return resType;
    }

    public int getSelectedSendingCountryId() {
        return selectedSendingCountryId;
    }

    public String getSenderAddress() {
        return senderAddress;
    }

    public String getSenderBuildingNumber() {
        return senderBuildingNumber;
    }

    public String getSenderCity() {
        return senderCity;
    }

    public String getSenderCompanyRegistrationNumber() {
        return senderCompanyRegistrationNumber;
    }

    public String getSenderConductorId() {
        return senderConductorId;
    }

    public String getSenderConductorName() {
        return senderConductorName;
    }

    public int getSenderCountryId() {
        return senderCountryId;
    }

    public Date getSenderDateOfBirth() {
        return senderDateOfBirth;
    }

    /**
     * Returns the same list instance given to setSenderDocuments, or null if it was never set.
     */
    public ArrayList<Document> getSenderDocuments() {
        return senderDocuments;
    }

    public String getSenderFirstName() {
        return senderFirstName;
    }

    public int getSenderId() {
        return senderId;
    }

    public String getSenderLastName() {
        return senderLastName;
    }

    public String getSenderMiddleName() {
        return senderMiddleName;
    }

    public String getSenderMobile() {
        return senderMobile;
    }

    public String getSenderNationalId() {
        return senderNationalId;
    }

    public int getSenderNationalityId() {
        return senderNationalityId;
    }

    /**
     * May return null, so callers must check before unboxing to int.
     */
    public Integer getSenderOccupationId() {
        return senderOccupationId;
    }

    public String getSenderPlaceOfBirth() {
        return senderPlaceOfBirth;
    }

    public String getSenderPostCode() {
        return senderPostCode;
    }

    public String getSenderRelationship() {
        return senderRelationship;
    }

    public String getSenderRelationshipId() {
        return senderRelationshipId;
    }

    public Integer getSenderSourceOfFundId() {
        return senderSourceOfFundId;
    }

    public String getSenderState() {
        return senderState;
    }

    public String getSenderTel() {
        return senderTel;
    }

    public String getSenderTypeId() {
        return senderTypeId;
    }

    /**
     * The getter is named isSenderIsSanctioned, so bean-style tools derive the property name
     * senderIsSanctioned.
     */
    public boolean isSenderIsSanctioned() {
        return senderIsSanctioned;
    }

    public boolean isSingleRemittance() {
        return isSingleRemittance;
    }


    public void setGuid(String guid) {
        this.guid = guid;
    }

    public void setPayloadFormat(String payloadFormat) {
        this.payloadFormat = payloadFormat;
    }

    public void setPaymentGatewayId(int paymentGatewayId) {
        this.paymentGatewayId = paymentGatewayId;
    }

    public void setPaymentMethodCode(String paymentMethodCode) {
        this.paymentMethodCode = paymentMethodCode;
    }

    public void setPaymentTypeId(int paymentTypeId) {
        this.paymentTypeId = paymentTypeId;
    }

    public void setRemittanceRequestTypeId(int remittanceRequestTypeId) {
        this.remittanceRequestTypeId = remittanceRequestTypeId;
    }

    public void setRemittances(ArrayList<Remittance> remittances) {
        this.remittances = remittances;
    }

    public void setResType(String resType) {
        this.resType = resType;
    }

    public void setSelectedSendingCountryId(int selectedSendingCountryId) {
        this.selectedSendingCountryId = selectedSendingCountryId;
    }

    public void setSenderAddress(String senderAddress) {
        this.senderAddress = senderAddress;
    }

    public void setSenderBuildingNumber(String senderBuildingNumber) {
        this.senderBuildingNumber = senderBuildingNumber;
    }

    public void setSenderCity(String senderCity) {
        this.senderCity = senderCity;
    }

    public void setSenderCompanyRegistrationNumber(String senderCompanyRegistrationNumber) {
        this.senderCompanyRegistrationNumber = senderCompanyRegistrationNumber;
    }

    public void setSenderConductorId(String senderConductorId) {
        this.senderConductorId = senderConductorId;
    }

    public void setSenderConductorName(String senderConductorName) {
        this.senderConductorName = senderConductorName;
    }

    public void setSenderCountryId(int senderCountryId) {
        this.senderCountryId = senderCountryId;
    }

    public void setSenderDateOfBirth(Date senderDateOfBirth) {
        this.senderDateOfBirth = senderDateOfBirth;
    }

    /**
     * Stores the list reference without copying.
     */
    public void setSenderDocuments(ArrayList<Document> senderDocuments) {
        this.senderDocuments = senderDocuments;
    }

    public void setSenderFirstName(String senderFirstName) {
        this.senderFirstName = senderFirstName;
    }

    public void setSenderId(int senderId) {
        this.senderId = senderId;
    }

    public void setSenderIsSanctioned(boolean senderIsSanctioned) {
        this.senderIsSanctioned = senderIsSanctioned;
    }

    public void setSenderLastName(String senderLastName) {
        this.senderLastName = senderLastName;
    }

    public void setSenderMiddleName(String senderMiddleName) {
        this.senderMiddleName = senderMiddleName;
    }

    public void setSenderMobile(String senderMobile) {
        this.senderMobile = senderMobile;
    }

    public void setSenderNationalId(String senderNationalId) {
        this.senderNationalId = senderNationalId;
    }

    public void setSenderNationalityId(int senderNationalityId) {
        this.senderNationalityId = senderNationalityId;
    }

    /**
     * Accepts null, which clears a previously set occupation id.
     */
    public void setSenderOccupationId(Integer senderOccupationId) {
        this.senderOccupationId = senderOccupationId;
    }

    public void setSenderPlaceOfBirth(String senderPlaceOfBirth) {
        this.senderPlaceOfBirth = senderPlaceOfBirth;
    }

    public void setSenderPostCode(String senderPostCode) {
        this.senderPostCode = senderPostCode;
    }

    public void setSenderRelationship(String senderRelationship) {
        this.senderRelationship = senderRelationship;
    }

    public void setSenderRelationshipId(String senderRelationshipId) {
        this.senderRelationshipId = senderRelationshipId;
    }

    /**
     * Accepts null in the same way as setSenderOccupationId.
     */
    public void setSenderSourceOfFundId(Integer senderSourceOfFundId) {
        this.senderSourceOfFundId = senderSourceOfFundId;
    }

    public void setSenderState(String senderState) {
        this.senderState = senderState;
    }

    public void setSenderTel(String senderTel) {
        this.senderTel = senderTel;
    }

    public void setSenderTypeId(String senderTypeId) {
        this.senderTypeId = senderTypeId;
    }

    public void setSingleRemittance(boolean singleRemittance) {
        isSingleRemittance = singleRemittance;
    }

    /**
     * Returns null when no user id was set.
     */
    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public boolean isByPassMultipleRemittancesCheck() {
        return byPassMultipleRemittancesCheck;
    }

    public void setByPassMultipleRemittancesCheck(boolean byPassMultipleRemittancesCheck) {
        this.byPassMultipleRemittancesCheck = byPassMultipleRemittancesCheck;
    }
}
