/*
 * Drives the PIN screen, which serves three modes chosen by the view's title id: entering an
 * existing PIN, creating a new one and confirming it. A login first requests a token for the
 * stored device id. It then sends the device id, the customer's email and, unless biometric login
 * applies, the PIN, encrypted with the token when the server flags one. A successful reply is
 * decrypted and stored in preferences, and then routes to the terms dialog, identity verification
 * or the dashboard. Setting a PIN, logging out (which is how the PIN is reset) and migration
 * follow the same pattern. That pattern is optional encryption with a plain fallback, a request on
 * an IO thread and results on the main thread, with every subscription held in one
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
import com.selrovik.api.models.SetPin;
import com.selrovik.api.models.Success;
import com.selrovik.api.models.SystemId;
import com.selrovik.api.models.User;
import com.selrovik.api.models.UserInfo;
import com.selrovik.api.models.WebPage;
import com.selrovik.api.models.WebPageContent;
import com.selrovik.api.models.base.EncryptedRequest;
import com.selrovik.api.models.base.Request;
import com.selrovik.selrovik_dev_api.models.base.Response;
import com.selrovik.api.models.base.SimpleResponse;
import com.selrovik.api.services.ApiService;
import com.selrovik.application.AppMain;
import com.selrovik.mvp.contracts.PinContract;
import com.selrovik.remit.R;
import com.selrovik.utils.Tools;

import java.util.ArrayList;
import java.util.Date;

import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Single;
import scheduler.MainThreadScheduler;
import io.reactivex.disposables.CompositeDisposable;

public class PinPresenter implements PinContract.Presenter {
    private final PinContract.View view;
    private final ApiService apiService;
    /**
     * Same service interface bound to the assets server; only the terms page request uses it.
     */
    private final ApiService assetsApiService;
    private final AccessPreferences appPrefs;
    private final CompositeDisposable disposables;
    /**
     * Set to false by onPinEntered or true by onBiometricAuthenticated just before createToken. It
     * is read later, in prepareLoginPayload, after the token reply arrives, so it must be set
     * before the token request starts.
     */
    private boolean isFromBiometric;

    public PinPresenter(final PinContract.View view, final AccessPreferences appPrefs) {
        this.view = view;
        this.appPrefs = appPrefs;
        apiService = AppMain.getApiClient().connectApi().create(ApiService.class);
        assetsApiService = AppMain.getApiClient().connectAssetsServer().create(ApiService.class);
        disposables = new CompositeDisposable();
    }

    @Override
    public void onViewAttached() {
        // An expired session shows its message and also suppresses the automatic biometric prompt
        // below, while the biometric login option is still shown.
        if(view.isSessionExpired()){
            view.showError(R.string.message_session_expired);
        }
        // The reset section and biometric options appear only in enter-PIN mode; the create and
        // confirm modes show neither.
        if(view.getTitleId() == R.string.enter_pin){
            view.showResetSection();
            if(isBiometricAuthenticated()){
                if(!view.isSessionExpired()){
                    view.getBiometric();
                }
                view.showLoginWithBiometric();
            }
        }
    }

    @Override
    public void onViewDetached() {
        if(disposables != null){
            disposables.dispose();
        }
    }

    @Override
    public void onPinEntered() {
        // In enter mode the PIN goes to the server through a token request. Create mode only moves
        // on to the confirm screen, and confirm mode compares the two entries locally before
        // anything is sent.
        if(view.getTitleId() == R.string.enter_pin) {
            isFromBiometric = false;
            createToken();
        } else if (view.getTitleId() == R.string.confirm_pin) {
            // A mismatch only shows an alert and leaves the user on the confirm screen; nothing is
            // stored.
            if (view.getMatchingPin().equals(view.getPin()))
                prepareSetPinPayload();
            else
                view.showAlertMsg(R.string.pin_not_matched);
        } else if (view.getTitleId() == R.string.create_new_pin){
            view.startConfirmPinActivity();
        }
    }

    @Override
    public void onResetPinClicked() {
        // The PIN is reset by logging out; a successful logout clears preferences and returns to
        // the main screen.
        prepareLogoutPayload();
    }

    @Override
    public boolean isBiometricAuthenticated() {
        // Both the view's isBiometric and the stored preference must be true; either one alone is
        // not enough.
        return view.isBiometric() && appPrefs.isBiometricEnabled();
    }

    @Override
    public void onBiometricAuthenticated() {
        isFromBiometric = true;
        createToken();
    }

    private void prepareSetPinPayload() {
        final String deviceId = view.getLocalDeviceId();
        // The device id is saved before the request, so it stays stored even if setting the PIN
        // fails; createToken and the login payload later read it from preferences.
        appPrefs.setDeviceId(deviceId);

        final SetPin setPinPayload = new SetPin();
        setPinPayload.setDeviceId(deviceId);
        setPinPayload.setPin(view.getPin());
        setPinPayload.setAppTypeId(3);
        setPinPayload.setAppVersion("2.7.7");
        // When encryption is on and succeeds, the encrypted request is sent and the method
        // returns. A null encryption result falls through to the plain request, as does encryption
        // being off.
        if(appPrefs.isEncryptionEnabled()) {
            final String request = Tools.encryptObject(appPrefs.getEncryptionKey(), SetPin.class, setPinPayload);
            if(request != null){
                setPin(apiService.setPin(new EncryptedRequest(request)));
                return;
            }
        }
        setPin(apiService.setPin(new Request<SetPin>(setPinPayload)));
    }

    /**
     * Takes a ready-made request, so the encrypted and plain variants share one response handler.
     */
    public void setPin(final Single<SimpleResponse> setPinPayload) {
        disposables.add(setPinPayload
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribeWith(new DisposableSingleObserver<SimpleResponse>() {

                    @Override
                    protected void onStart() {
                        super.onStart();
                        view.showProgressBar();
                    }

                    @Override
                    public void onSuccess(SimpleResponse response) {
                        view.hideProgressBar();
                        if (response.hasError()) {
                            view.showError(response.getErrorMessage());
                            return;
                        }
                        // A reply that does not decrypt to a Success, or that reports false,
                        // counts as a failed save and leaves the PIN-enabled flag unchanged.
                        final Success success = Tools.decryptObject(appPrefs.getEncryptionKey(), Success.class, response.getPayload());
                        if (success == null || !success.isSuccess()) {
                            view.showError(R.string.pin_save_failed);
                            return;
                        }
                        // The flag is set only after the server confirms. Devices for which the
                        // view reports biometric support then go to biometric setup, and all
                        // others go straight to the dashboard.
                        appPrefs.setPinEnabled(true);
                        if (view.isBiometric()) {
                            view.startEnableBiometricActivity();
                        } else {
                            view.startDashboardActivity();
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        view.hideProgressBar();
                        view.showError(R.string.pin_save_failed);
                    }
                }));
    }

    @Override
    public void createToken() {
        final CreateToken createToken = new CreateToken();
        // The device id comes from preferences, where prepareSetPinPayload stored it when the PIN
        // was created.
        createToken.setDeviceId(appPrefs.getDeviceId());
        final String encryptionKey = Tools.encryptValue("KwYCDAEEexBVFoAwQLhIIUg", "createToken");

        disposables.add(apiService.createToken(encryptionKey, new Request<CreateToken>(createToken))
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribeWith(new DisposableSingleObserver<Response<CreateTokenResponse>>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        view.showProgressBar();
                    }

                    @Override
                    public void onSuccess(Response<CreateTokenResponse> response) {
                        view.hideProgressBar();
                        if (response.hasError()) {
                            view.showError(response.getErrorMessage());
                            return;
                        }
                        // The first result's token becomes the login encryption key only when that
                        // result is flagged for encryption. A missing payload, an empty result
                        // list or an unflagged result all pass null instead.
                        if (response.getPayload() != null && !Tools.emptyList(response.getPayload().getResult())
                                && response.getPayload().getResult().get(0).isEncrypt()) {
                            prepareLoginPayload(response.getPayload().getResult().get(0).getToken());
                        } else {
                            prepareLoginPayload(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideProgressBar();
                        // Uses a generic message when the exception carries no localized text, so
                        // the user never sees an empty error.
                        if (Tools.empty(e.getLocalizedMessage())) {
                            view.showError(R.string.unhandled_exception);
                        } else {
                            view.showError(e.getLocalizedMessage());
                        }
                    }
                }));
    }

    @Override
    public void prepareLoginPayload(String encryptionKey) {
        // Session state is reset before every login attempt, biometric or PIN, before the request
        // is built.
        appPrefs.resetSession();

        final User user = new User();
        user.setDeviceId(appPrefs.getDeviceId());
        // The user name is the stored customer's email, or an empty string when no customer or no
        // email is stored.
        if(appPrefs.getCustomer() != null && appPrefs.getCustomer().getEmail() != null) {
            user.setUserName(appPrefs.getCustomer().getEmail());
        } else {
            user.setUserName("");
        }
        user.setAppTypeId(3);
        user.setAppVersion("2.7.7");
        // The biometric endpoint is used only when the stored preference and isFromBiometric are
        // both true. Otherwise the PIN is attached and the PIN endpoint is used, so a biometric
        // attempt with the preference off sends whatever PIN the view currently holds.
        if (appPrefs.isBiometricEnabled() && isFromBiometric) {
            // If encryption with the token returns null, the same user object is sent as a plain
            // request instead.
            final String request = Tools.encryptObject(encryptionKey, User.class, user);
            if(request != null){
                login(apiService.loginWithBiometric(new EncryptedRequest(request)));
            }else{
                login(apiService.loginWithBiometric(new Request<User>(user)));
            }
        } else {
            user.setPin(view.getPin());
            final String request = Tools.encryptObject(encryptionKey, User.class, user);
            if(request != null) {
                login(apiService.loginWithPin(new EncryptedRequest(request)));
            }else{
                login(apiService.loginWithPin(new Request<User>(user)));
            }
        }
    }

    @Override
    public void decryptLoginWithPinPayload(final String encryptedLoginResponse, final String encryptionKey) {
        // A reply that does not decrypt with the given key, or that lacks a user, counts as a
        // failed login, and no preferences are written.
        final LoginResponse loginResponse = Tools.decryptObject(encryptionKey, LoginResponse.class, encryptedLoginResponse);
        if(loginResponse == null || loginResponse.getUser() == null) {
            view.showError(R.string.login_failed);
            return;
        }
        saveUserInfo(loginResponse.getUser());
    }

    @Override
    public void saveUserInfo(final UserInfo user) {
        // All of these values are written before routing, so whichever screen opens next already
        // sees a logged-in, active session.
        appPrefs.setLoggedIn(true);
        appPrefs.setSessionActive(true);
        appPrefs.setUserId(user.getUserId());
        appPrefs.setBranchDefaultCashAccountId(user.getBranchDefaultCashAccountId());
        appPrefs.setCountryId(user.getCountryId());
        // Stored as epoch milliseconds; wrapping the time in a Date and reading it back yields the
        // same value as System.currentTimeMillis().
        appPrefs.setLastLoginTime((new Date(System.currentTimeMillis())).getTime());
        // Migration state 1 leads to the terms dialog and state 2 to identity verification; any
        // other value, including null, goes to the dashboard.
        if (user.getOrmMigrationStateId() != null && user.getOrmMigrationStateId().intValue() == 1) {
            getWebPageContents();
        } else if (user.getOrmMigrationStateId() != null && user.getOrmMigrationStateId().intValue() == 2) {
            view.startIdVerificationActivity();
        } else {
            view.startDashboardActivity();
        }
    }

    @Override
    public void getWebPageContents() {
        disposables.add(assetsApiService.getWebPageContents("terms")
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribeWith(new DisposableSingleObserver<WebPage>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        view.showProgressBar();
                    }

                    @Override
                    public void onSuccess(WebPage response) {
                        view.hideProgressBar();
                        WebPageContent defaultPageContent = null;
                        // An exact country match wins as soon as it is reached. With entries for
                        // countries 0 and 5 and a stored country of 5, the country-5 entry is
                        // used; with a stored country of 7, the country-0 entry is used. If
                        // several entries have id 0, the last one wins, and with no match at all,
                        // null is passed on and shows the error.
                        for (WebPageContent pageContent : response.getContents()) {
                            if (pageContent.getSendingCountryId() == appPrefs.getCountryId()) {
                                setWebPageContent(pageContent);
                                return;
                            } else if (pageContent.getSendingCountryId() == 0) {
                                defaultPageContent = pageContent;
                            }
                        }
                        setWebPageContent(defaultPageContent);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideProgressBar();
                        view.showError(R.string.error_fetch_web_page_contents);
                    }
                })
        );
    }

    @Override
    public void setWebPageContent(final WebPageContent webPageContent) {
        if (webPageContent == null || Tools.empty(webPageContent.getPageContent())) {
            view.showError(R.string.error_fetch_web_page_contents);
            return;
        }
        // The page text is Base64-encoded without padding before the view gets it, using the
        // platform default charset; for example, "ab" becomes "YWI" rather than "YWI=".
        String webPage = Base64.encodeToString(webPageContent
                .getPageContent().getBytes(), Base64.NO_PADDING);
        view.showTermsDialog(webPage);
    }

    @Override
    public void prepareLogoutPayload() {
        // Uses the same encrypt-or-fall-back-to-plain rule as prepareSetPinPayload; the body is an
        // empty SystemId in both cases.
        if(appPrefs.isEncryptionEnabled()) {
            final String request = Tools.encryptObject(appPrefs.getEncryptionKey(), SystemId.class, new SystemId());
            if(request != null) {
                logout(apiService.logout(new EncryptedRequest(request)));
                return;
            }
        }
        logout(apiService.logout(new Request<SystemId>(new SystemId())));
    }

    @Override
    public void logout(Single<Response<LogoutResponse>> logoutResponse) {
        disposables.add(logoutResponse
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribeWith(new DisposableSingleObserver<Response<LogoutResponse>>() {

                    @Override
                    protected void onStart() {
                        super.onStart();
                        view.showProgressBar();
                    }

                    @Override
                    public void onSuccess(Response<LogoutResponse> response) {
                        view.hideProgressBar();
                        if (response.hasError()) {
                            view.showError(response.getErrorMessage());
                        } else {
                            // Logout counts as done only when the payload holds at least one
                            // result; otherwise nothing is cleared and the user stays on this
                            // screen.
                            if (Tools.emptyList(response.getPayload().getResult())) {
                                view.showError(R.string.logout_failed);
                                return;
                            }
                            // Preferences are cleared before the main screen opens, so the data
                            // written at login, such as the logged-in flag and user id, is not
                            // left behind.
                            appPrefs.clear();
                            view.startMainActivity();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideProgressBar();
                        view.showError(R.string.logout_failed);
                    }
                }));
    }

    @Override
    public void login(final Single<retrofit2.Response<SimpleResponse>> loginResponse) {
        disposables.add(loginResponse
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribeWith(new DisposableSingleObserver<retrofit2.Response<SimpleResponse>>() {

                    @Override
                    protected void onStart() {
                        super.onStart();
                        view.showProgressBar();
                    }

                    @Override
                    public void onSuccess(retrofit2.Response<SimpleResponse> response) {
                        view.hideProgressBar();
                        // A non-2xx HTTP status or an empty body is treated as a failed login
                        // without reading the error body.
                        if (response.isSuccessful() && response.body() != null) {
                            if (response.body().hasError()) {
                                ArrayList<com.selrovik.api.models.base.Error> errors = response.body().getError();
                                // For example, a code of 133 opens the update dialog built from
                                // the first error's title and message, while a code of 131 or 135
                                // falls through to the plain error message.
                                int errorCode = Tools.isErrorExist(errors);
                                // Error codes 132 to 134 ask for an app update
                                if (errorCode > 131 && errorCode < 135)
                                    view.showAppUpdateDialog(errors.get(0).getTitle(), errors.get(0).getMessage());
                                else
                                    view.showError(response.body().getErrorMessage());
                            } else {
                                // The payload is decrypted with the stored encryption key, not
                                // with the token that prepareLoginPayload received.
                                decryptLoginWithPinPayload(response.body().getPayload(), appPrefs.getEncryptionKey());
                            }
                        } else {
                            view.showError(R.string.login_failed);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideProgressBar();
                        view.showError(R.string.login_failed);
                    }
                }));
    }

    @Override
    public void startMigrateOrmUser() {
        // The migration request is always sent unencrypted, with an empty SystemId body.
        disposables.add(apiService.startMigrateOrmUser(new Request<SystemId>(new SystemId()))
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribeWith(new DisposableSingleObserver<Response<MigrateOrmUserResponse>>() {

                    @Override
                    protected void onStart() {
                        super.onStart();
                        view.showProgressBar();
                    }

                    @Override
                    public void onSuccess(Response<MigrateOrmUserResponse> response) {
                        view.hideProgressBar();
                        if (response.hasError()) {
                            view.showError(response.getErrorMessage());
                        } else {
                            if (response.getPayload() == null || Tools.emptyList(response.getPayload().getResult())) {
                                view.showError(R.string.migration_failed);
                                return;
                            }
                            // Only a migrated value of 1 triggers a logout, which ends on the main
                            // screen. Any other value leaves the user on this screen with the
                            // spinner hidden and no message.
                            if (response.getPayload().getResult().get(0).getIsOrmUserMigrated().intValue() == 1) {
                                prepareLogoutPayload();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideProgressBar();
                        view.showError(R.string.migration_failed);
                    }
                }));
    }
}
