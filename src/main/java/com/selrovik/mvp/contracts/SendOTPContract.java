/*
 * Declares the OTP screen contract. The presenter takes the entered code and verifies or resends
 * it. The view exposes error, success, resend-info and navigation callbacks for the presenter to
 * call.
 */
package com.selrovik.mvp.contracts;

public interface SendOTPContract
{
    interface View extends BaseContract.View
    {
        void startNewPinActivity();

        void showError(int message);

        void showError(String message);

        void showSuccessMessage(String message);

        void hideResendInfo();

        void showResendInfo();

        void startLogin();
        
        void setMobile(String mobileNumber);
    }

    interface Presenter extends BaseContract.Presenter
    {
        void setOtp(String otp);

        void verifyOtpLogin();

        void resentOtp();

        void getCustomerByUserId();
    }
}
