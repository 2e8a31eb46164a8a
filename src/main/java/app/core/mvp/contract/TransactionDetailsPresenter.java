/*
 * A receipt screen starts and destroys it, asks it to refresh, and forwards each action button's
 * press to the matching method.
 */
package app.core.mvp.contract;

/**
 * One transfer's receipt and what the sender can do with it.
 */
public interface TransactionDetailsPresenter {

    void start();

    void refresh();

    void share();

    void payNow();

    void showAccountInfo();

    void uploadDocument();

    void uploadProfileImage();

    void sendAgain();

    /** Asks customer care to hold the transfer: the request's title and the sender's reason. */
    void requestTransactionHold(String title, String reason);

    int getTransactionId();

    void destroy();
}
