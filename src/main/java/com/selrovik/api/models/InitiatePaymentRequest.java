/*
 * Request body for starting a payment, adding to what SystemId holds the sender's personal and
 * address details, screening flags, payment gateway and method choices, promotion data, the
 * sender's documents and a list of remittances. The class only stores and returns values: nothing
 * validates, converts or cross-checks them. Unset primitive fields therefore go out as 0 or false,
 * while unset wrapper, String and list fields stay null, so choosing int or Integer for a field
 * decides whether absence can be told apart from zero.
 */
package com.selrovik.api.models;

import java.util.ArrayList;

public class InitiatePaymentRequest extends SystemId {
    /**
     * False unless set; its getter is isSenderIsSanctioned, built from the whole field name.
     */
    private boolean senderIsSanctioned;
    /**
     * An int, so an unset country reads as 0; selectedSendingCountryId is a separate value set on
     * its own, and nothing keeps the two in step.
     */
    private int senderCountryId;
    private String senderFirstName;
    private String senderMiddleName;
    private String senderLastName;
    /**
     * Kept as a String; no date format is checked here.
     */
    private String senderDateOfBirth;
    private String senderPlaceOfBirth;
    private String senderNationalId;
    private String senderConductorName;
    private String senderConductorId;
    private String senderCompanyRegistrationNumber;
    /**
     * The relationship text and senderRelationshipId are set separately, so a caller changing one
     * must update the other itself.
     */
    private String senderRelationship;
    private String senderRelationshipId;
    /**
     * senderTel and senderMobile are separate Strings; neither is checked or normalized here.
     */
    private String senderTel;
    private String senderMobile;
    /**
     * Address parts (address, building number, state, city, post code) are separate Strings with
     * no format checks.
     */
    private String senderAddress;
    private String senderBuildingNumber;
    private String senderState;
    private String senderCity;
    private String senderPostCode;
    /**
     * payloadFormat and resType are free-form Strings passed through as given.
     */
    private String payloadFormat;
    private int selectedSendingCountryId;
    /**
     * Double rather than double, so null can mean no discount was given, distinct from 0.0.
     */
    private Double promotionDiscount;
    private String resType;
    private String paymentMethodCode;
    private boolean byPassMultipleRemittancesCheck;
    /**
     * An int defaulting to 0, while ormPromotionConfigId below is an Integer that stays null when
     * unset.
     */
    private int  paymentGatewayId;
    private Integer ormPromotionConfigId;
    /**
     * Set by the caller; nothing here generates or checks it.
     */
    private String guid;
    /**
     * Independent of the remittances list: it can stay true while the list holds three entries,
     * since no code compares them.
     */
    private boolean isSingleRemittance;
    /**
     * A String, unlike the int and Integer ids around it.
     */
    private String senderTypeId;

    private int senderId;
    private int senderNationalityId;
    /**
     * The caller's list reference is kept as is, so later changes to that list show up in this
     * request.
     */
    private ArrayList<Document> senderDocuments;
    /**
     * Integer fields here stay null when unset instead of falling back to 0.
     */
    private Integer senderOccupationId;
    private Integer senderSourceOfFundId;
    private Integer userId;
    /**
     * The four blacklist flags and senderIsSanctioned are separate booleans, each false by
     * default; setting one does not touch the others.
     */
    private boolean senderMobileBlackListed;
    private boolean senderNameBlackListed;
    private int paymentTypeId;
    private int remittanceRequestTypeId;
    private boolean senderNameCountryBlackListed;
    private boolean senderNameMobileBlackListed;

    /**
     * Holds the caller's list by reference and is null until setRemittances runs.
     */
    private  ArrayList<Remittance> remittances;

    public String getSenderTypeId() {
        return senderTypeId;
    }

    public void setSenderTypeId(String senderTypeId) {
        this.senderTypeId = senderTypeId;
    }

    /**
     * Under JavaBeans naming this getter and setSingleRemittance describe a property called
     * singleRemittance, not isSingleRemittance.
     */
    public boolean isSingleRemittance() {
        return isSingleRemittance;
    }

    public void setSingleRemittance(boolean singleRemittance) {
        isSingleRemittance = singleRemittance;
    }

    public int getPaymentTypeId() {
        return paymentTypeId;
    }

