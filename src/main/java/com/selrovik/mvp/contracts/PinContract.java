/*
 * Declares the PIN screen's MVP pair. The View gives the presenter the entered PIN and a matching
 * PIN, a title resource id, a session-expired flag, a local device id and a biometric flag. It
 * also shows dialogs and errors and opens the next screens. The Presenter takes PIN-entry,
 * biometric and reset events and runs the login, logout, token and page-content steps. Login and
 * logout receive their request as an RxJava Single that the caller supplies.
 */
package com.selrovik.mvp.contracts;

import com.selrovik.api.models.LogoutResponse;
import com.selrovik.api.models.UserInfo;
import com.selrovik.api.models.WebPageContent;
import com.selrovik.selrovik_dev_api.models.base.Response;
import com.selrovik.api.models.base.SimpleResponse;


import io.reactivex.Single;

public interface PinContract {

    interface View extends BaseContract.View {

        String getPin();

        String getMatchingPin();

        int getTitleId();

        boolean isSessionExpired();

        String getLocalDeviceId();

        boolean isBiometric();

        void getBiometric();

        void hideBackButton();

        void showError(int msgResId);

        void showError(String msg);

        void showAppUpdateDialog(String title, String message);

        void showTermsDialog(String content);

        void startIdVerificationActivity();

        void startDashboardActivity();

        void startConfirmPinActivity();

        void startEnableBiometricActivity();

        void startMainActivity();

        void showAlertMsg(int errorMessage);

        void showLoginWithBiometric();

        void showResetSection();
    }

    interface Presenter extends BaseContract.Presenter {

        void onPinEntered();

        /**
         * The caller builds the request Single before passing it in. Login's Single wraps a
         * retrofit2 Response of SimpleResponse, while logout's uses the project's own Response
         * type of LogoutResponse, so the two cannot be swapped.
         */
        void login(Single<retrofit2.Response<SimpleResponse>> setVisibilityCallBack);

        void saveUserInfo(UserInfo responseObj);

        void startMigrateOrmUser();

        void setWebPageContent(WebPageContent webPageContent);

        void getWebPageContents();

        void logout(Single<Response<LogoutResponse>> logoutObservable);

        void prepareLogoutPayload();

        void onBiometricAuthenticated();

        boolean isBiometricAuthenticated();

        void onResetPinClicked();

        void prepareLoginPayload(String pin);

        void decryptLoginWithPinPayload(String encryptedData, String IV);

        void createToken();

    }

}
