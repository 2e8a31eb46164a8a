/*
 * Declares a picker screen's MVP pair for countries, states and nationalities. The View holds
 * these lists and the sending country behind getters, and it also receives lists back through
 * display and fetch-result callbacks. The Presenter only fetches countries and reacts to a chosen
 * paying country.
 */
package com.selrovik.mvp.contracts;

import com.selrovik.api.models.Country;
import com.selrovik.api.models.Nationality;
import com.selrovik.api.models.SendingCountryConfig;
import com.selrovik.api.models.State;

import java.util.ArrayList;

public interface SelectCountryOrStateContract {

    interface View extends BaseContract.View {

        ArrayList<Country> getCountries();

        ArrayList<State> getStates();

        Country getSendingCountry();

        void onCountryFetched(ArrayList<Country> countries);

        void onCountryFetchFailed(String errorMessage);

        void onCountryFetchFailed(int errorCode);

        void showStates(ArrayList<State> states);

        void showNationalities(ArrayList<Nationality> nationalities);

        void showInstantPayingCountries(ArrayList<Country> instantPayingCountries);

        /**
         * The remittance screen is started with a SendingCountryConfig, not with the Country that
         * onPayingCountrySelected receives.
         */
        void startRemittanceActivity(SendingCountryConfig sendingCountryConfig);

        void showError(String error);

        ArrayList<Nationality> getNationalities();
    }

    interface Presenter extends BaseContract.Presenter {

        void onPayingCountrySelected(Country country);

        void fetchCountries();
    }

}
