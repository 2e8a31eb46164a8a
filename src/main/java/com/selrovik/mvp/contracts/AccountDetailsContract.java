/*
 * Pairs an account-details View, which reports success or errors and opens payment transactions or
 * the main screen, with a Presenter for the wallet balance, account deletion and logout.
 */
package com.selrovik.mvp.contracts;

public interface AccountDetailsContract {
    interface View extends BaseContract.View {
        void startPaymentTransactions(String accountNumber, boolean isFeeAllowed);

        void startMainActivity();

        void showSuccess(String message);

        void showError(int messageId);

        void showError(String message);
    }

    interface Presenter extends BaseContract.Presenter {
        void getWalletBalance();

        void deleteAccount();

        void logout();
    }
}
