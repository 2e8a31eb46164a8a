package com.selrovik.api.models;

import com.selrovik.selrovik_dev_api.models.Recipient;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

/**
 * Gson model of a customer record. Every field is a boxed type or a reference, so a key missing
 * from the JSON leaves the field null rather than 0 or false. Callers must check before unboxing
 * any getter except getOrmResendMobileVeriOtpCounter.
 */
public class Customer {

    /**
     * Gson turns this into a Date using whatever date handling its instance has. dateOfBirth below
     * stays as the server's raw text.
     */
    private Date accountCreatedDate;
    private String address;
    private String bankAccountState;
    private String bankCustomerId;
    private String buildingNo;
    /**
     * Boolean rather than boolean, so an absent key reads as null, not false.
     */
    private Boolean canResendOtp;
    private String city;
    private String companyRegistrationNumber;
    private Integer countryId;
    private Integer customerId;
    private Integer customerStateId;
    private Integer customerTypeId;
    /**
     * Kept as raw text; no date parsing or format check happens in this class.
     */
    private String dateOfBirth;
    private String documentType;
    /**
     * Null when the key is absent, not an empty list. The getter hands out this same list object,
     * so changes a caller makes to it show up in this customer.
     */
    private List<Document> documents;
    private String email;
    /**
     * Each encrypted field is its own JSON key. Setting countryId, mobile or the user fields never
     * updates the matching encrypted value, and the reverse is also true.
     */
    private String encryptedCountryId;
    private String encryptedMobile;
    private String encryptedUserId;
    private String encryptedUserName;
    private String firstName;
    /**
     * Gson reads and writes this field under the upper-case key FULLNAME, so renaming the Java
     * field keeps that key. Renaming any unannotated field here changes the key it binds to.
     */
    @SerializedName("FULLNAME")
    private String fullName;
    /**
     * isActive is a String, while the is flags below are Integer. A JSON true or false sent for
     * one of those Integer flags fails parsing instead of becoming 1 or 0.
     */
    private String isActive;
    private Integer isBankIdUnVerified;
    private Integer isEmailVerified;
    private Integer isSecondaryDocAvailable;
    private Integer isSecondaryDocRequired;
    private Integer isSenderAddInfoAvailable;
    private Integer isSenderAddInfoRequired;
    private Integer isSenderDocInfoAvailable;
    private Integer isSenderDocOnBoardedAvailable;
    private Integer isSenderSsnOnBoardedAvailable;
    private String lastName;
    private String middleName;
    private String mobile;
    /**
     * The JSON key keeps the is prefix because Gson binds by field name, even though the accessors
     * drop it as getLocationRequired and setLocationRequired.
     */
    private Boolean isLocationRequired;
    private String nationalId;
    private Integer nationalityId;
    private Integer occupationId;
    private Integer ormMigrationStateId;
    /**
     * The raw value may be null; the getter below reports that as 0.
     */
    private Integer ormResendMobileVeriOtpCounter;
    private String placeOfBirth;
    private String postCode;
    /**
     * Same rule as documents: null when absent, and the getter returns the stored list itself
     * rather than a copy.
     */
    private List<Recipient> recipients;
    /**
     * The field shares its name with its type, so the JSON key is the capitalised SdkCredentials.
     * Inside this class the bare name in an expression means the field, not the type.
     */
    private SdkCredentials SdkCredentials;
    private Integer sourceOfFundId;
    private String state;
    private String tel;
    private Integer userCanSeeBankingTab;

    /**
     * No args constructor for use in serialization
     *
     */
    public Customer() {
    }

    /**
     * 
     * @return
     *     The accountCreatedDate
     */
    public Date getAccountCreatedDate() {
        // Returns the stored Date itself. Date is mutable, so calling setTime on the result
        // changes this customer's value too.
        return accountCreatedDate;
    }

    /**
     * 
     * @param accountCreatedDate
     *     The accountCreatedDate
     */
    public void setAccountCreatedDate(Date accountCreatedDate) {
        // Keeps the caller's Date object, so later changes the caller makes to it show up here.
        this.accountCreatedDate = accountCreatedDate;
    }

