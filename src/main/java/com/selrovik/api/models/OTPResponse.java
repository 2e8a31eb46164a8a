/*
 * Response that reports whether another code may be sent, the current resend counter and an OTP
 * id. Each value is null when the JSON leaves it out.
 */
package com.selrovik.api.models;

public class OTPResponse {
    /**
     * Boxed Boolean, so it is null when absent; using getCanResendOtp() directly in an if-test
     * would then throw a NullPointerException on unboxing.
     */
    private Boolean canResendOtp;
    private Integer ormResendMobileVeriOtpCounter;
    private Integer userOtpId;

    public Boolean getCanResendOtp() {
        return canResendOtp;
    }

    public Integer getOrmResendMobileVeriOtpCounter() {
        return ormResendMobileVeriOtpCounter;
    }

    public Integer getUserOtpId() {
        return userOtpId;
    }

    public void setCanResendOtp(Boolean canResendOtp) {
        this.canResendOtp = canResendOtp;
    }

    public void setOrmResendMobileVeriOtpCounter(Integer ormResendMobileVeriOtpCounter) {
        this.ormResendMobileVeriOtpCounter = ormResendMobileVeriOtpCounter;
    }

    public void setUserOtpId(Integer userOtpId) {
        this.userOtpId = userOtpId;
    }
}
