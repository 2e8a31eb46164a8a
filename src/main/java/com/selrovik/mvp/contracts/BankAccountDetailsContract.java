/*
 * Declares only a View: it shows errors, toggles the continue button, exposes name, account,
 * routing and comment inputs, and opens the bank amount-entry screen.
 */
package com.selrovik.mvp.contracts;

public interface BankAccountDetailsContract {
    interface View extends BaseContract.View {
        void showError(String message);

        void showError(int messageId);

        void hideContinueButton();

        void showContinueButton();

        String getFirstName();

        String getMiddleName();

        String getLastName();

        String getAccountNumber();

        String getRoutingNumber();

        String getComment();

        void startBankEnterAmountActivity();
    }
}
