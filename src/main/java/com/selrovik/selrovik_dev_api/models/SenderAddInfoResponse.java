/*
 * Carries the reference data for the sender details step: lists of nationalities, occupations,
 * relationships, sources of funds and remittance configs. It also holds two document type lists,
 * each with its own set GUID, and a maximum file size. It is a plain getter and setter holder with
 * no logic and no Parcelable support. Nothing in the class links either GUID to either document
 * list; callers pair them.
 */
package com.selrovik.selrovik_dev_api.models;

import java.util.ArrayList;

public class SenderAddInfoResponse {

    private ArrayList<Nationality> nationalities;
    private ArrayList<Occupation> occupations;
    private ArrayList<SenderRelationship> senderRelationships;
    private ArrayList<SourceOfFund> sourceOfFunds;
    /**
     * The p and s document type lists and their GUID strings are four independent fields, and none
     * of them is checked or filled in by this class.
     */
    private ArrayList<DocumentType> pDocTypes;
    private String pDocumentSetGUID;
    private ArrayList<DocumentType> sDocTypes;
    private String sDocumentSetGUID;
    private ArrayList<RemittanceConfig> remittanceConfigs;

    public int getMaxFileSizeInBytes() {
        return maxFileSizeInBytes;
    }

    public void setMaxFileSizeInBytes(int maxFileSizeInBytes) {
        this.maxFileSizeInBytes = maxFileSizeInBytes;
    }

    /**
     * Declared after its accessors, but the getter works the same wherever the field sits. Left
     * unset, it stays 0.
     */
    private int maxFileSizeInBytes;

    public ArrayList<Nationality> getNationalities() {
        return nationalities;
    }

    public void setNationalities(ArrayList<Nationality> nationalities) {
        this.nationalities = nationalities;
    }

    public ArrayList<Occupation> getOccupations() {
        return occupations;
    }

    public void setOccupations(ArrayList<Occupation> occupations) {
        this.occupations = occupations;
    }

    public ArrayList<RemittanceConfig> getRemittanceConfigs() {
        return remittanceConfigs;
    }

    public void setRemittanceConfigs(ArrayList<RemittanceConfig> remittanceConfigs) {
        this.remittanceConfigs = remittanceConfigs;
    }

    public ArrayList<SenderRelationship> getSenderRelationships() {
        return senderRelationships;
    }

    public void setSenderRelationships(ArrayList<SenderRelationship> senderRelationships) {
        this.senderRelationships = senderRelationships;
    }

    public ArrayList<SourceOfFund> getSourceOfFunds() {
        return sourceOfFunds;
    }

    public void setSourceOfFunds(ArrayList<SourceOfFund> sourceOfFunds) {
        this.sourceOfFunds = sourceOfFunds;
    }

    public ArrayList<DocumentType> getpDocTypes() {
        return pDocTypes;
    }

    public void setpDocTypes(ArrayList<DocumentType> pDocTypes) {
        this.pDocTypes = pDocTypes;
    }

    public String getpDocumentSetGUID() {
        return pDocumentSetGUID;
    }

    public void setpDocumentSetGUID(String pDocumentSetGUID) {
        this.pDocumentSetGUID = pDocumentSetGUID;
    }

    public ArrayList<DocumentType> getsDocTypes() {
        return sDocTypes;
    }

    public void setsDocTypes(ArrayList<DocumentType> sDocTypes) {
        this.sDocTypes = sDocTypes;
    }

    public String getsDocumentSetGUID() {
        return sDocumentSetGUID;
    }

    public void setsDocumentSetGUID(String sDocumentSetGUID) {
        this.sDocumentSetGUID = sDocumentSetGUID;
    }
}
