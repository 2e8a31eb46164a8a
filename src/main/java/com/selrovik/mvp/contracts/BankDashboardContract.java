/*
 * Defines the bank dashboard. The View shows balance, fund methods, payments and bottom sheets,
 * and routes to cash-out, required-action, pending, payment-status and transaction screens. The
 * Presenter loads balance and payments, starts top-ups and ACH transfers, handles onboarding and
 * status checks, and uploads ID scans.
 */
package com.selrovik.mvp.contracts;

import android.graphics.Bitmap;

import com.selrovik.api.models.BankBalance;
import com.selrovik.api.models.BankFundMethod;
import com.selrovik.api.models.BankPayment;
import com.selrovik.api.models.BankPaymentStatus;
import com.selrovik.api.models.base.SimpleResponse;

import java.util.ArrayList;

import io.reactivex.Single;

public interface BankDashboardContract {
    interface View extends BaseContract.View {

        void showError(String message);

        void showError(int messageId);

        void setFundMethods(ArrayList<BankFundMethod> fundMethods);

        void setBalance(String balance);

        void setCurrentBalance(String balanceCurAmount);

        void showBottomSheetDialog();

        void showDetailBottomSheetDialog();

        void hideDashboard();

        void showDashboard();

        void showPayments(ArrayList<BankPayment> payments);

        void fetchPaymentsFailed();

        void startCashOut(BankBalance bankBalance);

        void startRequiredActionFragment();

        void startPendingFragment(String pendingMsg);

        void startBankPaymentStatusActivity(BankPaymentStatus paymentStatus, String paymentId, String amount);

        void startPaymentTransactions(String accountNumber, boolean isFeeAllowed);

        String getAddress();

        /**
         * Starts an external SDK with the customer id and account number; the name stands as
         * declared.
         */
        void lunchIdologySDK(String customerId, String accountNumber);

        boolean isTorEnabled();

        void setAccountNumber(String accountNumber);
    }

    interface Presenter extends BaseContract.Presenter {
        void onClickCashOut();

        /**
         * The caller builds the balance request as an RxJava Single and passes it in, so the
         * Presenter subscribes to a request it did not build.
         */
        void getBalance(Single<SimpleResponse> apiObservable);

        void populate();

        void initTopUp(String cardId, String amount, String bankPaymentCode);

        /**
         * The int type selects the operation for the given BankPayment.
         */
        void initAchTopUpOrCashOut(BankPayment bankPayment, int type);

        void initCustomerOnboarding();

        void checkStatus();

        void getBankPayments();

        void callPaymentTransactions(boolean isFeeAllowed);

        void getCustomerByUserId();

        /**
         * Takes the front and back ID images as Bitmaps.
         */
        void uploadDocIdScan(Bitmap frontImage, Bitmap backImage);

        /**
         * Takes an encrypted balance payload as a string.
         */
        void decryptBalancePayload(String payload);
    }
}
