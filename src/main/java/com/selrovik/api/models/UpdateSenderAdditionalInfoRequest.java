/*
 * Collects the sender's additional details for an update call. The values are built up through
 * setters only and sent as a request body, and nothing in the class reads them back. The fields
 * mix primitive ints, which hold 0 when never set, with Integer fields, which stay null. So a
 * field the caller leaves untouched carries a different value depending on its type.
 */
package com.selrovik.api.models;

/**
 * The sender's additional details, as completed by the customer.
 */
public class UpdateSenderAdditionalInfoRequest extends SystemId {
    private String address;
    private String buildingNo;
    private String city;
    private int countryId;
    private Integer customerId;
    private Integer customerResidentialStatusId;
    /**
     * Plain text here, unlike ProfileUpdate, which converts to and from Date; the caller supplies
     * it already formatted.
     */
    private String dateOfBirth;
    private String email;
    private String firstName;
    private String middleName;
    private String lastName;
    /**
     * This flag is a String, while the other is-flags are numbers; the class does no conversion
     * between them.
     */
    private String isActive;
    /**
     * A primitive int, so it is 0 unless set, while the two flags below are Integer and stay null
     * unless set.
     */
    private int isSenderAddInfoAvailable;
    private Integer isSenderAddInfoRequired;
    private Integer isSenderDocInfoAvailable;
    private String mobile;
    private String nationalId;
    /**
     * Nationality, like country, is a primitive int, so leaving it unset leaves 0 rather than an
     * absent value.
     */
    private int nationalityId;
    private Integer occupationId;
    private String placeOfBirth;
    private String postCode;
    /**
     * Also a primitive int, while the occupation and source-of-fund ids around it are nullable
     * Integers.
     */
    private int relationshipId;
    private Integer sourceOfFundId;
    private String state;
    private String gender;
    /**
     * Kept as the text the caller gives; no upload or check happens here.
     */
    private String profileImage;

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBuildingNo(String buildingNo) {
        this.buildingNo = buildingNo;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public void setCustomerId(Integer customerId) {
        this.customerId = customerId;
    }

    public void setCustomerResidentialStatusId(Integer customerResidentialStatusId) {
        this.customerResidentialStatusId = customerResidentialStatusId;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public void setIsSenderAddInfoAvailable(int isSenderAddInfoAvailable) {
        this.isSenderAddInfoAvailable = isSenderAddInfoAvailable;
    }

    public void setIsSenderAddInfoRequired(Integer isSenderAddInfoRequired) {
        this.isSenderAddInfoRequired = isSenderAddInfoRequired;
    }

    public void setIsSenderDocInfoAvailable(Integer isSenderDocInfoAvailable) {
        this.isSenderDocInfoAvailable = isSenderDocInfoAvailable;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNationalId(String nationalId) {
        this.nationalId = nationalId;
    }

    public void setNationalityId(int nationalityId) {
        this.nationalityId = nationalityId;
    }

    public void setOccupationId(Integer occupationId) {
        this.occupationId = occupationId;
    }

    public void setPlaceOfBirth(String placeOfBirth) {
        this.placeOfBirth = placeOfBirth;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }

    public void setRelationshipId(int relationshipId) {
        this.relationshipId = relationshipId;
    }

    public void setSourceOfFundId(Integer sourceOfFundId) {
        this.sourceOfFundId = sourceOfFundId;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
    }
}
