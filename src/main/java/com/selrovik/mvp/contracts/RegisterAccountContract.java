/*
 * Declares the register-account screen's MVP pair. The View supplies the email, password, country
 * code, mobile number, name parts and referral code. It also toggles progress bars, the states
 * spinner, errors and the register button. The Presenter covers email verification, country and
 * state lookup and selection, registration, token creation and login. Country and state lists pass
 * between the two as ArrayList values, for example from setCountryStates to
 * startSelectCountryStateActivity.
 */
package com.selrovik.mvp.contracts;

import com.selrovik.api.models.Country;
import com.selrovik.api.models.State;
import com.selrovik.api.models.base.SimpleResponse;

import java.util.ArrayList;


import io.reactivex.Single;

public interface RegisterAccountContract {

    interface View extends BaseContract.View {

        String getEmail();

        String getPassword();

        String getCountryCode();

        String getMobileNumber();

        String getFirstName();

        String getMiddleName();

        String getLastName();

        String getReferralCode();

        void showEmailProgressBar();

        void hideEmailProgressBar();

        void onEmailAvailable();

        void showStatesSpinner();

        void hideStatesSpinner();

        void showStatesSpinnerProgressBar();

        void hideStatesSpinnerProgressBar();

        void onRegisterSuccessful();

        void showStatesSpinnerError(String errorMessage);

        void showStatesSpinnerError(int errorCode);

        void showError(String errorMessage);

        void showError(int errorCode);

        void onEmailExists();

        void hideSendingCountryProgressBar();

        void showSendingCountryProgressBar();

        void onEmailVerificationFailed(int errorCode);

        void disableRegisterButton();

        void enableRegisterButton();

        void changeStatesSpinnerText(String text);

        void changeCountryName(String name);

        /**
         * Both limits are plain ints, and the interface sets no rule that minLength must be at
         * most maxLength.
         */
        void setMobileNumberLengthLimits(int minLength, int maxLength);

        void changeCountryCode(String code, String flagImagePath);

        void startOtpActivity();

        void startSelectCountryStateActivity(ArrayList<State> countryStates);

        void onLoginFailed();

        void startNewPinActivity();

    }

    interface Presenter extends BaseContract.Presenter {

        void verifyEmail();

        void onSelectStateSpinnerClicked();

        void setCountryStates(ArrayList<State> countryStates);

        void onCountriesFetched(ArrayList<Country> reports);

        void getCountryStates(int countryId);

        void setSelectedState(State selectedState);

        void registerUser();

        void fetchCountries();

        void setSelectedCountry(Country country);

        void createToken();

        /**
         * Login takes its request as a Single of a retrofit2 Response of SimpleResponse, the same
         * shape PinContract's login takes.
         */
        void login(Single<retrofit2.Response<SimpleResponse>> apiObservable);

    }

}
