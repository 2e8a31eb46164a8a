/*
 * Defines the airtime step where the sender picks a recipient and a remittance reason before
 * payment. The View exposes the amounts, currencies, fee response and recent transfer it was
 * opened with, and renders send, receive and total amounts, the reason list, terms and the fee
 * dialog. The Presenter runs sender and receiver sanction-status and blocked-list checks, fetches
 * reasons, web content and customer data, and holds selections. On agreement it can route to ID
 * verification, detail completion or the payment-method screen.
 */
package com.selrovik.mvp.contracts;

import com.selrovik.api.models.CalculateAmountAndFeesResponse;
import com.selrovik.selrovik_dev_api.models.Currency;
import com.selrovik.api.models.PayingCountry;
import com.selrovik.api.models.RecentTransfer;
import com.selrovik.selrovik_dev_api.models.Recipient;
import com.selrovik.api.models.RemittancePurpose;
import com.selrovik.api.models.SendingCountryConfig;
import com.selrovik.api.models.WebPageContent;

import java.util.ArrayList;

public interface AirtimeSelectRecipientAndReasonContract {
    interface View extends BaseContract.View {

        void showError(int errorMessage);

        void showError(String errorMessage);

        void hideReasonsSpinnerProgressBar();

        void changeTitle(int titleResourceId);

        void showAgreeButton();

        void showServiceFeeDialog();

        void showReasonsSpinnerProgressBar();

        void hideSelectRecipientViewProgressBar();

        /**
         * Inputs handed over by the previous airtime screen; the Presenter also has matching
         * setters for most of them.
         */
        PayingCountry getPayingCountry();

        String getRecipientMobileNumber();

        Currency getSendingCurrency();

        Currency getReceivingCurrency();

        SendingCountryConfig getSendingCountryConfig();

        void showTopUpAmountProgressBar();

        void hideTopUpAmountProgressBar();

        /**
         * Counts are whole-number top-up values shown with the currency code.
         */
        void showSelectTopUpAmountDialog(ArrayList<Integer> giftCounts, String currencyCode);

        void showSelectRecipientViewProgressBar();

        CalculateAmountAndFeesResponse getCalculateAmountAndFeesResponse();

        RecentTransfer getRecentTransfer();

        boolean isRecentTransfer();

        /**
         * Navigation targets for sender checks: identity verification, completing missing details,
         * or going back to the main screen.
         */
        void startIdVerificationActivity();

        void startCompleteYourDetailsActivity();

        void startMainActivity();

        /**
         * Takes the purpose labels as strings; showing the dialog is the separate call below it.
         */
        void initRemittancePurposesDialog(ArrayList<String> options);

        void showRemittancePurposesDialog();

        void showSelectReason();

        /**
         * Takes a string resource id for the alert text.
         */
        void showAlertMessage(int transferLimitAlertMessage);

        /**
         * Opens add-recipient with the sending country id, paying country, country name and
         * recipient number.
         */
        void startAddRecipientActivity(int sendingCountryId, PayingCountry payingCountry, String countryName, String recipientMobileNumber);

        /**
         * The change* setters below update one label each; amounts and currency names go in as
         * separate strings.
         */
        void changeTheyReceiveCountryFlag(String countryFlag);

        void changeYouSendAmount(String amount);

        void changeYouSendCountryFlag(String countryFlag);

        void changeYouSendCurrencyName(String sendingCurrencyName);

        void changeTheyReceiveAmount(String amount);

        void changeTheyReceiveCurrencyName(String receivingCurrencyName);

        void changeTotalToPayAmount(String amount);

        void changeTotalToPayCurrencyName(String receivingCurrencyName);

        void showTermsDialog(String webContentTermsConditions);

        void changeSelectRecipientView(String recipientName, String recipientMobileNumber);

        void changeSelectReasonView(String purpose);

        void changeReceivingMethod(String receiveMethod);

        void changeTopUpAmount(String topUpAmount, String receivingCurrencyName);

        /**
         * Carries the six display strings for the fee dialog; showServiceFeeDialog takes no
         * values.
         */
        void initServiceFeeDialog(String displayYouSendAmount, String displayYouSendCurrencyName
                , String displayTheyReceiveAmount, String displayTheyReceiveCurrencyName, String displayFees
                , String displayTotalToPayAmount);

        /**
         * Final hand-off: ten values, including the chosen recipient and purpose, the
         * recent-transfer and receiver-selected flags, the amount as text and the fee response.
         */
        void startSelectPaymentMethodActivity(PayingCountry payingCountry, Currency sendingCurrency, Currency receivingCurrency, Recipient recipient, RemittancePurpose remittancePurpose, boolean isRecentTransfer, boolean isReceiverSelected, String amount, String recipientMobileNumber, CalculateAmountAndFeesResponse calculateAmountAndFeesResponse);
    }

    interface Presenter extends BaseContract.Presenter {
        void setCalculateAmountAndFeesResponse(CalculateAmountAndFeesResponse calculateAmountAndFeesResponse);

        void setPayingCountry(PayingCountry payingCountry);

        /**
         * Sanction and blocked-list checks are split into separate fetch and completion callbacks;
         * checkForNextCall and onSanctionStatusComplete are the points where one step can hand on
         * to the next.
         */
        void getReceiverCustomerSanctionedStatus();

        void calculateYouSendAmount(double topUpAmount);

        void setRecipientMobileNumber(String recipientMobileNumber);

        void onSenderAdditionalInfoCompleted();

        void getSenderCustomerSanctionedStatus();

        void onSenderCustomerSanctionedStatusFetched();

        void setWebPageContent(WebPageContent webPageContent);

        void getWebPageContents();

        void getReceiverCustomerBlockedList();

        void onSanctionStatusComplete();

        void getRemittancePurposes();

        void startMigrateOrmUser();

        /**
         * Three ways to set the purpose: by object, by id, and by list position in the dialog.
         */
        void setSelectedRemittancePurpose(RemittancePurpose remittancePurpose);

        void setSelectedRemittancePurposeById(int id);

        void getCustomerByUserId();

        void setRecentTransfer(RecentTransfer recentTransfer);

        void onAgreeButtonClicked();

        void checkForNextCall();

        void setSendingCurrency(Currency sendingCurrency);

        void setReceivingCurrency(Currency receivingCurrency);

        void setSendingCountryConfig(SendingCountryConfig sendingCountryConfig);

        void onSelectReasonViewClicked();

        void onSelectRecipientViewClicked();

        void onTopUpAmountViewClicked();

        /**
         * Two overloads: one takes a Recipient object and the other an int.
         */
        void setSelectedRecipient(Recipient recipient);

        void onTotalToPayViewClicked();

        void setSelectedRecipient(int recipient);

        /**
         * Takes a recipient id, unlike the airtime recharge presenter, whose version takes a
         * mobile number.
         */
        void verifyMMTAccount(String recipientId);

        void setSelectedRemittancePurpose(int adapterPosition);

        void onAirtimeSelected(Integer title, String message);

        void logout();
    }
}
