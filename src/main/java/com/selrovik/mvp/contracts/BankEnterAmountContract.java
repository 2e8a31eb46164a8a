/*
 * Declares a View for entering a bank payment amount: it fills in recipient name and account
 * fields from a BankPayment, toggles the pay button and starts payment.
 */
package com.selrovik.mvp.contracts;

import com.selrovik.api.models.BankPayment;

public  interface BankEnterAmountContract {
    interface View extends BaseContract.View {
        void showError(int messageId);

        void showError(String error);

        void showPayButton();

        void setToName(String toName);

        void hidePayButton();

        BankPayment getBankPayment();

        String getAmount();

        void setAccountNumber(String accountNumber);

        void setRoutingNumber(String routingNumber);

        void setFirstName(String firstName);

        void setLastName(String lastName);

        void setMiddleInitial(String middleInitial);

        void startPay();
    }

    /**
     * Declares no methods beyond the base presenter contract.
     */
    interface Presenter extends BaseContract.Presenter {
    }
}
