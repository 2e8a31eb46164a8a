/*
 * Contract for choosing the remittance type, sub type, additional sub type label and the sending
 * and paying countries. The flow then moves to the amount entry or airtime screens, or back to
 * login. The Presenter gets types from either an encrypted SimpleResponse or a plain Response of
 * RemittanceType, each passed in as an RxJava Single. Selections arrive as Option,
 * RemittanceSubType, AdditionalRemitSubTypeLabels or Country objects. The View also returns its
 * paying country, sending country, type id and sub type labels when asked.
 */
package com.selrovik.mvp.contracts;

import com.selrovik.api.models.AdditionalRemitSubTypeLabels;
import com.selrovik.api.models.Country;
import com.selrovik.api.models.Option;
import com.selrovik.api.models.PayingCountry;
import com.selrovik.api.models.RemittanceSubType;
import com.selrovik.api.models.RemittanceType;
import com.selrovik.api.models.SendingCountryConfig;
import com.selrovik.selrovik_dev_api.models.base.Response;
import com.selrovik.api.models.base.SimpleResponse;

import java.util.ArrayList;

import io.reactivex.Single;

public interface NewSelectRemittanceTypeContract {

    interface View extends BaseContract.View {

        /**
         * Options, sub types and additional labels each have their own show method on the View.
         */
        void showList(ArrayList<Option> options);

        void showScreen();

        void hideContinueButton();

        void showContinueButton();

        void startAdditionalSubTypes(ArrayList<AdditionalRemitSubTypeLabels> labels, PayingCountry mPayingCountry);

        void showError(int errorMsgId);

        void showError(String errorMsg);

        void changeTypesLabel(int stringID);

        void changeAdditionalTypesLabel(int stringID);

        void changeTitle(String label);

        PayingCountry getPayingCountry();

        void startSubTypeActivity(int subTypeId);

        void showRemittanceSubTypes(ArrayList<RemittanceSubType> subTypes);

        void showSearchBar();

        void showAdditionalRemitSubTypeLabels(ArrayList<AdditionalRemitSubTypeLabels> labels);

        ArrayList<AdditionalRemitSubTypeLabels> getAdditionalSubTypes();

        int getRemittanceTypeID();

        /**
         * showAdditionalRemitSubTypeLabels is overloaded: the list version supplies the labels,
         * and the no-argument version pairs with this hide call.
         */
        void hideAdditionalRemitSubTypeLabels();

        void showAdditionalRemitSubTypeLabels();

        Country getSendingCountry();

        void startLoginActivity();

        void startSelectPayingCountries(ArrayList<Country> sendingCountryConfigListArrayList);

        void startSendMoneyEnterAmountActivity(SendingCountryConfig sendingCountryConfig, PayingCountry payingCountry, AdditionalRemitSubTypeLabels feature);

        void startAirtimeRechargeActivity(SendingCountryConfig sendingCountryConfig, PayingCountry selectedPayingCountry);
    }

    interface Presenter extends BaseContract.Presenter {

        void onOptionSelected(Option type);

        void onAdditionalRemittanceSubTypeSelected(AdditionalRemitSubTypeLabels mSelectedAdditionalSubType);

        void onRemittanceSubTypeSelected(RemittanceSubType remittanceSubType);

        void onClickContinue();

        /**
         * Both fetch methods take the request as a Single. Use this one when the body is a
         * SimpleResponse and the next one when it is a Response of RemittanceType.
         */
        void getEncryptedSendingCountryRemTypesOrSubTypes(Single<SimpleResponse> call);

        void getSendingCountryRemTypesOrSubTypes(Single<Response<RemittanceType>> call);

        void setSelectedCountry(Country country);

        void setSendingFromCountry(Country country);
    }
}
