/*
 * Extends SystemId and carries the fields of an OTP exchange: an already encrypted country id and
 * mobile, the user name and id, an OTP type, the code itself and a resend counter. Nothing here
 * encrypts or validates. Every field starts null and is set only through its setter.
 */
package com.selrovik.api.models;

public class OTPRequest extends SystemId{
    /**
     * Stored as given; the class performs no encryption or decryption of these values.
     */
    private String encryptedCountryId;
    private String encryptedMobile;
    /**
     * Boxed Integer, so an unset counter stays null, and Gson's default settings leave it out of
     * the serialized JSON.
     */
    private Integer ormResendMobileVeriOtpCounter;
    private String userName;
    private String userId;
    private Integer userOtpTypeId;
    /**
     * The code is held as a String, which keeps any leading zeros that an int would drop.
     */
    private String loginOTP;

    public String getEncryptedCountryId() {
        return encryptedCountryId;
    }

    public String getEncryptedMobile() {
        return encryptedMobile;
    }

    public String getLoginOTP() {
        return loginOTP;
    }

    public Integer getOrmResendMobileVeriOtpCounter() {
        return ormResendMobileVeriOtpCounter;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public Integer getUserOtpTypeId() {
        return userOtpTypeId;
    }

    public void setEncryptedCountryId(String encryptedCountryId) {
        this.encryptedCountryId = encryptedCountryId;
    }

    public void setEncryptedMobile(String encryptedMobile) {
        this.encryptedMobile = encryptedMobile;
    }

    public void setLoginOTP(String loginOTP) {
        this.loginOTP = loginOTP;
    }

    public void setOrmResendMobileVeriOtpCounter(Integer ormResendMobileVeriOtpCounter) {
        this.ormResendMobileVeriOtpCounter = ormResendMobileVeriOtpCounter;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserOtpTypeId(Integer userOtpTypeId) {
        this.userOtpTypeId = userOtpTypeId;
    }
}
