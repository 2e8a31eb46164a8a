/*
 * Declares the payment-method screen's MVP pair. The View carries the transfer context:
 * currencies, paying country, recipient, purpose, fee calculation, sanction results and blacklist
 * flags. It offers pickers for saved cards, payment methods and banks, shows dialogs, and opens
 * several payment outcome screens. The Presenter receives the same context through setters and
 * drives the payment itself. This covers choosing a method, bank or card, recording sanction
 * results, initiating payment, fetching payment details and sorting the methods.
 */
package com.selrovik.mvp.contracts;

import com.selrovik.api.models.AdditionalRemitSubTypeLabels;
import com.selrovik.api.models.AvailableBank;
import com.selrovik.api.models.CalculateAmountAndFeesResponse;
import com.selrovik.selrovik_dev_api.models.Currency;
import com.selrovik.api.models.Form;
import com.selrovik.api.models.PayingCountry;
import com.selrovik.api.models.PaymentInfo;
import com.selrovik.api.models.PaymentMethod;
import com.selrovik.selrovik_dev_api.models.Recipient;
import com.selrovik.api.models.RemittancePurpose;
import com.selrovik.api.models.SavedCard;
import com.selrovik.api.models.WebPageContent;
import com.selrovik.utils.Constant;

import java.util.ArrayList;
import java.util.Date;

public interface SelectPaymentMethodContract {

    interface View extends BaseContract.View {
        void hidePayButton();

        void showPayButton();

        void showPaymentMethodTag();

        void showSavedCardTag();

        void showSavedCards(ArrayList<SavedCard> savedCards);

        void showPaymentMethods(ArrayList<PaymentMethod> paymentMethods);

        void initAvailableBankDialog(ArrayList<AvailableBank> availableBanks);

        void initSavedCardsDialog(ArrayList<SavedCard> savedCards);

        void changeSelectedBankItem(AvailableBank availableBank);

        void showDisclosureDialog();

        /**
         * Returns a single AdditionalRemitSubTypeLabels, not a list as in
         * SelectRemittanceTypeContract's display method.
         */
        AdditionalRemitSubTypeLabels getAdditionalRemitSubTypeLabels();

        /**
         * Receives a bank name, transaction id, customer id, date, both countries and an amount as
         * separate values alongside the fee calculation. Most of these are Strings, so passing two
         * of them in the wrong order still compiles.
         */
        void showDuplicateRemittanceDialog(String paymentMethodBankName, String txnId, String customerId, Date txnDate, String sendingCountry, String payingCountry, String amount, CalculateAmountAndFeesResponse calculateData);

        void startIdVerificationActivity(String step, String sendingCountryCode, String message, String userVerificationFile);

        void showError(int messageId);

        void showError(String message);

        void startWalletPay(PayingCountry payingCountry, Currency sendingCurrency, Currency receivingCurrency, CalculateAmountAndFeesResponse calculateAmountAndFeesResponse);

        void startPayIdPaymentActivity(PaymentInfo paymentInfo, String selectedSavedCardId);

        void startPaymentWebViewActivity(String status, String monoovaLink, String paymentId, String paymentMethod, Form payoutUrlForm, boolean bankSelected, String selectedAvailableBank);

        void startPaymentFailedActivity(String paymentId, String sendingCountry, String amount, String status);

        void showServiceFeeDialog();

        void changeTotalToPayAmount(String ruleResult);

        void hideSaveCardCheckbox();

        CalculateAmountAndFeesResponse getCalculateAmountAndFeesResponse();

        /**
         * Takes ten Strings in a fixed order: payable amount, currency symbol, fee, balance, two
         * rates, initial amount and symbol, card id and card number. The compiler cannot catch a
         * swapped pair, and SendMoneySelectRecipientAndReasonContract declares the same signature.
         */
        void initServiceFeeDialog(String payableAmount, String sendingCurrencySymbol, String fee, String balance, String rate, String rate2, String initialPayableAmount, String initialYouSendCurrencySymbol, String savedCardId, String cardNo);

