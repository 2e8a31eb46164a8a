/*
 * Declares the recipient-and-reason screen's MVP pair. The View shows the transfer summary (flags,
 * currencies, amounts, receiving method and total), the recipient and reason pickers, and the
 * terms and service-fee dialogs. It also hands out the stored context and opens the
 * payment-method, ID verification, add-recipient, complete-details and main screens. The Presenter
 * receives context through setters and handles recipient and purpose selection, sender and
 * receiver sanction and blocklist checks, terms, agreement, logout and migration.
 */
package com.selrovik.mvp.contracts;

import com.selrovik.api.models.AdditionalRemitSubTypeLabels;
import com.selrovik.api.models.CalculateAmountAndFeesResponse;
import com.selrovik.selrovik_dev_api.models.Currency;
import com.selrovik.api.models.PayingCountry;
import com.selrovik.api.models.RecentTransfer;
import com.selrovik.selrovik_dev_api.models.Recipient;
import com.selrovik.api.models.RemittancePurpose;
import com.selrovik.api.models.SendingCountryConfig;
import com.selrovik.api.models.WebPageContent;

import java.util.ArrayList;

public interface SendMoneySelectRecipientAndReasonContract {

    interface View extends BaseContract.View {

        void changeYouSendCountryFlag(String youSendCountryCode, String countryImageUrl);

        void changeYouSendCurrencyName(String youSendCurrency);

        void changeYouSendAmount(String youSendAmount);

        void changeReceivingMethod(String receivingMethod);

        void changeTheyReceiveCountryFlag(String youReceiverCountryCode, String countryImageUrl);

        void changeTheyReceiveCurrencyName(String youReceiverCurrency);

        void changeTheyReceiveAmount(String youReceiverAmount);

        void showSelectRecipientViewProgressBar();

        void hideSelectRecipientViewProgressBar();

        void changeSelectRecipientView(String name, String payingMethod);

        void changeSelectReasonView(String remittancePurpose);

        void changeTotalToPayAmount(String ruleResult);

        PayingCountry getPayingCountry();

        Currency getSendingCurrency();

        Currency getReceivingCurrency();

        Recipient getRecipient();

        SendingCountryConfig getSendingCountryConfig();

        CalculateAmountAndFeesResponse getCalculateAmountAndFeesResponse();

        AdditionalRemitSubTypeLabels getAdditionalRemitSubTypeLabels();

        void changeTitle(int titleResId);

        void changeTitle(String title);

        void showSelectReason();

        void showReasonsSpinnerProgressBar();

        void hideReasonsSpinnerProgressBar();

        RecentTransfer getRecentTransfer();

        boolean isRecentTransfer();

        /**
         * Takes fourteen arguments in a fixed order, including seven booleans and two sanction
         * check token Strings. A swapped boolean or token still compiles.
         */
        void startSelectPaymentMethodActivity(PayingCountry payingCountry, Currency sendingCurrency, Currency receivingCurrency, Recipient recipient, RemittancePurpose remittancePurpose, boolean isRegistrationComplete, boolean isCardReceiverVerified, String senderSanctionCheckToken, String receiverSanctionCheckToken, CalculateAmountAndFeesResponse calculateAmountAndFeesResponse, boolean isInterAccountAlreadyAdded, boolean comesFromDebitCard, boolean comesForAddMailId, boolean isVerificationInProgress);

        void showAgreeButton();

        /**
         * Takes purpose texts as Strings, whereas setSelectedRemittancePurpose accepts either a
         * RemittancePurpose or an int.
         */
        void initRemittancePurposesDialog(ArrayList<String> remittancePurposes);

        void showRemittancePurposesDialog();

        void showTermsDialog(String msgResId);

        void startIdVerificationActivity();

        void startAddRecipientActivity(int requestCode,PayingCountry payingCountry,String countryName);

        void startCompleteYourDetailsActivity();

        void startMainActivity();

        void showError(int errorCode);

        void showError(String errorMessage);

        void showAlertMessage(int msgResId);

        /**
         * Same ten-String signature as initServiceFeeDialog in SelectPaymentMethodContract.
         */
        void initServiceFeeDialog(String payableAmount, String sendingCurrencySymbol, String fee, String balance, String rate, String rate2, String initialPayableAmount, String initialYouSendCurrencySymbol, String savedCardId, String cardNo);

        void showServiceFeeDialog();

    }

    interface Presenter extends BaseContract.Presenter {


        void onSelectRecipientViewClicked();

        void setRecentTransfer(RecentTransfer recentTransfer);

        /**
         * Recipient and purpose each have an int overload besides the object one.
         * setSelectedRemittancePurposeById also takes an int, named requestCode like the others.
         */
        void setSelectedRecipient(int requestCode);

        void setSelectedRecipient(Recipient selectedRecipient);

        void setCalculateAmountAndFeesResponse(CalculateAmountAndFeesResponse calculateAmountAndFeesResponse);

        void setPayingCountry(PayingCountry payingCountry);

        void setSendingCurrency(Currency sendingCurrency);

        void setReceivingCurrency(Currency receivingCurrency);

        void setSendingCountryConfig(SendingCountryConfig sendingCountryConfig);

        void setWebPageContent(WebPageContent webPageContent);

        void getCustomerByUserId();

        void getRemittancePurposes();

        void onSelectReasonViewClicked();

        void setSelectedRemittancePurpose(int requestCode);

        void setSelectedRemittancePurpose(RemittancePurpose purpose);

        void setSelectedRemittancePurposeById(int requestCode);

        /**
         * Sanction steps are split into get, fetched and complete calls for sender and receiver,
         * plus a receiver blocklist fetch. The interface itself does not fix the order of these
         * calls.
         */
        void getSenderCustomerSanctionedStatus();

        void getReceiverCustomerSanctionedStatus();

        void onSenderCustomerSanctionedStatusFetched();

        void getWebPageContents();

        void getReceiverCustomerBlockedList();

        void onSenderAdditionalInfoCompleted();

        void onSanctionStatusComplete();

        void onAgreeButtonClicked();

        /**
         * The boolean is named isLogin here but isNextCall in SendMoneyEnterAmountContract.
         */
        void checkForNextCall(boolean isLogin);

        void logout();

        void onTotalToPayViewClicked();

        void startMigrateOrmUser();

    }

}
