/*
 * Defines the airtime top-up screen and its presenter. The View supplies the recipient number,
 * country code, recent transfer and country config. It shows the top-up list, a fee dialog and
 * notification dialogs. The Presenter computes the send amount, verifies the mobile account and
 * holds fee, notification and verification responses through setters. It then hands them to the
 * View's navigation into the recipient-and-reason step.
 */
package com.selrovik.mvp.contracts;

import com.selrovik.api.models.AccountVerificationResponse;
import com.selrovik.api.models.CalculateAmountAndFeesResponse;
import com.selrovik.selrovik_dev_api.models.Currency;
import com.selrovik.api.models.PayingCountry;
import com.selrovik.api.models.RecentTransfer;
import com.selrovik.api.models.SendingCountryConfig;
import com.selrovik.api.models.ServiceNotificationsResponse;

import java.util.ArrayList;

public interface AirtimeRechargeContract {
    interface View extends BaseContract.View {

        /**
         * A screen opened from a recent transfer carries that RecentTransfer; isRecentTransfer
         * tells the two entry modes apart.
         */
        RecentTransfer getRecentTransfer();

        PayingCountry getPayingCountry();

        SendingCountryConfig getSendingCountryConfig();

        void changeTitle(int titleResourceId);

        boolean isRecentTransfer();

        void dismissTopUpServiceFeeDialog();

        String getRecipientMobileNumber();

        String getCountryCode();

        void showError(String errorMessage);

        void showConfirmButton();

        void changeSendingToCountry(String sendingToCountry, String currencySymbol);

        void showSelectTopUpAmountLabel();

        void changeCountryCode(String countryCode);

        void changeRecipientMobileNumber(String mobileNumber);

        void showMobileNumberViewProgressBar();

        void hideMobileNumberViewProgressBar();

        /**
         * All six values arrive as display-ready strings, so formatting happens before this call.
         */
        void showTopUpServiceFeeDialog(String displayYouSendAmount, String displayYouSendCurrencyName
                , String displayTheyReceiveAmount, String displayTheyReceiveCurrencyName,
                                       String displayFees, String displayTotalToPayAmount);

        /**
         * Navigation overload for a new top-up: it carries the sending config and paying country.
         */
        void startAirtimeSelectRecipientAndReasonActivity(SendingCountryConfig sendingCountryConfig, PayingCountry payingCountry, Currency sendingCurrency, Currency receivingCurrency, CalculateAmountAndFeesResponse calculateAmountAndFeesResponse, String topUpAmount);

        void showError(int errorMessage);

        /**
         * Navigation overload for a repeated top-up: it carries the recent transfer in place of
         * the config and country. Both overloads pass currencies, the fee response and the top-up
         * amount as a string.
         */
        void startAirtimeSelectRecipientAndReasonActivity(boolean isRecentTransfer, RecentTransfer recentTransfer, Currency sendingCurrency, Currency receivingCurrency,
                                                          CalculateAmountAndFeesResponse calculateAmountAndFeesResponse, String topUpAmount);

        void showServiceNotificationDialog(String notificationHeading, String notificationDescription);

        /**
         * The top-up options are whole numbers, shown with the given currency code.
         */
        void showTopUpList(ArrayList<Integer> giftTopUpRangeValues, String currencyCode);
    }
    interface Presenter extends BaseContract.Presenter {
        /**
         * Takes the chosen top-up amount as a double and works out what the sender pays.
         */
        void calculateYouSendAmount(double topUpAmount);

        /**
         * Receives a title resource id and the chosen amount as text.
         */
        void onAirtimeSelected(Integer titleResourceId, String amount);

        void setRecentTransfer(RecentTransfer recentTransfer);

        void startAirtimeSelectRecipientAndReasonActivity();

        void onConfirmButtonClicked();

        void validateRecipientMobileNumber();

        void onMobileNumberDoneClicked();

        /**
         * Close and agree are separate fee-dialog callbacks, so declining and accepting can lead
         * to different next steps.
         */
        void onDialogCloseButtonClicked();

        void setSendingCountryConfig(SendingCountryConfig sendingCountryConfig);

        void setPayingCountry(PayingCountry payingCountry);

        /**
         * These setters store API responses in the presenter so later steps can read them.
         */
        void setCalculateAmountAndFeesResponse(CalculateAmountAndFeesResponse calculateAmountAndFeesResponse);

        void getServiceNotifications();

        void setServiceNotificationsResponse(ServiceNotificationsResponse serviceNotificationsResponse);

        void onDialogAgreeButtonClicked();

        void checkIP();

        void setVerifyMMTResponse(AccountVerificationResponse verifyMMTResponse);

        /**
         * Verifies the MMT account for the given mobile number.
         */
        void verifyMMTAccount(String mobileNumber);

    }

}