    /**
     * 
     * @return
     *     The address
     */
    public String getAddress() {
        return address;
    }

    /**
     * 
     * @param address
     *     The address
     */
    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * 
     * @return
     *     The bankAccountState
     */
    public String getBankAccountState() {
        return bankAccountState;
    }

    /**
     * 
     * @param bankAccountState
     *     The bankAccountState
     */
    public void setBankAccountState(String bankAccountState) {
        this.bankAccountState = bankAccountState;
    }

    /**
     * 
     * @return
     *     The bankCustomerId
     */
    public String getBankCustomerId() {
        return bankCustomerId;
    }

    /**
     * 
     * @param bankCustomerId
     *     The bankCustomerId
     */
    public void setBankCustomerId(String bankCustomerId) {
        this.bankCustomerId = bankCustomerId;
    }

    /**
     * 
     * @return
     *     The buildingNo
     */
    public String getBuildingNo() {
        return buildingNo;
    }

    /**
     * 
     * @param buildingNo
     *     The buildingNo
     */
    public void setBuildingNo(String buildingNo) {
        this.buildingNo = buildingNo;
    }

    /**
     * 
     * @return
     *     The canResendOtp
     */
    public Boolean getCanResendOtp() {
        return canResendOtp;
    }

    /**
     * 
     * @param canResendOtp
     *     The canResendOtp
     */
    public void setCanResendOtp(Boolean canResendOtp) {
        this.canResendOtp = canResendOtp;
    }

    /**
     * 
     * @return
     *     The city
     */
    public String getCity() {
        return city;
    }

    /**
     * 
     * @param city
     *     The city
     */
    public void setCity(String city) {
        this.city = city;
    }

    /**
     * 
     * @return
     *     The companyRegistrationNumber
     */
    public String getCompanyRegistrationNumber() {
        return companyRegistrationNumber;
    }

    /**
     * 
     * @param companyRegistrationNumber
     *     The companyRegistrationNumber
     */
    public void setCompanyRegistrationNumber(String companyRegistrationNumber) {
        this.companyRegistrationNumber = companyRegistrationNumber;
    }

    /**
     * 
     * @return
     *     The countryId
     */
    public Integer getCountryId() {
        return countryId;
    }

    /**
     * 
     * @param countryId
     *     The countryId
     */
    public void setCountryId(Integer countryId) {
        this.countryId = countryId;
    }

    /**
     * 
     * @return
     *     The customerId
     */
    public Integer getCustomerId() {
        return customerId;
    }

    /**
     * 
     * @param customerId
     *     The customerId
     */
    public void setCustomerId(Integer customerId) {
        this.customerId = customerId;
    }

    /**
     * 
     * @return
     *     The customerStateId
     */
    public Integer getCustomerStateId() {
        return customerStateId;
    }

    /**
     * 
     * @param customerStateId
     *     The customerStateId
     */
    public void setCustomerStateId(Integer customerStateId) {
        this.customerStateId = customerStateId;
    }

    /**
     * 
     * @return
     *     The customerTypeId
     */
    public Integer getCustomerTypeId() {
        return customerTypeId;
    }

    /**
     * 
     * @param customerTypeId
     *     The customerTypeId
     */
    public void setCustomerTypeId(Integer customerTypeId) {
        this.customerTypeId = customerTypeId;
    }

    /**
     * 
     * @return
     *     The dateOfBirth
     */
    public String getDateOfBirth() {
        return dateOfBirth;
    }

    /**
     * 
     * @param dateOfBirth
     *     The dateOfBirth
     */
    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    /**
     * 
     * @return
     *     The documentType
     */
    public String getDocumentType() {
        return documentType;
    }

    /**
     * 
     * @param documentType
     *     The documentType
     */
    public void setDocumentType(String documentType) {
        this.documentType = documentType;
    }

    /**
     * 
     * @return
     *     The documents
     */
    public List<Document> getDocuments() {
        return documents;
    }

    /**
     * 
     * @param documents
     *     The documents
     */
    public void setDocuments(List<Document> documents) {
        this.documents = documents;
    }

