/*
 * Drives a sign-up screen. On attach it disables the register button and loads sending countries,
 * preselecting the one that matches the stored customer's country id, which can in turn start a
 * states lookup. Email verification and country and state selection set the flags that
 * registerUser checks before it posts a new user built from the view's fields. createToken then
 * reuses that user: it asks for a token, encrypts the login payload with it when the server says
 * to, and logs in, saving the decrypted user to preferences and routing the view to OTP or new-PIN
 * entry. Each request runs on the io scheduler, reports back on the main thread and is held in one
 * CompositeDisposable that is disposed on detach.
 */
package com.selrovik.mvp.presenters;

import android.util.Patterns;

import preferences.AccessPreferences;

import com.selrovik.api.models.AddUserResponse;
import com.selrovik.api.models.CheckEmailResponse;
import com.selrovik.api.models.Country;
import com.selrovik.api.models.CountryStatesRequest;
import com.selrovik.api.models.CreateToken;
import com.selrovik.api.models.CreateTokenResponse;
import com.selrovik.api.models.LoginResponse;
import com.selrovik.api.models.State;
import com.selrovik.api.models.SystemId;
import com.selrovik.api.models.User;
import com.selrovik.api.models.UserInfo;
import com.selrovik.api.models.base.EncryptedRequest;
import com.selrovik.api.models.base.Request;
import com.selrovik.selrovik_dev_api.models.base.Response;
import com.selrovik.api.models.base.SimpleResponse;
import com.selrovik.api.services.ApiService;
import com.selrovik.application.AppMain;
import com.selrovik.mvp.contracts.RegisterAccountContract;
import com.selrovik.remit.R;
import com.selrovik.utils.Tools;

import java.util.ArrayList;
import java.util.Date;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.observers.DisposableSingleObserver;

import io.reactivex.Single;

import scheduler.MainThreadScheduler;

import io.reactivex.disposables.CompositeDisposable;

public class RegisterAccountPresenter implements RegisterAccountContract.Presenter {

    private final ApiService apiService;
    private final AccessPreferences appPreferences;
    private final RegisterAccountContract.View view;
    /**
     * Holds every request subscription. Once onViewDetached disposes it, RxJava disposes anything
     * added later straight away, so requests started after detach are cancelled at once.
     */
    private final CompositeDisposable compositeDisposable;
    private Country selectedCountry;
    /**
     * States list from the last successful states fetch; until one arrives,
     * onSelectStateSpinnerClicked opens nothing.
     */
    private ArrayList<State> states;
    /**
     * Set by setSelectedCountry. When true, registerUser demands a selected state and sends its id
     * and code.
     */
    private boolean isStateRequired = false;
    /**
     * Starts true, so registration stays blocked until verifyEmail gets a server answer that the
     * address is free.
     */
    private boolean isEmailRegistered = true;
    /**
     * User built by the latest registerUser call. createToken and prepareLoginPayload take its
     * user name and password for the login.
     */
    private User user;
    /**
     * Cleared whenever a country is picked, so a state left over from an earlier country is never
     * submitted.
     */
    private State selectedState;