    public void setPaymentTypeId(int paymentTypeId) {
        this.paymentTypeId = paymentTypeId;
    }

    public int getRemittanceRequestTypeId() {
        return remittanceRequestTypeId;
    }

    public void setRemittanceRequestTypeId(int remittanceRequestTypeId) {
        this.remittanceRequestTypeId = remittanceRequestTypeId;
    }

    /**
     * Returns the live list, or null if it was never set.
     */
    public ArrayList<Remittance> getRemittances() {
        return remittances;
    }

    public void setRemittances(ArrayList<Remittance> remittances) {
        this.remittances = remittances;
    }

    public boolean isSenderIsSanctioned() {
        return senderIsSanctioned;
    }

    public void setSenderIsSanctioned(boolean senderIsSanctioned) {
        this.senderIsSanctioned = senderIsSanctioned;
    }

    public boolean isSenderNameBlackListed() {
        return senderNameBlackListed;
    }

    public void setSenderNameBlackListed(boolean senderNameBlackListed) {
        this.senderNameBlackListed = senderNameBlackListed;
    }

    public boolean isSenderNameCountryBlackListed() {
        return senderNameCountryBlackListed;
    }

    public void setSenderNameCountryBlackListed(boolean senderNameCountryBlackListed) {
        this.senderNameCountryBlackListed = senderNameCountryBlackListed;
    }

    public boolean isSenderNameMobileBlackListed() {
        return senderNameMobileBlackListed;
    }

    public void setSenderNameMobileBlackListed(boolean senderNameMobileBlackListed) {
        this.senderNameMobileBlackListed = senderNameMobileBlackListed;
    }



    public boolean isSenderMobileBlackListed() {
        return senderMobileBlackListed;
    }

    public void setSenderMobileBlackListed(boolean senderMobileBlackListed) {
        this.senderMobileBlackListed = senderMobileBlackListed;
    }

    public int getSenderId() {
        return senderId;
    }

    public void setSenderId(int senderId) {
        this.senderId = senderId;
    }

    public int getSenderNationalityId() {
        return senderNationalityId;
    }

    public void setSenderNationalityId(int senderNationalityId) {
        this.senderNationalityId = senderNationalityId;
    }

    /**
     * Returns the same list object that was set, or null.
     */
    public ArrayList<Document> getSenderDocuments() {
        return senderDocuments;
    }

    public void setSenderDocuments(ArrayList<Document> senderDocuments) {
        this.senderDocuments = senderDocuments;
    }

    /**
     * May return null; unboxing the result into an int throws NullPointerException.
     */
    public Integer getSenderOccupationId() {
        return senderOccupationId;
    }

    public void setSenderOccupationId(Integer senderOccupationId) {
        this.senderOccupationId = senderOccupationId;
    }

    public Integer getSenderSourceOfFundId() {
        return senderSourceOfFundId;
    }

    public void setSenderSourceOfFundId(Integer senderSourceOfFundId) {
        this.senderSourceOfFundId = senderSourceOfFundId;
    }

    /**
     * Null when unset, as with the other Integer getters.
     */
    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    /**
     * False by default, so the request carries no bypass unless a caller sets it.
     */
    public boolean isByPassMultipleRemittancesCheck() {
        return byPassMultipleRemittancesCheck;
    }

    public void setByPassMultipleRemittancesCheck(boolean byPassMultipleRemittancesCheck) {
        this.byPassMultipleRemittancesCheck = byPassMultipleRemittancesCheck;
    }

    public String getPaymentMethodCode() {
        return paymentMethodCode;
    }

    public void setPaymentMethodCode(String paymentMethodCode) {
        this.paymentMethodCode = paymentMethodCode;
    }

    public String getSenderPlaceOfBirth() {
        return senderPlaceOfBirth;
    }

