package com.selrovik.selrovik_dev_api.models;

/**
 * Holds one FieldConfig per input on the add-recipient form. No field has a default, so any of the
 * ten may be null and must be checked before use.
 */
public class AddRecipientViewFieldConfigs {
    /**
     * 1. Configuration for the bank account number.
     */
    private FieldConfig bankAccountNumber;
    /**
     * 1. Configuration for the city of the recipient.
     */
    private FieldConfig city;
    /**
     * 1. Configuration for the country of the recipient.
     */
    private FieldConfig country;
    /**
     * 1. Configuration for the first name of the recipient.
     */
    private FieldConfig firstName;
    /**
     * 1. Configuration for the last name of the recipient.
     */
    private FieldConfig lastName;
    /**
     * 1. Configuration for the middle name of the recipient.
     */
    private FieldConfig middleName;
    /**
     * 1. Configuration for the MMT account number.
     */
    private FieldConfig mmtAccountNumber;
    /**
     * 1. Configuration for the mobile number of the recipient.
     */
    private FieldConfig mobile;
    /**
     * 1. Configuration for the relationship to the recipient.
     */
    private FieldConfig relationship;
    /**
     * 1. Configuration for the remittance purposes.
     */
    private FieldConfig remittancePurposes;

    /**
     * Getters hand back the stored FieldConfig itself, not a copy, so changes made through a
     * returned object show up here.
     */
    public FieldConfig getBankAccountNumber() {
        return bankAccountNumber;
    }

    public FieldConfig getCity() {
        return city;
    }

    public FieldConfig getCountry() {
        return country;
    }

    public FieldConfig getFirstName() {
        return firstName;
    }

    public FieldConfig getLastName() {
        return lastName;
    }

    public FieldConfig getMiddleName() {
        return middleName;
    }

    public FieldConfig getMmtAccountNumber() {
        return mmtAccountNumber;
    }

    public FieldConfig getMobile() {
        return mobile;
    }

    public FieldConfig getRelationship() {
        return relationship;
    }

    public FieldConfig getRemittancePurposes() {
        return remittancePurposes;
    }

    /**
     * Setters store the reference as given, including null, with no validation.
     */
    public void setBankAccountNumber(FieldConfig bankAccountNumber) {
        this.bankAccountNumber = bankAccountNumber;
    }

    public void setCity(FieldConfig city) {
        this.city = city;
    }

    public void setCountry(FieldConfig country) {
        this.country = country;
    }

    public void setFirstName(FieldConfig firstName) {
        this.firstName = firstName;
    }

    public void setLastName(FieldConfig lastName) {
        this.lastName = lastName;
    }

    public void setMiddleName(FieldConfig middleName) {
        this.middleName = middleName;
    }

    public void setMmtAccountNumber(FieldConfig mmtAccountNumber) {
        this.mmtAccountNumber = mmtAccountNumber;
    }

    public void setMobile(FieldConfig mobile) {
        this.mobile = mobile;
    }

    public void setRelationship(FieldConfig relationship) {
        this.relationship = relationship;
    }

    public void setRemittancePurposes(FieldConfig remittancePurposes) {
        this.remittancePurposes = remittancePurposes;
    }
}