    /**
     * 
     * @return
     *     The email
     */
    public String getEmail() {
        return email;
    }

    /**
     * 
     * @param email
     *     The email
     */
    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * 
     * @return
     *     The encryptedCountryId
     */
    public String getEncryptedCountryId() {
        return encryptedCountryId;
    }

    /**
     * 
     * @param encryptedCountryId
     *     The encryptedCountryId
     */
    public void setEncryptedCountryId(String encryptedCountryId) {
        this.encryptedCountryId = encryptedCountryId;
    }

    /**
     * 
     * @return
     *     The encryptedMobile
     */
    public String getEncryptedMobile() {
        return encryptedMobile;
    }

    /**
     * 
     * @param encryptedMobile
     *     The encryptedMobile
     */
    public void setEncryptedMobile(String encryptedMobile) {
        this.encryptedMobile = encryptedMobile;
    }

    /**
     * 
     * @return
     *     The encryptedUserId
     */
    public String getEncryptedUserId() {
        return encryptedUserId;
    }

    /**
     * 
     * @param encryptedUserId
     *     The encryptedUserId
     */
    public void setEncryptedUserId(String encryptedUserId) {
        this.encryptedUserId = encryptedUserId;
    }

    /**
     * 
     * @return
     *     The encryptedUserName
     */
    public String getEncryptedUserName() {
        return encryptedUserName;
    }

    /**
     * 
     * @param encryptedUserName
     *     The encryptedUserName
     */
    public void setEncryptedUserName(String encryptedUserName) {
        this.encryptedUserName = encryptedUserName;
    }

    /**
     * 
     * @return
     *     The firstName
     */
    public String getFirstName() {
        return firstName;
    }

    /**
     * 
     * @param firstName
     *     The firstName
     */
    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    /**
     * 
     * @return
     *     The fullName
     */
    public String getFullName() {
        return fullName;
    }

    /**
     * 
     * @param fullName
     *     The FULLNAME
     */
    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    /**
     * 
     * @return
     *     The isActive
     */
    public String getIsActive() {
        return isActive;
    }

    /**
     * 
     * @param isActive
     *     The isActive
     */
    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    /**
     * 
     * @return
     *     The isBankIdUnVerified
     */
    public Integer getIsBankIdUnVerified() {
        return isBankIdUnVerified;
    }

    /**
     * 
     * @param isBankIdUnVerified
     *     The isBankIdUnVerified
     */
    public void setIsBankIdUnVerified(Integer isBankIdUnVerified) {
        this.isBankIdUnVerified = isBankIdUnVerified;
    }

    /**
     * 
     * @return
     *     The isEmailVerified
     */
    public Integer getIsEmailVerified() {
        return isEmailVerified;
    }

    /**
     * 
     * @param isEmailVerified
     *     The isEmailVerified
     */
    public void setIsEmailVerified(Integer isEmailVerified) {
        this.isEmailVerified = isEmailVerified;
    }

    /**
     * 
     * @return
     *     The isSecondaryDocAvailable
     */
    public Integer getIsSecondaryDocAvailable() {
        return isSecondaryDocAvailable;
    }

    /**
     * 
     * @param isSecondaryDocAvailable
     *     The isSecondaryDocAvailable
     */
    public void setIsSecondaryDocAvailable(Integer isSecondaryDocAvailable) {
        this.isSecondaryDocAvailable = isSecondaryDocAvailable;
    }

    /**
     * 
     * @return
     *     The isSecondaryDocRequired
     */
    public Integer getIsSecondaryDocRequired() {
        return isSecondaryDocRequired;
    }

    /**
     * 
     * @param isSecondaryDocRequired
     *     The isSecondaryDocRequired
     */
    public void setIsSecondaryDocRequired(Integer isSecondaryDocRequired) {
        this.isSecondaryDocRequired = isSecondaryDocRequired;
    }

    /**
     * 
     * @return
     *     The isSenderAddInfoAvailable
     */
    public Integer getIsSenderAddInfoAvailable() {
        return isSenderAddInfoAvailable;
    }

