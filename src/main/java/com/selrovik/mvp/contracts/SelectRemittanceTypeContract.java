/*
 * Declares the remittance-type screen's MVP pair. The View gives the presenter the sending
 * country, its config and an optional recent transfer. It shows sub-types, additional labels, the
 * continue button and errors, then opens either the enter-amount screen or the airtime screen. The
 * Presenter fetches remittance types and the sending-country config, each in a plain and an
 * encrypted form, and reacts to type, sub-type and label choices.
 */
package com.selrovik.mvp.contracts;

import com.selrovik.api.models.AdditionalRemitSubTypeLabels;
import com.selrovik.api.models.Country;
import com.selrovik.api.models.PayingCountry;
import com.selrovik.api.models.RecentTransfer;
import com.selrovik.api.models.RemittanceSubType;
import com.selrovik.api.models.RemittanceType;
import com.selrovik.api.models.RemittanceTypeRequest;
import com.selrovik.api.models.SendingCountryConfig;
import com.selrovik.selrovik_dev_api.models.base.Response;
import com.selrovik.api.models.base.SimpleResponse;

import java.util.ArrayList;

import io.reactivex.Single;

public interface SelectRemittanceTypeContract {

    interface View extends BaseContract.View {

        void showRemittanceSubTypes(ArrayList<RemittanceSubType> remittanceSubTypes);

        void showRemittanceTypeError(int errorCode);

        void showRemittanceTypeError(String errorMessage);

        boolean isRecentTransfer();

        RecentTransfer getRecentTransfer();

        SendingCountryConfig getSendingCountryConfig();

        void hideAdditionalRemitSubTypeLabels();

        void showAdditionalRemitSubTypeLabels();

        void showAdditionalRemitSubTypeLabels(ArrayList<AdditionalRemitSubTypeLabels> additionalRemitSubTypeLabels);

        /**
         * Each target screen has two overloads. One starts a fresh choice from
         * SendingCountryConfig and PayingCountry; the other replays a RecentTransfer together with
         * a flag.
         */
        void startSendMoneyEnterAmountActivity(SendingCountryConfig sendingCountryConfig, PayingCountry payingCountry, AdditionalRemitSubTypeLabels additionalRemitSubTypeLabel);

        void startAirtimeRechargeActivity(SendingCountryConfig sendingCountryConfig, PayingCountry payingCountry);

        void startSendMoneyEnterAmountActivity(RecentTransfer recentTransfer, boolean isRecentTransfer);

        void startAirtimeRechargeActivity(RecentTransfer recentTransfer, boolean isRecentTransfer);

        Country getSendingFromCountry();

        void changeSendingToCountry(String countryName, String countryCode);

        void changeLabelTitle(int labelTitle);

        void showContinueButton();

        void hideContinueButton();

        void showError(int errorCode);

        void showError(String errorMessage);
    }

    interface Presenter extends BaseContract.Presenter {

        /**
         * The plain and encrypted remittance-type fetches take the same RemittanceTypeRequest.
         */
        void getPayingCountryRemittanceTypes(RemittanceTypeRequest request);

        void getPayingCountryEncRemittanceTypes(RemittanceTypeRequest request);

        void onContinueButtonClicked();

        void onRemittanceSubTypeSelected(RemittanceSubType remittanceSubType);

        void onRemittanceTypeSelected(RemittanceType remittanceType, RemittanceSubType remittanceSubType);

        RemittanceType getRemittanceType(RemittanceSubType selectedRemittanceSubType);

        void setSendingCountryConfig(SendingCountryConfig sendingCountryConfig);

        void onAdditionalRemittanceSubTypeSelected(AdditionalRemitSubTypeLabels additionalRemitSubTypeLabel);

        void setRecentTransfer(RecentTransfer recentTransfer);

        void setSendingFromCountry(Country sendingFromCountry);

        /**
         * The plain config fetch takes a Single of Response of SendingCountryConfig, while the
         * encrypted one takes a Single of SimpleResponse. decryptSendingCountryPayload takes the
         * encrypted String, and prepareSendingCountryConfigPayload takes no arguments.
         */
        void fetchSendingCountryConfig(Single<Response<SendingCountryConfig>> fetchSendingCountryConfigApi);

        void fetchSendingCountryConfigEncrypted(Single<SimpleResponse> fetchSendingCountryConfigAPIEnc);

        void decryptSendingCountryPayload(String encryptedData);

        void prepareSendingCountryConfigPayload();

        void verifyAccount();


    }

}
