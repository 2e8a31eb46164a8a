/*
 * Defines a bank payment detail screen: the View shows id, amount, status, dates, names and
 * comment and starts dispute reporting. The Presenter fetches details and fills the View through
 * populate.
 */
package com.selrovik.mvp.contracts;

import com.selrovik.api.models.BankPayment;
import com.selrovik.api.models.BankPaymentDetailsResponse;

import java.util.Date;

public interface BankPaymentDetailsContract {
    interface View extends BaseContract.View {
        BankPayment getBankPayment();

        void setPaymentId(String paymentId);

        void setAmount(Double amount, String currencyType);

        void setStatus(String status);


        void setDateCreated(Date dateCreated);

        void setDateUpdated(Date dateUpdated);

        void setFirstName(String firstName);

        void setMiddleName(String middleName);

        void setLastName(String lastName);

        void setComment(String comment);

        void showError(int id);

        void showError(String message);

        void setDisputeBtnTitle(int id);

        /**
         * Whether a dispute can be reported is passed as a String, not a boolean.
         */
        void callDisputeReport(String paymentId, String canReportDispute, String amount);

        void hideCommentSection();
    }

    interface Presenter extends BaseContract.Presenter {
        void getBankPaymentDetails();

        void clickDisputeReport();

        /**
         * Takes an already-fetched response, so the fields can be filled without another request.
         */
        void populate(BankPaymentDetailsResponse paymentDetailsResponse);
    }
}
