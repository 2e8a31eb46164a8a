/*
 * Contract for a password reset request. After validation succeeds, the Presenter reads the email
 * from the View and reports success or failure by message text or id, toggling the send button.
 */
package com.selrovik.mvp.contracts;

public interface ForgotPasswordContract {

    interface View extends BaseContract.View{

        String getEmail();

        void onResetRequestSuccess();

        void onResetRequestFailed(String message);

        void onResetRequestFailed(int messageId);

        void disableSendButton();

        void enableSendButton();
    }

    interface Presenter extends BaseContract.Presenter{

        void onValidationSuccess();
    }
}
