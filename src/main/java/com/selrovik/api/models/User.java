/*
 * The account details for sign-up, login and e-mail checks. One class serves all three, so each
 * call sets only the fields it needs. Only userName and password have getters, so they are the
 * only values that can be read back.
 */
package com.selrovik.api.models;

/**
 * The user's account details: the body of sign-up, login and e-mail checks.
 */
public class User extends SystemId {
    private String userName;
    private String password;
    /**
     * The app type, country and state ids are primitive ints, so any that are not set hold 0.
     */
    private int appTypeId;
    private String appVersion;
    private String deviceId;
    /**
     * Text, so leading zeros, as in 0042, are kept.
     */
    private String pin;
    private int countryId;
    private String firstName;
    private String middleName;
    private String lastName;
    private String email;
    private String mobile;
    private String referralCode;
    /**
     * The state is held both as an id and as text. They are set independently, and the class keeps
     * no link between them.
     */
    private int countryStateId;
    private String state;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setAppTypeId(int appTypeId) {
        this.appTypeId = appTypeId;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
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

    public void setEmail(String email) {
        this.email = email;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setReferralCode(String referralCode) {
        this.referralCode = referralCode;
    }

    public void setCountryStateId(int countryStateId) {
        this.countryStateId = countryStateId;
    }

    public void setState(String state) {
        this.state = state;
    }
}
