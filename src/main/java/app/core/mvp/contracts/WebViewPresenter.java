/*
 * Declares the payment page's presenter: start, the checks on the payment's state, and destroy.
 */
package app.core.mvp.contracts;

public interface WebViewPresenter {

    void start();

    /** Asks the server how the transfer's payment stands; a paid transfer opens its details. */
    void checkPaymentStatus();

    /** The processor has taken the payment: the transfer's details follow it. */
    void handlePaymentUnderProcess();

    void destroy();
}