    public void setSenderPlaceOfBirth(String senderPlaceOfBirth) {
        this.senderPlaceOfBirth = senderPlaceOfBirth;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getResType() {
        return resType;
    }

    public void setResType(String resType) {
        this.resType = resType;
    }

    public String getPayloadFormat() {
        return payloadFormat;
    }

    public void setPayloadFormat(String payloadFormat) {
        this.payloadFormat = payloadFormat;
    }

    /**
     * Returns null when no discount was set; unboxing into a double then throws
     * NullPointerException.
     */
    public Double getPromotionDiscount() {
        return promotionDiscount;
    }

    public void setPromotionDiscount(Double promotionDiscount) { this.promotionDiscount = promotionDiscount; }

    public int getPaymentGatewayId() {
        return paymentGatewayId;
    }

    public void setPaymentGatewayId(int paymentGatewayId) {
        this.paymentGatewayId = paymentGatewayId;
    }

    /**
     * Null when no promotion config id was set.
     */
    public Integer getOrmPromotionConfigId() {
        return ormPromotionConfigId;
    }

    public void setOrmPromotionConfigId(Integer ormPromotionConfigId) {
        this.ormPromotionConfigId = ormPromotionConfigId;
    }

    /**
     * Returns 0 when never set, the same as an explicit 0.
     */
    public int getSelectedSendingCountryId() {
        return selectedSendingCountryId;
    }

    public void setSelectedSendingCountryId(int selectedSendingCountryId) {
        this.selectedSendingCountryId = selectedSendingCountryId;
    }

    public int getSenderCountryId() {
        return senderCountryId;
    }

    public void setSenderCountryId(int senderCountryId) {
        this.senderCountryId = senderCountryId;
    }

    /**
     * Name parts are stored separately and never joined or trimmed here.
     */
    public String getSenderFirstName() {
        return senderFirstName;
    }

    public void setSenderFirstName(String senderFirstName) {
        this.senderFirstName = senderFirstName;
    }

    public String getSenderMiddleName() {
        return senderMiddleName;
    }

    public void setSenderMiddleName(String senderMiddleName) {
        this.senderMiddleName = senderMiddleName;
    }

    public String getSenderLastName() {
        return senderLastName;
    }

    public void setSenderLastName(String senderLastName) {
        this.senderLastName = senderLastName;
    }

    public String getSenderDateOfBirth() {
        return senderDateOfBirth;
    }

    public void setSenderDateOfBirth(String senderDateOfBirth) {
        this.senderDateOfBirth = senderDateOfBirth;
    }

    public String getSenderNationalId() {
        return senderNationalId;
    }

    public void setSenderNationalId(String senderNationalId) {
        this.senderNationalId = senderNationalId;
    }

    public String getSenderConductorName() {
        return senderConductorName;
    }

    public void setSenderConductorName(String senderConductorName) {
        this.senderConductorName = senderConductorName;
    }

    public String getSenderConductorId() {
        return senderConductorId;
    }

    public void setSenderConductorId(String senderConductorId) {
        this.senderConductorId = senderConductorId;
    }

    public String getSenderCompanyRegistrationNumber() {
        return senderCompanyRegistrationNumber;
    }

    public void setSenderCompanyRegistrationNumber(String senderCompanyRegistrationNumber) {
        this.senderCompanyRegistrationNumber = senderCompanyRegistrationNumber;
    }

    public String getSenderRelationship() {
        return senderRelationship;
    }

    public void setSenderRelationship(String senderRelationship) {
        this.senderRelationship = senderRelationship;
    }

    public String getSenderRelationshipId() {
        return senderRelationshipId;
    }

    public void setSenderRelationshipId(String senderRelationshipId) {
        this.senderRelationshipId = senderRelationshipId;
    }

    public String getSenderTel() {
        return senderTel;
    }

    public void setSenderTel(String senderTel) {
        this.senderTel = senderTel;
    }

    public String getSenderMobile() {
        return senderMobile;
    }

    public void setSenderMobile(String senderMobile) {
        this.senderMobile = senderMobile;
    }

    public String getSenderAddress() {
        return senderAddress;
    }

    public void setSenderAddress(String senderAddress) {
        this.senderAddress = senderAddress;
    }

    public String getSenderBuildingNumber() {
        return senderBuildingNumber;
    }

    public void setSenderBuildingNumber(String senderBuildingNumber) {
        this.senderBuildingNumber = senderBuildingNumber;
    }

    public String getSenderState() {
        return senderState;
    }

    public void setSenderState(String senderState) {
        this.senderState = senderState;
    }

    public String getSenderCity() {
        return senderCity;
    }

    public void setSenderCity(String senderCity) {
        this.senderCity = senderCity;
    }

    public String getSenderPostCode() {
        return senderPostCode;
    }

    public void setSenderPostCode(String senderPostCode) {
        this.senderPostCode = senderPostCode;
    }
}
