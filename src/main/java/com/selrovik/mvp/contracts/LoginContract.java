/*
 * Contract for a login screen. The Presenter reads the email and password from the View and runs a
 * login call given to it as an RxJava Single. It also handles token creation, payload preparation
 * and decryption, terms content and saving UserInfo. The View then routes to the PIN, OTP, ID
 * verification, main or reset screens, or shows terms and update dialogs.
 */
package com.selrovik.mvp.contracts;

import com.selrovik.api.models.UserInfo;
import com.selrovik.api.models.WebPageContent;
import com.selrovik.api.models.base.SimpleResponse;

import com.selrovik.selrovik_dev_api.models.base.Response;

import io.reactivex.Single;

public interface LoginContract {

    interface View extends BaseContract.View{

        void startNewPinActivity();

        void startIdVerificationActivity();

        void showError(int message);

        void showError(String message);

        void startResetPassword(String email);

        void disableLoginButton();

        void enableLoginButton();

        void startMainActivity();

        String getEmail();

        String getPassword();

        void onLoginFailed(int message);

        void onLoginFailed(String message);

        void startOtpActivity();

        void showTermsDialog(String description);

        void showAppUpdateDialog(String title, String subTitle);
    }

    interface Presenter extends BaseContract.Presenter{

        void onValidationSuccess();

        /**
         * Takes the call as an RxJava Single wrapping a Retrofit Response, so the HTTP status is
         * available with the SimpleResponse body.
         */
        void login(Single<retrofit2.Response<SimpleResponse>> call);

        void logout();

        void startMigrateOrmUser();

        void getWebPageContents();

        void createToken();

        void setWebPageContent(WebPageContent webPageContent);

        void prepareLoginPayload(String decryptedLoginPayload);

        /**
         * Takes the payload together with a token String, whereas prepareLoginPayload takes a
         * single String.
         */
        void decryptLoginPayload(String decryptedLoginPayload, String sajtoken);

        void saveUserInfo(UserInfo data);
    }
}
