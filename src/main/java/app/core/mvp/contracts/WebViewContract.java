/*
 * Declares the payment page's screen: its loading states, its errors, the transfer id it shows and
 * the step to that transfer's details.
 */
package app.core.mvp.contracts;

/**
 * The payment page of a transfer.
 */
public interface WebViewContract {

    void showWebView();

    void showLoading();

    void showProgress();

    void hideLoading();

    void showErrorResource(int resource);

    void showError(String error);

    int getTransactionId();

    void openTransactionDetails(int transactionId);
}