    /**
     * 
     * @param isSenderAddInfoAvailable
     *     The isSenderAddInfoAvailable
     */
    public void setIsSenderAddInfoAvailable(Integer isSenderAddInfoAvailable) {
        this.isSenderAddInfoAvailable = isSenderAddInfoAvailable;
    }

    /**
     * 
     * @return
     *     The isSenderAddInfoRequired
     */
    public Integer getIsSenderAddInfoRequired() {
        return isSenderAddInfoRequired;
    }

    /**
     * 
     * @param isSenderAddInfoRequired
     *     The isSenderAddInfoRequired
     */
    public void setIsSenderAddInfoRequired(Integer isSenderAddInfoRequired) {
        this.isSenderAddInfoRequired = isSenderAddInfoRequired;
    }

    /**
     * 
     * @return
     *     The isSenderDocInfoAvailable
     */
    public Integer getIsSenderDocInfoAvailable() {
        return isSenderDocInfoAvailable;
    }

    /**
     * 
     * @param isSenderDocInfoAvailable
     *     The isSenderDocInfoAvailable
     */
    public void setIsSenderDocInfoAvailable(Integer isSenderDocInfoAvailable) {
        this.isSenderDocInfoAvailable = isSenderDocInfoAvailable;
    }

    /**
     * 
     * @return
     *     The isSenderDocOnBoardedAvailable
     */
    public Integer getIsSenderDocOnBoardedAvailable() {
        return isSenderDocOnBoardedAvailable;
    }

    /**
     * 
     * @param isSenderDocOnBoardedAvailable
     *     The isSenderDocOnBoardedAvailable
     */
    public void setIsSenderDocOnBoardedAvailable(Integer isSenderDocOnBoardedAvailable) {
        this.isSenderDocOnBoardedAvailable = isSenderDocOnBoardedAvailable;
    }

    /**
     * 
     * @return
     *     The isSenderSsnOnBoardedAvailable
     */
    public Integer getIsSenderSsnOnBoardedAvailable() {
        return isSenderSsnOnBoardedAvailable;
    }

    /**
     * 
     * @param isSenderSsnOnBoardedAvailable
     *     The isSenderSsnOnBoardedAvailable
     */
    public void setIsSenderSsnOnBoardedAvailable(Integer isSenderSsnOnBoardedAvailable) {
        this.isSenderSsnOnBoardedAvailable = isSenderSsnOnBoardedAvailable;
    }

    /**
     * 
     * @return
     *     The lastName
     */
    public String getLastName() {
        return lastName;
    }

    /**
     * 
     * @param lastName
     *     The lastName
     */
    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    /**
     *
     * @return
     *     The isLocationRequired
     */
    public Boolean getLocationRequired() {
        return isLocationRequired;
    }

    /**
     *
     * @param locationRequired
     *     The isLocationRequired
     */
    public void setLocationRequired(Boolean locationRequired) {
        // The parameter name differs from the field, so the assignment needs no this qualifier.
        isLocationRequired = locationRequired;
    }

    /**
     * 
     * @return
     *     The middleName
     */
    public String getMiddleName() {
        return middleName;
    }

    /**
     * 
     * @param middleName
     *     The middleName
     */
    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    /**
     * 
     * @return
     *     The mobile
     */
    public String getMobile() {
        return mobile;
    }

    /**
     * 
     * @param mobile
     *     The mobile
     */
    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * 
     * @return
     *     The nationalId
     */
    public String getNationalId() {
        return nationalId;
    }

    /**
     * 
     * @param nationalId
     *     The nationalId
     */
    public void setNationalId(String nationalId) {
        this.nationalId = nationalId;
    }

    /**
     * 
     * @return
     *     The nationalityId
     */
    public Integer getNationalityId() {
        return nationalityId;
    }

    /**
     * 
     * @param nationalityId
     *     The nationalityId
     */
    public void setNationalityId(Integer nationalityId) {
        this.nationalityId = nationalityId;
    }

    /**
     * 
     * @return
     *     The occupationId
     */
    public Integer getOccupationId() {
        return occupationId;
    }

