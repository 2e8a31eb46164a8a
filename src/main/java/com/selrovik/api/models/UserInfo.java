/*
 * Data object for a signed-in user as the API returns it: names, mobile, session token, user,
 * customer, country and branch ids, and several flags, filled by a JSON mapper or by its setters.
 */
package com.selrovik.api.models;

import com.google.gson.annotations.SerializedName;

public class UserInfo {
    /**
     * Gson's annotation maps the JSON key "username" onto userName, so the lowercase n in the key
     * must stay.
     */
    @SerializedName("username")
    private String userName;
    /**
     * Object fields stay null when the response lacks them.
     */
    private String firstName, lastName, middleName, mobile, token, resetPasswordEncryptedData;
    /**
     * Int fields read as 0 when the response omits them; isForcePwdChange is a number here, not a
     * boolean.
     */
    private int userId, customerId, branchCountryId, isForcePwdChange, branchDefaultCashAccountId, branchDefaultCashAccountTypeId, countryId;
    private Integer ormMigrationStateId;
    private boolean encrypt;
    private String branchDefaultCashAccountName;
    /**
     * Kept as a Boolean so a missing value is null rather than false.
     */
    private Boolean isOrmOtpRequired;

    public String getUserName() {
        return userName;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getToken() {
        return token;
    }

    public int getUserId() {
        return userId;
    }

    public int getCustomerId() {
        return customerId;
    }

    public boolean isEncrypt() {
        return encrypt;
    }

    /**
     * Returns the raw int flag, despite the is-prefix; callers compare it to a number.
     */
    public int isForcePwdChange() {
        return isForcePwdChange;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public int getBranchCountryId() {
        return branchCountryId;
    }

    public void setBranchCountryId(int branchCountryId) {
        this.branchCountryId = branchCountryId;
    }

    public void setIsForcePwdChange(int isForcePwdChange) {
        this.isForcePwdChange = isForcePwdChange;
    }

    public void setEncrypt(boolean encrypt) {
        this.encrypt = encrypt;
    }

    public String getResetPasswordEncryptedData() {
        return resetPasswordEncryptedData;
    }

    public void setResetPasswordEncryptedData(String resetPasswordEncryptedData) {
        this.resetPasswordEncryptedData = resetPasswordEncryptedData;
    }

    public Integer getOrmMigrationStateId() {
        return ormMigrationStateId;
    }

    public void setOrmMigrationStateId(Integer ormMigrationStateId) {
        this.ormMigrationStateId = ormMigrationStateId;
    }

    /**
     * Folds null into false, so callers always get a non-null Boolean and can unbox it without a
     * null check.
     */
    public Boolean getOrmOtpRequired() {
        return isOrmOtpRequired != null && isOrmOtpRequired;
    }

    public void setOrmOtpRequired(Boolean ormOtpRequired) {
        isOrmOtpRequired = ormOtpRequired;
    }

    public int getBranchDefaultCashAccountId() {
        return branchDefaultCashAccountId;
    }

    public void setBranchDefaultCashAccountId(int branchDefaultCashAccountId) {
        this.branchDefaultCashAccountId = branchDefaultCashAccountId;
    }

    public int getCountryId() {
        return countryId;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public int getBranchDefaultCashAccountTypeId() {
        return branchDefaultCashAccountTypeId;
    }

    public void setBranchDefaultCashAccountTypeId(int branchDefaultCashAccountTypeId) {
        this.branchDefaultCashAccountTypeId = branchDefaultCashAccountTypeId;
    }

    public String getBranchDefaultCashAccountName() {
        return branchDefaultCashAccountName;
    }

    public void setBranchDefaultCashAccountName(String branchDefaultCashAccountName) {
        this.branchDefaultCashAccountName = branchDefaultCashAccountName;
    }
}
