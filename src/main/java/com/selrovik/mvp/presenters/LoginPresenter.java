/*
 * Drives the login screen. Passing validation requests a token. If the server marks that token for
 * encryption, the credentials are encrypted with it before being sent in the login request. The
 * login response payload is then decrypted with the stored encryption key, and the user it carries
 * is saved into AccessPreferences. Flags on that user send the view to password reset, OTP, the
 * terms dialog, ID verification or new PIN setup. The terms route fetches the "terms" page and
 * picks the content that matches the stored country. Logout and startMigrateOrmUser are also sent
 * from here. Every request runs on an IO thread, reports on the main thread, and is held in one
 * CompositeDisposable that is disposed on detach.
 */
package com.selrovik.mvp.presenters;

import android.util.Base64;

import preferences.AccessPreferences;

import com.selrovik.api.models.CreateToken;
import com.selrovik.api.models.CreateTokenResponse;
import com.selrovik.api.models.LoginResponse;
import com.selrovik.api.models.LogoutResponse;
import com.selrovik.api.models.MigrateOrmUserResponse;
import com.selrovik.api.models.SystemId;
import com.selrovik.api.models.User;
import com.selrovik.api.models.UserInfo;
import com.selrovik.api.models.WebPage;
import com.selrovik.api.models.WebPageContent;
import com.selrovik.api.models.base.EncryptedRequest;
import com.selrovik.api.models.base.Error;
import com.selrovik.api.models.base.Request;
import com.selrovik.selrovik_dev_api.models.base.Response;
import com.selrovik.api.models.base.SimpleResponse;
import com.selrovik.api.services.ApiService;
import com.selrovik.application.AppMain;
import com.selrovik.mvp.contracts.LoginContract;
import com.selrovik.remit.R;
import com.selrovik.utils.Tools;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;
import scheduler.MainThreadScheduler;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Date;

public class LoginPresenter implements LoginContract.Presenter {
    private final LoginContract.View view;
    private final AccessPreferences accessPreferences;
    /**
     * apiService talks to the API host for token, login, logout and migration calls, while
     * assetsApiService reads page content from the assets server.
     */
    private final ApiService apiService;
    private final ApiService assetsApiService;
    private final CompositeDisposable compositeDisposable;

