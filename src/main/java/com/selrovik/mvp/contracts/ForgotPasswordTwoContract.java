/*
 * Contract for the second reset step. The Presenter sends or resends the reset email for the
 * address the View gives, and the View shows instruction text and the success or failure.
 */
package com.selrovik.mvp.contracts;

public interface ForgotPasswordTwoContract {

    interface View extends BaseContract.View{

        String getEmail();

        void setResetPasswordInstructionsText(String message);

        void onResetRequestSuccess();

        void onResetRequestFailed(String message);

        void onResetRequestFailed(int messageId);
    }

    interface Presenter extends BaseContract.Presenter{

        void sendResetEmail();

        void onResendTextClicked();
    }
}
