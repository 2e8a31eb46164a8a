/*
 * Contract for a transfer history screen. The Presenter fetches transactions, refreshes them on
 * swipe and applies a period filter, and it sends transaction and help clicks to the View's
 * receipt and help screens.
 */
package com.selrovik.mvp.contracts;

import com.selrovik.api.models.TransactionDetail;

import java.util.ArrayList;

public interface MyTransfersContract {

    interface View extends BaseContract.View {

        void showRecyclerView(ArrayList<TransactionDetail> transactionDetails);

        void showMessage(int messageId);

        void showMessage(String message);

        void startTransactionReceiptActivity(TransactionDetail transactionDetail);

        /**
         * Receives the period labels with the index of the current choice, and
         * setSelectedFilterOption later gets an int back.
         */
        void showTransactionsFilterDialog(ArrayList<String> periods, int selectedOption);

        void startHelpActivity();

        void onDestroyView();
    }

    interface Presenter extends BaseContract.Presenter {

        void onTransactionClicked(TransactionDetail transactionDetail);

        void onFilterImageClicked();

        void setSelectedFilterOption(int typeId);

        void onHelpClicked();

        void fetchUserTransactions();

        void onSwipeRefresh();

        /**
         * Takes the day count as a String, not a number.
         */
        void setNumberOfDays(String value);
    }
}
