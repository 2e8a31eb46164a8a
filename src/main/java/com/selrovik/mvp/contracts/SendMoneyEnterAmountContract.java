/*
 * Declares the amount-entry MVP pair. The View reads and writes the you-send and they-receive
 * amounts, changes their currency displays, and shows progress and errors per field. It also shows
 * the promo-code section and a service-fee dialog, and moves on to login or recipient selection.
 * The Presenter takes amount changes, context setters, and promo, notification and blocklist
 * calls, and it builds a CalculateAmountAndFeesRequest.
 */
package com.selrovik.mvp.contracts;

import com.selrovik.api.models.AdditionalRemitSubTypeLabels;
import com.selrovik.api.models.CalculateAmountAndFeesRequest;
import com.selrovik.api.models.CalculateAmountAndFeesResponse;
import com.selrovik.selrovik_dev_api.models.Currency;
import com.selrovik.api.models.PayingCountry;
import com.selrovik.api.models.RecentTransfer;
import com.selrovik.selrovik_dev_api.models.Recipient;
import com.selrovik.api.models.SendingCountryConfig;
import com.selrovik.api.models.ServiceNotificationsResponse;

public interface SendMoneyEnterAmountContract {

    interface View extends BaseContract.View {

        /**
         * Amounts cross the interface as Strings in both directions, so the implementations on
         * each side must parse and format them.
         */
        String getYouSendAmount();

        String getTheyReceiveAmount();

        void changeYouSendCurrency(String currencySymbol, String imagePath, String currencyName);

        void changeTheyReceiveCurrency(String currencySymbol, String imagePath, String currencyName);

        /**
         * The View has both changeYouSendAmount and setYouSendAmount, and each takes one String.
         */
        void changeYouSendAmount(String amount);

        void changeTheyReceiveAmount(String amount);

        boolean isRecreateTransaction();

        PayingCountry getPayingCountry();

        SendingCountryConfig getSendingCountryConfig();

        AdditionalRemitSubTypeLabels getAdditionalRemitSubTypeLabels();

        void startLoginActivity();

        void showPromoCodeSection();

        RecentTransfer getRecentTransfer();

        void showPromoCodeAppliedView();

        void startSelectRecipientActivity(String promoCode, CalculateAmountAndFeesResponse calculateAmountAndFeesResponse);

        /**
         * Two overloads start the recipient-and-reason screen. One replays a RecentTransfer; the
         * other passes a SendingCountryConfig, PayingCountry and selected Recipient. Both also
         * carry the two currencies, the fee calculation and four booleans in a fixed order, so a
         * swapped boolean still compiles.
         */
        void startSendMoneySelectRecipientAndReasonActivity(boolean isRecentTransfer, RecentTransfer recentTransfer, Currency sendingCurrency, Currency receivingCurrency, CalculateAmountAndFeesResponse calculateAmountAndFeesResponse, boolean isRegistrationComplete, boolean isCardReceiverVerified, boolean comesForAddMailId, boolean isInterAccountAlreadyAdded);

        void startSendMoneySelectRecipientAndReasonActivity(SendingCountryConfig sendingCountryConfig, PayingCountry payingCountry, Currency sendingCurrency, Currency receivingCurrency, CalculateAmountAndFeesResponse calculateAmountAndFeesResponse, Recipient selectedRecipient, boolean isRegistrationComplete, boolean isCardReceiverVerified, boolean comesForAddMailId, boolean isInterAccountAlreadyAdded);

        /**
         * Takes eleven Strings in a fixed order, including two exchange-rate values and
         * qualifyInfo.
         */
        void showServiceFeeDialog(String fee, String youSendSymbol, String youSendCurrency, String payableAmount, String youSendAmount, String youReceiveSymbol, String youReceiveCurrency, String toPayAmount, String exchangePreRate, String exchangeRate, String qualifyInfo);

        void dismissServiceFeeDialog();

        void showError(int errorCode);

        void showError(String errorMessage);

        void showServiceNotificationDialog(String title, String notification);

        void setHeading(int messageId);

        void hideServiceFeeSection();

        void showContinueButton();

        void hideContinueButton();

        void showYouSendProgressBar();

        void hideYouSendProgressBar();

        void showYouSendError();

        void hideYouSendError();

        void showTheyReceiveProgressBar();

        void hideTheyReceiveProgressBar();

        void setYouSendAmount(String amount);
    }

    interface Presenter extends BaseContract.Presenter {

        void onAmountChanged(String amount);

        void onDialogAgreeButtonClicked();

        void onDialogCloseButtonClicked();

        void getPromoCodeDiscountFee();

        void setPayingCountry(PayingCountry payingCountry);

        /**
         * Returns the request object rather than taking one.
         */
        CalculateAmountAndFeesRequest calculateAmountFeeRequest();

        void setRecentTransfer(RecentTransfer recentTransfer);

        /**
         * Takes a String, and the interface does not list which values are accepted.
         */
        void setDirection(String direction);

        void setSendingCountryConfig(SendingCountryConfig config);

        void startSendMoneySelectRecipientAndReasonActivity();

        void setPromoCode(String promoCode);

        void checkForNextCall(boolean isNextCall);

        void setCalculateAmountAndFeesResponse(CalculateAmountAndFeesResponse calculateAmountAndFeesResponse);

        void setSelectedRecipient(Recipient recipient);

        /**
         * Declares one setup step for each amount field; neither step takes arguments.
         */
        void configureYouSendPublishSubject();

        void configureTheyReceivePublishSubject();

        void getServiceNotifications();

        void setServiceNotificationsResponse(ServiceNotificationsResponse response);

        void getSenderCustomerBlockedList();

        void checkIP();

    }
}
