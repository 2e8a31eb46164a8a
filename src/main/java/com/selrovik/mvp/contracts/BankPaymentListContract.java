/*
 * Defines a paged bank payment list: the View shows payments and opens PDF statements by URL, and
 * the Presenter loads pages, applies date and status filters and requests statements.
 */
package com.selrovik.mvp.contracts;

import com.selrovik.api.models.BankPaymentResponse;

public interface BankPaymentListContract {
    interface View extends BaseContract.View {


        void showError(int messageId);

        void showError(String message);

        void showPayments(BankPaymentResponse paymentResponse);

        String getCusAccountNumber();

        void startPdfViewActivity(String url);
    }

    interface Presenter extends BaseContract.Presenter {
        /**
         * pageOffset selects which page of payments to load.
         */
        void getBankPayments(int pageOffset);

        void setFilter(String startDate, String endDate, String status);

        void setStatement(String accountHandle, String startDate);
    }
}
