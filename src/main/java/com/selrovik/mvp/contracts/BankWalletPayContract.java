/*
 * Declares both sides of a wallet top-up payment screen. The View exposes the currencies, paying
 * country and fee calculation that the Presenter reads, and setters that the Presenter uses to
 * push formatted balances, fees and button state back. Presenter methods fetch the balance and
 * service fee, decrypt a balance payload and start a bank or ACH top-up. Results come back to the
 * View through calls such as startPay or startBankPaymentStatusActivity.
 */
package com.selrovik.mvp.contracts;

import com.selrovik.api.models.BankFundMethod;
import com.selrovik.api.models.BankPayment;
import com.selrovik.api.models.BankPaymentStatus;
import com.selrovik.api.models.CalculateAmountAndFeesRequest;
import com.selrovik.api.models.CalculateAmountAndFeesResponse;
import com.selrovik.selrovik_dev_api.models.Currency;
import com.selrovik.api.models.PayingCountry;

import java.util.ArrayList;

public interface BankWalletPayContract {

    interface View extends BaseContract.View {

        void setCurrentBalance(String formatted);

        Currency getReceivingCurrency();

        Currency getSendingCurrency();

        /**
         * Takes the payment status, a transaction id and the raw bank response text together in
         * one call.
         */
        void startBankPaymentStatusActivity(BankPaymentStatus bankPaymentStatus, String transactionId, String bankResponse);

        void showError(String message);

        void showError(int messageId);

        void changeNewFee(String fee);

        void changeOldFee(String fee);

        void changeTotBalance(String amount);

        void changeWaBalance(String balance);

        void changeYouSend(String expectedAmount);

        /**
         * Takes resource ids for both text and colour, unlike the String setters above.
         */
        void changeButton(int textId, int colorId);

        void startPay(CalculateAmountAndFeesResponse calculateAmountAndFees);

        /**
         * Lets the Presenter read back a fee calculation response held by the View, the same type
         * that startPay receives.
         */
        CalculateAmountAndFeesResponse getCalculateAmountAndFeesResponse();

        void showAddMoneyInSufficientMsg();

        void showBottomSheetDialog();

        void openAccount();

        void hideScreen();

        void showScreen();

        void setFundMethods(ArrayList<BankFundMethod> fundMethod);

        PayingCountry getPayingCountry();
    }

    interface Presenter extends BaseContract.Presenter {

        CalculateAmountAndFeesRequest calculateAmountFeeRequest();

        void populate();

        /**
         * Takes no arguments, so any text and colour ids passed to the View's changeButton(int,
         * int) must come from Presenter state.
         */
        void changeButton();

        void getWalletServiceFee();

        void initAchTopUp(BankPayment payment);

        void initTopUp(String amount, String transactionID);

        void getBalance();

        void decryptBalancePayload(String payload);

        void getCustomerByUserId();

        void clickOnContinue();
    }
}
