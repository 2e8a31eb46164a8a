/*
 * Declares the reset-password MVP pair. The View yields the new password and an encrypted reset
 * string and toggles the reset button. The Presenter's only action, resetPassword, takes no
 * arguments, so the View's getters are its only declared inputs.
 */
package com.selrovik.mvp.contracts;

public interface ResetPasswordContract {

    interface View extends BaseContract.View {

        String getNewPassword();

        void disableResetButton();

        void enableResetButton();

        void showError(String errorMessage);

        void showError(int errorCode);

        void onPasswordChanged();

        String getResetPswEncryptData();
    }

    interface Presenter extends BaseContract.Presenter {

        void resetPassword();
    }
}