        /**
         * Sanction data appears on both sides of the contract. The View exposes getters here, and
         * the Presenter has matching setters below, taking String check tokens and boolean flags.
         */
        String getSenderSanctionedCheckResult();

        String getReceiverSanctionedCheckResult();

        boolean isSenderSanctioned();

        boolean isReceiverSanctioned();

        /**
         * Eight blacklist queries split by sender or receiver and by the fields matched: name with
         * mobile, name alone, name with country, and mobile alone. Each returns a primitive
         * boolean.
         */
        boolean senderNameMobileBlackListed();

        boolean senderNameBlackListed();

        boolean senderNameCountryBlackListed();

        boolean receiverNameMobileBlackListed();

        boolean receiverNameBlackListed();

        boolean receiverNameCountryBlackListed();

        boolean senderMobileBlackListed();

        boolean receiverMobileBlackListed();

        Currency getSendingCurrency();

        Currency getReceivingCurrency();

        PayingCountry getPayingCountry();

        Recipient getSelectedRecipient();

        RemittancePurpose getSelectedRemittancePurpose();

        void hideSelectedBankItem();

        void hideSelectedBankTag();

        void showSavedCard(SavedCard selectedSavedCard);

        void showSelectedBankTag();

        void showSelectedBankItem();

        /**
         * Returns a boxed Boolean, unlike the other flags here. It may be null, and unboxing a
         * null directly throws a NullPointerException.
         */
        Boolean isSaveCardChecked();

        void startPaymentUnderProcessActivity(String paymentMethod,String status,String amount, String paymentId);

        void loadWebView(String url, String title);

        void showSaveCardCheckbox();

        void checkSaveCard(boolean isChecked);
    }


    interface Presenter extends BaseContract.Presenter {

        void setSelectedPaymentMethod(PaymentMethod paymentMethod);

        void setSelectedAvailableBank(AvailableBank selectedAvailableBank);

        void onTotalToPayClicked();

        void setReceiverSanctionedCheckResult(String checkToken);

        void onPayNowButtonClicked();

        void setSenderSanctionedCheckResult(String checkToken);

        void setSenderSanctioned(boolean sanctioned);

        void setReceiverSanctioned(boolean sanctioned);

        void initiatePayment(CalculateAmountAndFeesResponse calculateAmountAndFeesResponse);

        void setSelectedRecipient(Recipient selectedRecipient);

        void setSelectedRemittancePurpose(RemittancePurpose selectedRemittancePurpose);

        void setSelectedSavedCard(SavedCard selectedSavedCard);

        void setPayingCountry(PayingCountry payingCountry);

        void setSendingCurrency(Currency sendingCurrency);

        void setReceiverCurrency(Currency receivingCurrency);

        void setCalculateAmountAndFeesResponse(CalculateAmountAndFeesResponse calculateAmountAndFeesResponse);

        /**
         * Payment-detail and PayID calls take a Constant.ContentToLoad value, so one fetch method
         * covers several kinds of content. Only getPaymentDetails also needs a paymentId.
         */
        void getPaymentDetails(String paymentId, Constant.ContentToLoad contentToLoad);

        void getPayIDPaymentDetails(Constant.ContentToLoad contentToLoad);

        void getWebPageContents(String webPageTitle);

        void cancelPayIDPayment(Constant.ContentToLoad contentToLoad);

        void checkPaymentType();

        void fetchUserTransactions();

        void setWebPageContent(WebPageContent webPageContent);

        /**
         * The only Presenter method here that returns a value; it takes an ArrayList of
         * PaymentMethod and returns one.
         */
        ArrayList<PaymentMethod> sortPaymentMethods(ArrayList<PaymentMethod> paymentMethods);

        void getSavedCards();

        void getPaymentMethods();
    }
}