    public LoginPresenter(LoginContract.View view, AccessPreferences accessPreferences) {
        this.view = view;
        this.accessPreferences = accessPreferences;
        this.apiService = AppMain.getApiClient().connectApi().create(ApiService.class);
        this.assetsApiService = AppMain.getApiClient().connectAssetsServer().create(ApiService.class);
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void onViewAttached() {
        // The login button is disabled on every attach, and nothing in this presenter enables it
        // again.
        view.disableLoginButton();
    }

    @Override
    public void onViewDetached() {
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }

    @Override
    public void onValidationSuccess() {
        // Passing validation starts the chain that runs createToken, then prepareLoginPayload,
        // then login, then decryptLoginPayload, then saveUserInfo.
        createToken();
    }

    @Override
    public void createToken() {
        CreateToken createToken = new CreateToken();
        createToken.setUserName(view.getEmail());
        // The first argument is built by Tools.encryptValue from a fixed string plus the operation
        // name, and the login calls use the same pattern with "login". The request body carries
        // only the email.
        compositeDisposable.add(
                apiService.createToken(Tools.encryptValue("KwYCDAEEexBVFoAwQLhIIUg", "createToken"),
                        new Request<>(createToken))
                        .subscribeOn(Schedulers.io())
                        .observeOn(MainThreadScheduler.mainThread())
                        .subscribeWith(new DisposableSingleObserver<Response<CreateTokenResponse>>() {
                            @Override
                            protected void onStart() {
                                super.onStart();
                                view.showProgressBar();
                            }

                            @Override
                            public void onSuccess(Response<CreateTokenResponse> createTokenResponse) {
                                view.hideProgressBar();
                                // A server-reported error ends the chain with its message, and no
                                // login request is sent.
                                if (createTokenResponse.hasError()) {
                                    view.onLoginFailed(createTokenResponse.getErrorMessage());
                                } else {
                                    // Only the first result is read. Its token is passed on only
                                    // when the payload exists, the result list is non-empty and
                                    // that result is flagged isEncrypt. Otherwise null is passed,
                                    // which reaches the plain Request branch whenever
                                    // Tools.encryptObject returns null.
                                    if (createTokenResponse.getPayload() != null && !Tools.emptyList(createTokenResponse.getPayload().getResult()) && createTokenResponse.getPayload().getResult().get(0).isEncrypt())
                                        prepareLoginPayload(createTokenResponse.getPayload().getResult().get(0).getToken());
                                    else
                                        prepareLoginPayload(null);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                view.hideProgressBar();
                                // Uses a generic string resource when the throwable carries no
                                // message. Otherwise it shows the raw message.
                                if (Tools.empty(e.getLocalizedMessage())) {
                                    view.showError(R.string.unhandled_exception);
                                } else {
                                    view.showError(e.getLocalizedMessage());
                                }
                            }
                        }));
    }

    @Override
    public void prepareLoginPayload(String token) {
        // The session is cleared before the request is built, so whatever clearSession removes is
        // already gone even if the login then fails.
        accessPreferences.clearSession();
        User user = new User();
        user.setUserName(view.getEmail());
        user.setPassword(view.getPassword());
        user.setAppTypeId(3);
        user.setAppVersion("2.7.7");

        // Both branches send the same User, one wrapped as an EncryptedRequest and one as a plain
        // Request, and both go through login() so the response is handled once.
        String encryptedPayload = Tools.encryptObject(token, User.class, user);
        if (encryptedPayload != null) {
            login(apiService.login(Tools.encryptValue("KwYCDAEEexBVFoAwQLhIIUg", "login"),
                    new EncryptedRequest(encryptedPayload)));
        } else {
            login(apiService.login(Tools.encryptValue("KwYCDAEEexBVFoAwQLhIIUg", "login"), new Request<>(user)));
        }
    }

    @Override
    public void decryptLoginPayload(String payload, String token) {
        // The key used here is whatever login() passes, which is the stored encryption key and not
        // the token from createToken. A null result or a response without a user ends in
        // login_failed.
        LoginResponse loginResponse = Tools.decryptObject(token, LoginResponse.class, payload);
        if (loginResponse != null && loginResponse.getUser() != null)
            saveUserInfo(loginResponse.getUser());
        else
            view.onLoginFailed(R.string.login_failed);
    }

    @Override
    public void login(Single<retrofit2.Response<SimpleResponse>> request) {
        compositeDisposable.add(
                request
                        .subscribeOn(Schedulers.io())
                        .observeOn(MainThreadScheduler.mainThread())
                        .subscribeWith(new DisposableSingleObserver<retrofit2.Response<SimpleResponse>>() {
                            @Override
                            protected void onStart() {
                                super.onStart();
                                view.showProgressBar();
                            }

                            @Override
                            public void onSuccess(retrofit2.Response<SimpleResponse> responseResponse) {
                                view.hideProgressBar();
                                // There are three outcomes. A non-2xx status or a null body gives
                                // login_failed. An error in the body gives either the update
                                // dialog or the error message. Anything else has its payload
                                // decrypted.
                                if (responseResponse.isSuccessful() && responseResponse.body() != null) {
                                    if (responseResponse.body().hasError()) {
                                        ArrayList<Error> errorList = responseResponse.body().getError();
                                        // Both bounds are exclusive, so only codes 132, 133 and
                                        // 134 open the update dialog, using the title and message
                                        // of the first error. For example, 131 or 135 falls
                                        // through to onLoginFailed with the body's message.
                                        int err_code = Tools.isErrorExist(errorList);
                                        if (err_code > 131 && err_code < 135) {
                                            view.showAppUpdateDialog(errorList.get(0).getTitle(), errorList.get(0).getMessage());
                                        } else
                                            view.onLoginFailed(responseResponse.body().getErrorMessage());
                                    } else {
                                        // The body's payload is an encrypted string, and it is
                                        // decrypted with the key currently held in
                                        // accessPreferences.
                                        decryptLoginPayload(responseResponse.body().getPayload(), accessPreferences.getEncryptionKey());
                                    }
                                } else {
                                    view.onLoginFailed(R.string.login_failed);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                view.hideProgressBar();
                                // Every exception maps to login_failed here, whereas createToken
                                // shows the throwable's own message.
                                view.onLoginFailed(R.string.login_failed);
                            }
                        }));
    }

    @Override
    public void logout() {
        // An encrypted SystemId is the whole logout body. If encryption returns null, no request
        // is sent and logout_failed is shown.
        String encryptedPayload = Tools.encryptObject(accessPreferences.getEncryptionKey(), SystemId.class, new SystemId());
        if (encryptedPayload != null) {
            compositeDisposable.add(
                    apiService.logout(new EncryptedRequest(encryptedPayload))
                            .subscribeOn(Schedulers.io())
                            .observeOn(MainThreadScheduler.mainThread())
                            .subscribeWith(new DisposableSingleObserver<Response<LogoutResponse>>() {
                                @Override
                                protected void onStart() {
                                    super.onStart();
                                    view.showProgressBar();
                                }

                                @Override
                                public void onSuccess(Response<LogoutResponse> logoutResponseResponse) {
                                    view.hideProgressBar();
                                    if (logoutResponseResponse.hasError()) {
                                        view.showError(logoutResponseResponse.getErrorMessage());
                                    } else {
                                        // Success requires a payload with a non-empty result. Only
                                        // then are all preferences cleared and the main activity
                                        // started. Otherwise the stored session is kept and
                                        // logout_failed is shown.
                                        if (logoutResponseResponse.getPayload() != null && !Tools.emptyList(logoutResponseResponse.getPayload().getResult())) {
                                            accessPreferences.clear();
                                            view.startMainActivity();
                                        } else {
                                            view.showError(R.string.logout_failed);
                                        }
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    view.hideProgressBar();
                                    view.showError(R.string.logout_failed);
                                }
                            })
            );
        } else {
            view.showError(R.string.logout_failed);
        }
    }

    @Override
    public void saveUserInfo(UserInfo userInfo) {
        // A null user is ignored: nothing is stored and the view is not moved.
        if (userInfo == null)
            return;
        // The logged-in flag is set before branching, so it is true even on the forced-reset
        // route, which stores no other user fields.
        accessPreferences.setLoggedIn(true);
        // Only the value 1 forces a password reset, and the reset screen receives the encrypted
        // reset data from the user.
        if (userInfo.isForcePwdChange() == 1) {
            view.startResetPassword(userInfo.getResetPasswordEncryptedData());
        } else {
            accessPreferences.setPinEnabled(true);
            accessPreferences.setUserId(userInfo.getUserId());
            accessPreferences.setBranchDefaultCashAccountId(userInfo.getBranchDefaultCashAccountId());
            accessPreferences.setCountryId(userInfo.getCountryId());
            // This equals System.currentTimeMillis(), the current time in epoch milliseconds.
            accessPreferences.setLastLoginTime(new Date(System.currentTimeMillis()).getTime());
            accessPreferences.setLockType(AccessPreferences.LockType.PIN);
            // The OTP requirement is checked before the migration state. After that, state 1 opens
            // the terms fetch, state 2 opens ID verification, and null or any other value opens
            // new PIN setup. The boxed getters are null-checked first because unboxing null throws
            // NullPointerException.
            if (userInfo.getOrmOtpRequired() != null && userInfo.getOrmOtpRequired()) {
                this.view.startOtpActivity();
            } else {
                if (userInfo.getOrmMigrationStateId() != null && userInfo.getOrmMigrationStateId() == 1) {
                    this.getWebPageContents();
                } else if (userInfo.getOrmMigrationStateId() != null && userInfo.getOrmMigrationStateId() == 2) {
                    this.view.startIdVerificationActivity();
                } else {
                    this.view.startNewPinActivity();
                }
            }
        }
    }

    @Override
    public void getWebPageContents() {
        compositeDisposable.add(
                this.assetsApiService.getWebPageContents("terms")
                        .subscribeOn(Schedulers.io())
                        .observeOn(MainThreadScheduler.mainThread())
                        .subscribeWith(
                                new DisposableSingleObserver<WebPage>() {
                                    @Override
                                    protected void onStart() {
                                        super.onStart();
                                        view.showProgressBar();
                                    }

                                    @Override
                                    public void onSuccess(WebPage webPage) {
                                        view.hideProgressBar();
                                        WebPageContent defaultWebPageContent = null;
                                        // Returns on the first content whose sendingCountryId
                                        // matches the stored country. A content with id 0 is kept
                                        // as the fallback, and if there are several, the last one
                                        // wins. For example, with stored country 5, contents [0,
                                        // 7] use the 0 entry and [0, 5] use the 5 entry. If
                                        // neither exists, null is passed on and an error is shown.
                                        for (WebPageContent webPageContent : webPage.getContents()) {
                                            if (webPageContent.getSendingCountryId() == accessPreferences.getCountryId()) {
                                                setWebPageContent(webPageContent);
                                                return;
                                            } else if (webPageContent.getSendingCountryId() == 0) {
                                                defaultWebPageContent = webPageContent;
                                            }
                                        }

                                        setWebPageContent(defaultWebPageContent);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        view.hideProgressBar();
                                        view.showError(R.string.error_fetch_web_page_contents);
                                    }
                                }
                        ));
    }

    @Override
    public void setWebPageContent(WebPageContent termsAndConditionsWebPageContent) {
        if (termsAndConditionsWebPageContent != null && !Tools.empty(termsAndConditionsWebPageContent.getPageContent())) {
            // The page text is turned into bytes with the platform default charset, which is UTF-8
            // on Android, and Base64-encoded with the trailing '=' characters dropped. For
            // example, "ab" becomes YWI.
            String enBase64 = Base64.encodeToString(termsAndConditionsWebPageContent.getPageContent().getBytes(), Base64.NO_PADDING);
            view.showTermsDialog(enBase64);
        } else {
            view.showError(R.string.error_fetch_web_page_contents);
        }
    }

    @Override
    public void startMigrateOrmUser() {
        // Unlike logout, this sends the SystemId in a plain Request without encryption.
        SystemId systemId = new SystemId();
        compositeDisposable.add(
                apiService.startMigrateOrmUser(new Request<>(systemId))
                        .subscribeOn(Schedulers.io())
                        .observeOn(MainThreadScheduler.mainThread())
                        .subscribeWith(
                                new DisposableSingleObserver<Response<MigrateOrmUserResponse>>() {
                                    @Override
                                    protected void onStart() {
                                        super.onStart();
                                        LoginPresenter.this.view.showProgressBar();
                                    }

                                    @Override
                                    public void onSuccess(Response<MigrateOrmUserResponse> migrateOrmUserResponseResponse) {
                                        LoginPresenter.this.view.hideProgressBar();
                                        if (migrateOrmUserResponseResponse.hasError()) {
                                            LoginPresenter.this.view.showError(migrateOrmUserResponseResponse.getErrorMessage());
                                        } else {
                                            if (migrateOrmUserResponseResponse.getPayload() != null && !Tools.emptyList(migrateOrmUserResponseResponse.getPayload().getResult())) {
                                                // Only isOrmUserMigrated == 1 triggers logout. Any
                                                // other value ends with the progress bar hidden and
                                                // no message.
                                                if (migrateOrmUserResponseResponse.getPayload().getResult().get(0).getIsOrmUserMigrated() == 1) {
                                                    // logout encrypts with the stored key and, on
                                                    // success, clears the preferences and returns to the
                                                    // main activity.
                                                    LoginPresenter.this.logout();
                                                }
                                            } else {
                                                LoginPresenter.this.view.showError(R.string.migration_failed);
                                            }
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        LoginPresenter.this.view.hideProgressBar();
                                        LoginPresenter.this.view.showError(R.string.migration_failed);
                                    }
                                }
                        ));
    }
}
