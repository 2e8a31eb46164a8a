/*
 * Holds the sender additional-information response: lookup lists for document types, sources of
 * funds, occupations, nationalities, remittance configs, relationships and residential statuses.
 * It also carries Boolean feature switches, two document set GUIDs and a maximum upload size. It
 * has no logic: every getter returns the stored object itself and every setter stores the given
 * reference, so a caller that edits a returned list changes this response's copy. The switches are
 * boxed Booleans, which are null when not set.
 */
package com.selrovik.api.models;

import java.util.ArrayList;

public class SenderAddInfoResponse {

    private ArrayList<DocumentType> pDocTypes;                //List of applicable primary doc types
    private ArrayList<DocumentType> sDocTypes;              //List of applicable secondary doc types
    private Boolean enableAddressAutoComplete; //Should auto-complete be enabled for Address fields?
    private ArrayList<SourceOfFund> sourceOfFunds;            //List of source of funds
    private ArrayList<Occupation> occupations;                 //List of occupations
    private String pDocumentSetGUID;           //GUID of the primary document set
    private String sDocumentSetGUID;           //GUID of the secondary document set
    /**
     * Primitive int: 0 when never set, and at most 2147483647 bytes, so a limit above about 2 GiB
     * cannot be held.
     */
    private int maxFileSizeInBytes;             //Maximum file size, in bytes
    private Boolean enableIxsafenLivePhotos;     //Should live photos be enabled?
    private ArrayList<Nationality> nationalities;             //List of nationalities
    private ArrayList<DocumentType> avenuDocTypes;            //List of avenu doc types
    private Boolean enableUsAddressAutoComplete;//Should auto-complete be enabled for US Address fields?
    private ArrayList<RemittanceConfig> remittanceConfigs;
    /**
     * Entries are SenderRelationship id and description pairs.
     */
    private ArrayList<SenderRelationship> senderRelationships;
    /**
     * Entries are ResidentialStatus records, whose ids may be null.
     */
    private ArrayList<ResidentialStatus> customerResidentialStatus;
    /**
     * Boxed like the other switches; null when not set, so a plain if on the getter's result
     * throws NullPointerException through unboxing.
     */
    private Boolean enableInternationalAddressAutoComplete;

    /**
     * Also a boxed Boolean, so null, true and false are three distinct states.
     */
    private Boolean livePhotoIsAlreadyTaken;


    public ArrayList<DocumentType> getAvenuDocTypes() {
        return avenuDocTypes;
    }

    public ArrayList<ResidentialStatus> getCustomerResidentialStatus() {
        return customerResidentialStatus;
    }

    /**
     * Returns null when the flag was never set, so a check such as Boolean.TRUE.equals on the
     * result avoids an unboxing NullPointerException.
     */
    public Boolean getEnableAddressAutoComplete() {
        return enableAddressAutoComplete;
    }
    public Boolean getEnableInternationalAddressAutoComplete() {
        return enableInternationalAddressAutoComplete;
    }

    public Boolean getEnableIxsafenLivePhotos() {
        return enableIxsafenLivePhotos;
    }

    public Boolean getEnableUsAddressAutoComplete() {
        return enableUsAddressAutoComplete;
    }

    public Boolean getLivePhotoIsAlreadyTaken() {
        return livePhotoIsAlreadyTaken;
    }

    /**
     * Example: with a stored value of 5242880 (5 * 1024 * 1024), a 6 MB file's length, a long,
     * compares as larger than this int.
     */
    public int getMaxFileSizeInBytes() {
        return maxFileSizeInBytes;
    }

    public ArrayList<Nationality> getNationalities() {
        return nationalities;
    }

    public ArrayList<Occupation> getOccupations() {
        return occupations;
    }

    public ArrayList<RemittanceConfig> getRemittanceConfigs() {
        return remittanceConfigs;
    }

    public ArrayList<SenderRelationship> getSenderRelationships() {
        return senderRelationships;
    }

    public ArrayList<SourceOfFund> getSourceOfFunds() {
        return sourceOfFunds;
    }

    public ArrayList<DocumentType> getpDocTypes() {
        return pDocTypes;
    }

    public String getpDocumentSetGUID() {
        return pDocumentSetGUID;
    }

    public ArrayList<DocumentType> getsDocTypes() {
        return sDocTypes;
    }

    public String getsDocumentSetGUID() {
        return sDocumentSetGUID;
    }

    /**
     * Second accessor for enableAddressAutoComplete with is-prefix naming; it returns the same
     * possibly-null Boolean as getEnableAddressAutoComplete.
     */
    public Boolean isEnableAddressAutoComplete() {
        return enableAddressAutoComplete;
    }

    /**
     * Stores the caller's list reference; later changes to that list show up through
     * getAvenuDocTypes.
     */
    public void setAvenuDocTypes(ArrayList<DocumentType> avenuDocTypes) {
        this.avenuDocTypes = avenuDocTypes;
    }

    public void setCustomerResidentialStatus(ArrayList<ResidentialStatus> customerResidentialStatus) {
        this.customerResidentialStatus = customerResidentialStatus;
    }

    public void setEnableAddressAutoComplete(Boolean enableAddressAutoComplete) {
        this.enableAddressAutoComplete = enableAddressAutoComplete;
    }
    public void setEnableInternationalAddressAutoComplete(Boolean enableInternationalAddressAutoComplete) {
        this.enableInternationalAddressAutoComplete = enableInternationalAddressAutoComplete;
    }

    public void setEnableIxsafenLivePhotos(Boolean enableIxsafenLivePhotos) {
        this.enableIxsafenLivePhotos = enableIxsafenLivePhotos;
    }

    public void setEnableUsAddressAutoComplete(Boolean enableUsAddressAutoComplete) {
        this.enableUsAddressAutoComplete = enableUsAddressAutoComplete;
    }

    public void setLivePhotoIsAlreadyTaken(Boolean livePhotoIsAlreadyTaken) {
        this.livePhotoIsAlreadyTaken = livePhotoIsAlreadyTaken;
    }

    /**
     * Accepts any int, including 0 or negatives; no range check happens here.
     */
    public void setMaxFileSizeInBytes(int maxFileSizeInBytes) {
        this.maxFileSizeInBytes = maxFileSizeInBytes;
    }

    public void setNationalities(ArrayList<Nationality> nationalities) {
        this.nationalities = nationalities;
    }

    public void setOccupations(ArrayList<Occupation> occupations) {
        this.occupations = occupations;
    }

    public void setRemittanceConfigs(ArrayList<RemittanceConfig> remittanceConfigs) {
        this.remittanceConfigs = remittanceConfigs;
    }

    public void setSenderRelationships(ArrayList<SenderRelationship> senderRelationships) {
        this.senderRelationships = senderRelationships;
    }

    public void setSourceOfFunds(ArrayList<SourceOfFund> sourceOfFunds) {
        this.sourceOfFunds = sourceOfFunds;
    }

    public void setpDocTypes(ArrayList<DocumentType> pDocTypes) {
        this.pDocTypes = pDocTypes;
    }

    public void setpDocumentSetGUID(String pDocumentSetGUID) {
        this.pDocumentSetGUID = pDocumentSetGUID;
    }

    public void setsDocTypes(ArrayList<DocumentType> sDocTypes) {
        this.sDocTypes = sDocTypes;
    }

    public void setsDocumentSetGUID(String sDocumentSetGUID) {
        this.sDocumentSetGUID = sDocumentSetGUID;
    }
}