    public RegisterAccountPresenter(RegisterAccountContract.View view, AccessPreferences appPreferences) {
        this.view = view;
        this.appPreferences = appPreferences;
        apiService = AppMain.getApiClient().connectApi().create(ApiService.class);
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void onViewAttached() {
        // Nothing in this presenter re-enables the button.
        view.disableRegisterButton();
        fetchCountries();
    }

    @Override
    public void onViewDetached() {
        if (!Tools.empty(compositeDisposable))
            compositeDisposable.dispose();
    }

    @Override
    public void onSelectStateSpinnerClicked() {
        // Also called from setCountryStates, so the state picker opens by itself as soon as a
        // states fetch succeeds.
        if (!Tools.empty(states))
            view.startSelectCountryStateActivity(states);
    }

    @Override
    public void verifyEmail() {
        // Reset before the check, so a malformed address, a failed call or a request still in
        // flight all keep registration blocked. Only a successful "not registered" answer clears
        // the flag.
        isEmailRegistered = true;

        // An address that fails Android's email pattern sends no request and leaves the flag true.
        if (!Patterns.EMAIL_ADDRESS.matcher(view.getEmail()).matches())
            return;

        User user = new User();
        user.setUserName(view.getEmail());

        compositeDisposable.add(apiService.checkEmailAvailability(
                new Request<>(user))
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribeWith(new DisposableSingleObserver<Response<CheckEmailResponse>>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        view.showEmailProgressBar();
                    }

                    @Override
                    public void onSuccess(Response<CheckEmailResponse> response) {
                        view.hideEmailProgressBar();
                        if (response.hasError()) {
                            view.showError(response.getErrorMessage());
                        } else {
                            // An empty payload, an empty result list or a first result saying "not
                            // registered" all count as available. The address is treated as taken
                            // only when the server explicitly reports it.
                            if (Tools.empty(response.getPayload()) ||
                                    Tools.emptyList(response.getPayload().getResult()) ||
                                    !response.getPayload().getResult().get(0).isEmailRegistered()) {
                                view.onEmailAvailable();
                                isEmailRegistered = false;
                            } else
                                view.onEmailExists();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideEmailProgressBar();
                        // A failed call leaves isEmailRegistered true, so registerUser will keep
                        // refusing.
                        view.onEmailVerificationFailed(R.string.email_verification_failed);
                    }
                }));
    }

    @Override
    public void fetchCountries() {
        // The result is used only to preselect a country through onCountriesFetched; no list is
        // handed to the view.
        compositeDisposable.add(apiService.getSendingCountries(new Request<>(new SystemId()))
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribeWith(new DisposableSingleObserver<Response<Country>>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        view.showSendingCountryProgressBar();
                    }

                    @Override
                    public void onSuccess(Response<Country> response) {
                        view.hideSendingCountryProgressBar();
                        if (response.hasError()) {
                            view.showError(response.getErrorMessage());
                        } else {
                            if (Tools.empty(response.getPayload()) || Tools.emptyList(response.getPayload().getResult())) {
                                view.showError(R.string.no_countries_found);
                            } else {
                                onCountriesFetched(response.getPayload().getResult());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideSendingCountryProgressBar();
                        view.showError(R.string.countries_api_failed);
                    }
                }));
    }

    @Override
    public void onCountriesFetched(ArrayList<Country> countries) {
        // Without a stored customer, nothing is preselected and a country must be chosen through
        // setSelectedCountry before registerUser passes its first check.
        if (Tools.empty(appPreferences.getCustomer()))
            return;
        // The first country whose id equals the customer's country id is selected; if none match,
        // nothing is selected.
        for (Country country : countries) {
            if (country.getCountryId() == appPreferences.getCustomer().getCountryId()) {
                setSelectedCountry(country);
                break;
            }
        }

    }

    @Override
    public void setSelectedState(State state) {
        selectedState = state;
        // The state is stored even when it is null or has no name; only the spinner text update is
        // skipped.
        if (state != null && !Tools.empty(state.getState()))
            view.changeStatesSpinnerText(selectedState.getState());
    }

    @Override
    public void setSelectedCountry(Country country) {
        // Stored before the empty check, so passing an empty country clears the selection and
        // registerUser will then refuse.
        selectedCountry = country;
        if (Tools.empty(selectedCountry))
            return;

        // The country id is written to preferences as soon as it is chosen, before any
        // registration.
        appPreferences.setCountryId(selectedCountry.getCountryId());
        view.changeCountryName(selectedCountry.getCountryName());
        // The view shows the calling code with a leading "+", but registerUser joins the code to
        // the mobile number without it.
        view.changeCountryCode(selectedCountry.getFlagUrl(), "+" + selectedCountry.getSendingCountryCallingCode());
        view.setMobileNumberLengthLimits(selectedCountry.getMobileMinLength(), selectedCountry.getMobileMaxLength());
        selectedState = null;
        // Only these country ids require a state to be selected
        if (selectedCountry.getCountryId() == 246 || selectedCountry.getCountryId() == 39) {
            // The spinner is shown before its data arrives, and the states are fetched again each
            // time one of these countries is chosen.
            view.showStatesSpinner();
            isStateRequired = true;
            getCountryStates(selectedCountry.getCountryId());
        } else {
            view.hideStatesSpinner();
            isStateRequired = false;
        }
    }

