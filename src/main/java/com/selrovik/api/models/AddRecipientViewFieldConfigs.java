/*
 * Groups eleven FieldConfig references under fixed names, each with a plain getter and setter and
 * no logic linking them.
 */
package com.selrovik.api.models;

@SuppressWarnings({"WeakerAccess", "RedundantSuppression"})
public class AddRecipientViewFieldConfigs {

    // No constructor sets these fields, so they all start null and each getter returns null for
    // any entry never set. Callers must check before using a FieldConfig.
    private FieldConfig bankAccountNumber;
    private FieldConfig bankCode;
    private FieldConfig city;
    private FieldConfig country;
    private FieldConfig firstName;
    private FieldConfig lastName;
    private FieldConfig middleName;
    private FieldConfig mmtAccountNumber;
    private FieldConfig mobile;
    private FieldConfig relationship;
    // The name is plural, but this is still a single FieldConfig reference like the other ten, not
    // a list.
    private FieldConfig remittancePurposes;

    public FieldConfig getBankAccountNumber() {
        return bankAccountNumber;
    }

    public FieldConfig getBankCode() {
        return bankCode;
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

    // Setters replace the stored reference without copying it, so later changes to a FieldConfig
    // that was passed in are seen through the matching getter.
    public void setBankAccountNumber(FieldConfig bankAccountNumber) {
        this.bankAccountNumber = bankAccountNumber;
    }

    public void setBankCode(FieldConfig bankCode) {
        this.bankCode = bankCode;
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
