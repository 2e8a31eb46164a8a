/*
 * Contract for a pending payment screen. The Presenter reads the order number from the View,
 * fetches a receipt URL and asks the View to open it in a PDF screen.
 */
package com.selrovik.mvp.contracts;

public interface PaymentUnderProcessContract {

    interface View extends BaseContract.View {

        String getOrderNumber();

        void populateData();

        void showError(int messageId);

        void showError(String message);

        void startPdfViewActivity(String url);
    }

    interface Presenter extends BaseContract.Presenter {

        void getTransferReceiptUrl();

    }
}