    @Override
    public void setCountryStates(ArrayList<State> states) {
        // Replaces any earlier list, so the picker always offers the states of the latest fetch.
        this.states = states;
        onSelectStateSpinnerClicked();
    }

    @Override
    public void getCountryStates(int countryId) {
        compositeDisposable.add(apiService.getCountryStates(new Request<>(new CountryStatesRequest(countryId)))
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribeWith(new DisposableSingleObserver<Response<State>>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        view.showStatesSpinnerProgressBar();
                    }

                    @Override
                    public void onSuccess(Response<State> response) {
                        view.hideStatesSpinnerProgressBar();
                        // A server error and a failed call go to the states spinner, while an
                        // empty result uses the general error display.
                        if (response.hasError()) {
                            view.showStatesSpinnerError(response.getErrorMessage());
                        } else if (Tools.empty(response.getPayload()) || Tools.emptyList(response.getPayload().getResult())) {
                            view.showError(R.string.error_fetch_country_states);
                        } else {
                            setCountryStates(response.getPayload().getResult());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideStatesSpinnerProgressBar();
                        view.showStatesSpinnerError(R.string.error_fetch_country_states);
                    }
                }));
    }

    @Override
    public void registerUser() {
        // The checks run in order: country, then state, then email. Only the first missing piece
        // is reported.
        if (Tools.empty(selectedCountry)) {
            view.showError(R.string.select_country_error);
            return;
        }

        if (isStateRequired && Tools.empty(selectedState)) {
            view.showError(R.string.select_state_error);
            return;
        }

        // Also blocks when verifyEmail never ran, rejected the address's format, or is still
        // waiting for its answer.
        if (isEmailRegistered) {
            view.onEmailExists();
            return;
        }

        // Replaces any earlier user before the request is sent, so createToken uses the latest
        // submission's credentials even if that registration failed.
        user = new User();
        user.setCountryId(selectedCountry.getCountryId());
        user.setFirstName(view.getFirstName());
        user.setMiddleName(view.getMiddleName());
        user.setLastName(view.getLastName());
        user.setEmail(view.getEmail());
        user.setUserName(view.getEmail());
        // The number is the calling code followed directly by the typed digits, with no "+" or
        // separator; code 1 and number 5551234 give "15551234".
        user.setMobile(selectedCountry.getSendingCountryCallingCode() + view.getMobileNumber());
        user.setPassword(view.getPassword());
        user.setReferralCode(view.getReferralCode());
        if (isStateRequired) {
            // The earlier isStateRequired check guarantees selectedState is set here.
            user.setCountryStateId(selectedState.getCountryStateId());
            user.setState(selectedState.getStateCode());
        }

        compositeDisposable.add(apiService.addUser(new Request<>(user))
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribeWith(new DisposableSingleObserver<Response<AddUserResponse>>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        view.showProgressBar();
                    }

                    @Override
                    public void onSuccess(Response<AddUserResponse> response) {
                        view.hideProgressBar();
                        if (response.hasError())
                            view.showError(response.getErrorMessage());
                        else if (Tools.empty(response.getPayload()) || Tools.emptyList(response.getPayload().getResult())) {
                            view.showError(R.string.register_user_error);
                        } else {
                            // The view decides what happens next; createToken is not called from
                            // here.
                            view.onRegisterSuccessful();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideProgressBar();
                        view.showError(R.string.register_user_error);
                    }
                }));


    }

    @Override
    public void login(Single<retrofit2.Response<SimpleResponse>> observable) {
        // Takes a prepared call, so plain and encrypted logins share one handler. This call yields
        // a raw retrofit Response, so the HTTP status is checked through isSuccessful before the
        // body is read.
        compositeDisposable.add(observable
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
                        // A non-2xx status or an empty body both end as login_failed.
                        if (response.isSuccessful() && !Tools.empty(response.body())) {
                            if (response.body().hasError()) {
                                view.showError(response.body().getErrorMessage());
                                view.onLoginFailed();
                            } else {
                                // The payload is decrypted with the key stored in preferences, not
                                // with the token used to encrypt the request.
                                decryptLoginPayload(response.body().getPayload(), appPreferences.getEncryptionKey());
                            }
                        } else {
                            view.showError(R.string.login_failed);
                            view.onLoginFailed();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideProgressBar();
                        view.showError(R.string.login_failed);
                        view.onLoginFailed();
                    }
                }));

    }

    private void decryptLoginPayload(String payload, String key) {
        // A payload that cannot be decoded, or one without a user, counts as a failed login.
        LoginResponse loginResponse = Tools.decryptObject(key, LoginResponse.class, payload);
        if (Tools.empty(loginResponse) || Tools.empty(loginResponse.getUser())) {
            view.showError(R.string.login_failed);
            view.onLoginFailed();
        } else {
            saveUserInfo(loginResponse.getUser());
        }
    }

    private void saveUserInfo(UserInfo user) {
        // Marks the session as logged in, with auto-login and a PIN lock, before the view moves to
        // the OTP or PIN screen.
        appPreferences.setLoggedIn(true);
        appPreferences.setAutoLogin(true);
        appPreferences.setUserId(user.getUserId());
        appPreferences.setBranchDefaultCashAccountId(user.getBranchDefaultCashAccountId());
        appPreferences.setCountryId(user.getCountryId());
        // Equivalent to System.currentTimeMillis(): milliseconds since the epoch.
        appPreferences.setLastLoginTime(new Date(System.currentTimeMillis()).getTime());
        appPreferences.setLockType(AccessPreferences.LockType.PIN);
        // The server's flag on the user picks the next screen.
        if (user.getOrmOtpRequired())
            view.startOtpActivity();
        else
            view.startNewPinActivity();
    }

    @Override
    public void createToken() {
        // Refuses to run before registerUser has built a user and reports it as a failed login.
        if (Tools.empty(user)) {
            view.showError(R.string.login_failed);
            view.onLoginFailed();
            return;
        }
        CreateToken createToken = new CreateToken();
        createToken.setUserName(user.getUserName());
        // The first argument is Tools.encryptValue applied to the fixed string and the operation
        // name, the same form prepareLoginPayload uses for "login".
        compositeDisposable.add(apiService.createToken(Tools.encryptValue("KwYCDAEEexBVFoAwQLhIIUg", "createToken"), new Request<>(createToken))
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
                            view.onLoginFailed();
                            return;
                        }

                        // A missing result, or isEncrypt false, means logging in with a null
                        // token.
                        if (Tools.empty(response.getPayload()) ||
                                Tools.emptyList(response.getPayload().getResult()) ||
                                !response.getPayload().getResult().get(0).isEncrypt()) {
                            prepareLoginPayload(null);
                        } else {
                            prepareLoginPayload(response.getPayload().getResult().get(0).getToken());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideProgressBar();
                        view.showError(R.string.login_failed);
                        view.onLoginFailed();
                    }
                }));
    }

    private void prepareLoginPayload(String token) {
        // Clears the stored session before logging in.
        appPreferences.clearSession();
        User loginInfo = new User();
        // Only the user name and password from registration are carried over, plus the fixed app
        // type id and version below.
        loginInfo.setUserName(user.getUserName());
        loginInfo.setPassword(user.getPassword());
        loginInfo.setAppTypeId(3);
        loginInfo.setAppVersion("2.7.7");

        // An empty result sends loginInfo as a plain Request; otherwise the encrypted string goes
        // in an EncryptedRequest. Both calls are routed through login.
        String encrypted = Tools.encryptObject(token, User.class, loginInfo);
        if (Tools.empty(encrypted)) {
            login(apiService.login(Tools.encryptValue("KwYCDAEEexBVFoAwQLhIIUg", "login"), new Request<>(loginInfo)));
        } else {
            login(apiService.login(Tools.encryptValue("KwYCDAEEexBVFoAwQLhIIUg", "login"), new EncryptedRequest(encrypted)));
        }
    }
}