    /**
     * 
     * @param occupationId
     *     The occupationId
     */
    public void setOccupationId(Integer occupationId) {
        this.occupationId = occupationId;
    }

    /**
     * 
     * @return
     *     The ormMigrationStateId
     */
    public Integer getOrmMigrationStateId() {
        return ormMigrationStateId;
    }

    /**
     * 
     * @param ormMigrationStateId
     *     The ormMigrationStateId
     */
    public void setOrmMigrationStateId(Integer ormMigrationStateId) {
        this.ormMigrationStateId = ormMigrationStateId;
    }

    /**
     * 
     * @return
     *     The ormResendMobileVeriOtpCounter, or 0 when not set
     */
    public Integer getOrmResendMobileVeriOtpCounter() {
        // A stored null and a stored 0 read back the same. Callers can unbox this result without a
        // null check, but they cannot tell a missing counter from a zero one.
        return (this.ormResendMobileVeriOtpCounter == null) ? 0 : this.ormResendMobileVeriOtpCounter;
    }

    /**
     * 
     * @param ormResendMobileVeriOtpCounter
     *     The ormResendMobileVeriOtpCounter
     */
    public void setOrmResendMobileVeriOtpCounter(Integer ormResendMobileVeriOtpCounter) {
        // Null is accepted and kept as is.
        this.ormResendMobileVeriOtpCounter = ormResendMobileVeriOtpCounter;
    }

    /**
     * 
     * @return
     *     The placeOfBirth
     */
    public String getPlaceOfBirth() {
        return placeOfBirth;
    }

    /**
     * 
     * @param placeOfBirth
     *     The placeOfBirth
     */
    public void setPlaceOfBirth(String placeOfBirth) {
        this.placeOfBirth = placeOfBirth;
    }

    /**
     * 
     * @return
     *     The postCode
     */
    public String getPostCode() {
        return postCode;
    }

    /**
     * 
     * @param postCode
     *     The postCode
     */
    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }

    /**
     * 
     * @return
     *     The recipients
     */
    public List<Recipient> getRecipients() {
        return recipients;
    }

    /**
     * 
     * @param recipients
     *     The recipients
     */
    public void setRecipients(List<Recipient> recipients) {
        this.recipients = recipients;
    }

    /**
     * 
     * @return
     *     The SdkCredentials
     */
    public SdkCredentials getSdkCredentials() {
        // A variable name takes precedence over a type name in an expression, so this returns the
        // field.
        return SdkCredentials;
    }

    /**
     * 
     * @param SdkCredentials
     *     The SdkCredentials
     */
    public void setSdkCredentials(SdkCredentials SdkCredentials) {
        // The parameter shadows the field, so this is required; without it the assignment would
        // only rewrite the parameter.
        this.SdkCredentials = SdkCredentials;
    }

    /**
     * 
     * @return
     *     The sourceOfFundId
     */
    public Integer getSourceOfFundId() {
        return sourceOfFundId;
    }

    /**
     * 
     * @param sourceOfFundId
     *     The sourceOfFundId
     */
    public void setSourceOfFundId(Integer sourceOfFundId) {
        this.sourceOfFundId = sourceOfFundId;
    }

    /**
     * 
     * @return
     *     The state
     */
    public String getState() {
        return state;
    }

    /**
     * 
     * @param state
     *     The state
     */
    public void setState(String state) {
        this.state = state;
    }

    /**
     * 
     * @return
     *     The tel
     */
    public String getTel() {
        return tel;
    }

    /**
     * 
     * @param tel
     *     The tel
     */
    public void setTel(String tel) {
        this.tel = tel;
    }

    /**
     * 
     * @return
     *     The userCanSeeBankingTab
     */
    public Integer getUserCanSeeBankingTab() {
        return userCanSeeBankingTab;
    }

    /**
     * 
     * @param userCanSeeBankingTab
     *     The userCanSeeBankingTab
     */
    public void setUserCanSeeBankingTab(Integer userCanSeeBankingTab) {
        this.userCanSeeBankingTab = userCanSeeBankingTab;
    }
}
