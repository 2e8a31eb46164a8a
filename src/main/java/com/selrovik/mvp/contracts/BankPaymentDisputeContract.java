/*
 * Defines the screen for reporting or viewing a bank payment dispute. The View fills in payment,
 * dispute, dates, amount and comment, and hides what is absent. It lists dispute types and toggles
 * between the report form and the status display. The Presenter fetches dispute status and types,
 * records a type by position, and sends the report.
 */
package com.selrovik.mvp.contracts;

import com.selrovik.api.models.BankPaymentDetailsResponse;

import java.util.ArrayList;
import java.util.Date;

public interface BankPaymentDisputeContract {
    interface View extends BaseContract.View {
        void showError(int messageId);

        void showError(String message);

        void initForLocation();

        void setPaymentId(String paymentId);

        String getPaymentId();

        String getDisputeCode();

        String getPaymentCode();

        void setDisputeCode(String disputeCode);

        void setDateCreated(Date dateCreated);

        void setDateUpdated(Date dateUpdated);

        void setStatus(String status);

        void setAmount(Double amount);

        void setCurrencyType(String currencyType);

        void setComment(String description);

        void changeTitle(int id);

        void changeButtonTitle(int resId);

        void changeSelectDisputeTypeText(String disputeText);

        /**
         * Hide methods exist for each optional field, so a dispute with missing data can still be
         * shown.
         */
        void hideDateCreated();

        void hideDateUpdated();

        void hideAmount();

        void hideCurrencyType();

        void hideComment();

        void hideDisputeReport();

        /**
         * Switches the screen between showing an existing dispute and showing the report form.
         */
        void showDisputeStatus();

        void showButton();

        void showDisputeReport();

        boolean isTorEnabled();

        String getComment();

        String getAddress();

        /**
         * Takes the dispute labels as strings; setSelectedDisputeType receives an index into this
         * list.
         */
        void initBankDisputeTypes(ArrayList<String> disputeOptions);

        void showBankDisputeTypes();
    }

    interface Presenter extends BaseContract.Presenter {
        void getBankPaymentDisputeStatus();

        void populate(BankPaymentDetailsResponse response);

        void getBankDisputeTypes();

        void setSelectedDisputeType(int position);

        void reportBankPaymentDispute();
    }
}
