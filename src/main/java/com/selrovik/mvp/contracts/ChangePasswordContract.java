/*
 * Contract for a password change screen. The Presenter reads the old and new passwords from the
 * View and answers through showError, onPasswordChanged and the update button toggles.
 */
package com.selrovik.mvp.contracts;

public interface ChangePasswordContract {

    interface View extends BaseContract.View{

        String getOldPassword();

        String getNewPassword();

        void showError(String message);

        void showError(int messageId);

        void onPasswordChanged();

        void enableUpdateButton();

        void disableUpdateButton();
    }

    interface Presenter extends BaseContract.Presenter{

        void updatePassword();

    }
}
