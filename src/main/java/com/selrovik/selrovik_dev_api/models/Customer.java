/*
 * Holds a customer profile that Gson fills from JSON: contact and address strings, many Integer
 * ids and flags, a Boolean location flag, and lists of Recipient and Document. Only FULLNAME has
 * an explicit JSON key; every other field maps by its own field name. Boxed types are used
 * throughout, so a key missing from the JSON stays null rather than becoming 0 or false. The only
 * accessor that computes anything is getDateOfBirth. It keeps the raw string and parses it on
 * every call, first as a timestamp and then as a day-month-year date, and returns null when
 * neither pattern fits.
 */
package com.selrovik.selrovik_dev_api.models;

import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class Customer {


    //region Fields
    private String address;
    private String buildingNo;
    private String city;
    private String companyRegistrationNumber;
    /**
     * Ids and flags are Integer, not int, so callers must check for null before unboxing, or they
     * get a NullPointerException.
     */
    private Integer countryId;
    private Integer customerId;
    private Integer customerStateId;
    private Integer customerTypeId;
    /**
     * Kept as the raw JSON string. setDateOfBirth takes a String but getDateOfBirth returns a
     * Date, so the stored text is parsed again on each read.
     */
    private String dateOfBirth;

    private String email;
    private String firstName;
    /**
     * The JSON uses an upper-case key. Without this annotation Gson would look for "fullName" and
     * leave the field null.
     */
    @SerializedName("FULLNAME")
    private String fullName;
    private String isActive;
    private Integer isBankIdUnVerified;
    private Integer isSecondaryDocAvailable;
    private Integer isSecondaryDocRequired;
    private Integer isSenderAddInfoAvailable;
    private Integer isSenderAddInfoRequired;
    private Integer isSenderDocInfoAvailable;
    /**
     * With default field naming, Gson reads the JSON key "isLocationRequired", even though the
     * accessors are named getLocationRequired and setLocationRequired.
     */
    private Boolean isLocationRequired;
    private String lastName;
    private String middleName;
    private String mobile;
    private String nationalId;
    private Integer nationalityId;
    private Integer occupationId;
    private Integer ormMigrationStateId;
    private String placeOfBirth;
    private String postCode;

    private Integer sourceOfFundId;
    private String state;
    private String tel;

    /**
     * Both lists are held by reference. The getters and setters pass the same list object in and
     * out, and a missing JSON key leaves them null.
     */
    private List<Recipient> recipients;
    private List<Document> documents;
    //endregion

    //region Getters and Setters
    public String getAddress() {
        return address;
    }

    public String getBuildingNo() {
        return buildingNo;
    }

    public String getCity() {
        return city;
    }

    public String getCompanyRegistrationNumber() {
        return companyRegistrationNumber;
    }

    public Integer getCountryId() {
        return countryId;
    }

    public Integer getCustomerId() {
        return customerId;
    }

    public Integer getCustomerStateId() {
        return customerStateId;
    }

    public Integer getCustomerTypeId() {
        return customerTypeId;
    }

    public Date getDateOfBirth() {
        if(dateOfBirth == null){
            return null;
        }
        // First pattern, for example "1990-03-15T00:00:00.000Z". The Z is a quoted literal, not a
        // zone, so the time is read in the device's default time zone. A new formatter is made on
        // every call, so no parse state is shared between calls.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
        try {
            // parse reads from the start of the text and ignores anything after the match. The
            // formatter is lenient by default, so an out-of-range part rolls over instead of
            // failing; month 13, for example, becomes January of the next year.
            return simpleDateFormat.parse(dateOfBirth);
        } catch (ParseException e) {
            // MMM uses English month names here, so an abbreviation such as "Mar" parses
            // whatever the device locale is.
            simpleDateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH);
            // Second pattern: "15-Mar-1990" parses to 15 March 1990 at midnight, local time.
            try {
                return simpleDateFormat.parse(dateOfBirth);
            } catch (ParseException ex) {
                // If both patterns fail, the error is only printed, and control falls through to
                // return null.
                ex.printStackTrace();
            }
        }
        // Reached only when neither pattern matched, so a malformed date reads the same as a
        // missing one.
        return null;
    }

    /**
     * Returns the stored list itself, so changes made through it show in this Customer.
     */
    public List<Document> getDocuments() {
        return documents;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getFullName() {
        return fullName;
    }

    public String getIsActive() {
        return isActive;
    }

    public Integer getIsBankIdUnVerified() {
        return isBankIdUnVerified;
    }



    public Integer getIsSecondaryDocAvailable() {
        return isSecondaryDocAvailable;
    }

    public Integer getIsSecondaryDocRequired() {
        return isSecondaryDocRequired;
    }

    public Integer getIsSenderAddInfoAvailable() {
        return isSenderAddInfoAvailable;
    }

    public Integer getIsSenderAddInfoRequired() {
        return isSenderAddInfoRequired;
    }

    public Integer getIsSenderDocInfoAvailable() {
        return isSenderDocInfoAvailable;
    }

    public String getLastName() {
        return lastName;
    }

    /**
     * May return null when the JSON had no such key, so callers should not unbox it directly.
     */
    public Boolean getLocationRequired() {
        return isLocationRequired;
    }

    public String getMiddleName() {
        return middleName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNationalId() {
        return nationalId;
    }

    public Integer getNationalityId() {
        return nationalityId;
    }

    public Integer getOccupationId() {
        return occupationId;
    }

    public Integer getOrmMigrationStateId() {
        return ormMigrationStateId;
    }

    public String getPlaceOfBirth() {
        return placeOfBirth;
    }

    public String getPostCode() {
        return postCode;
    }

    public List<Recipient> getRecipients() {
        return recipients;
    }

    public Integer getSourceOfFundId() {
        return sourceOfFundId;
    }

    public String getState() {
        return state;
    }

    public String getTel() {
        return tel;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBuildingNo(String buildingNo) {
        this.buildingNo = buildingNo;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCompanyRegistrationNumber(String companyRegistrationNumber) {
        this.companyRegistrationNumber = companyRegistrationNumber;
    }

    public void setCountryId(Integer countryId) {
        this.countryId = countryId;
    }

    public void setCustomerId(Integer customerId) {
        this.customerId = customerId;
    }

    public void setCustomerStateId(Integer customerStateId) {
        this.customerStateId = customerStateId;
    }

    public void setCustomerTypeId(Integer customerTypeId) {
        this.customerTypeId = customerTypeId;
    }

    /**
     * The string is stored without checks; a bad value shows up only later, as null from
     * getDateOfBirth.
     */
    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setDocuments(List<Document> documents) {
        this.documents = documents;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public void setIsBankIdUnVerified(Integer isBankIdUnVerified) {
        this.isBankIdUnVerified = isBankIdUnVerified;
    }

    public void setIsSecondaryDocAvailable(Integer isSecondaryDocAvailable) {
        this.isSecondaryDocAvailable = isSecondaryDocAvailable;
    }

    public void setIsSecondaryDocRequired(Integer isSecondaryDocRequired) {
        this.isSecondaryDocRequired = isSecondaryDocRequired;
    }

    public void setIsSenderAddInfoAvailable(Integer isSenderAddInfoAvailable) {
        this.isSenderAddInfoAvailable = isSenderAddInfoAvailable;
    }

    public void setIsSenderAddInfoRequired(Integer isSenderAddInfoRequired) {
        this.isSenderAddInfoRequired = isSenderAddInfoRequired;
    }

    public void setIsSenderDocInfoAvailable(Integer isSenderDocInfoAvailable) {
        this.isSenderDocInfoAvailable = isSenderDocInfoAvailable;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setLocationRequired(Boolean locationRequired) {
        isLocationRequired = locationRequired;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNationalId(String nationalId) {
        this.nationalId = nationalId;
    }

    public void setNationalityId(Integer nationalityId) {
        this.nationalityId = nationalityId;
    }

    public void setOccupationId(Integer occupationId) {
        this.occupationId = occupationId;
    }

    public void setOrmMigrationStateId(Integer ormMigrationStateId) {
        this.ormMigrationStateId = ormMigrationStateId;
    }

    public void setPlaceOfBirth(String placeOfBirth) {
        this.placeOfBirth = placeOfBirth;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }

    /**
     * Stores the caller's list reference without copying it.
     */
    public void setRecipients(List<Recipient> recipients) {
        this.recipients = recipients;
    }

    public void setSourceOfFundId(Integer sourceOfFundId) {
        this.sourceOfFundId = sourceOfFundId;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }
    //endregion
}
