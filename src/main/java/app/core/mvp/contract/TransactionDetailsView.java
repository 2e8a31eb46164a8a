/*
 * The receipt screen of one transfer. It has a setter for each receipt field, all taking text
 * except the date, and show and hide calls for the action buttons, with progress for paying and
 * for a hold request. It also opens the screens an action leads to, keyed by transaction and
 * originator ids.
 */
package app.core.mvp.contract;

import com.selrovik.api.models.TransactionDetail;

import java.util.Date;

public interface TransactionDetailsView {

    void setDateAndTime(Date value);

    void setYouSendAmount(String value);

    void setTotalAmount(String value);

    void setDiscountAmount(String value);

    /**
     * The discount row is shown or hidden apart from setting its amount.
     */
    void showDiscountRow();

    void hideDiscountRow();

    void setFeeAmount(String value);

    void setSendingCountry(String value);

    void setTheyReceive(String value);

    void setDestinationCountry(String value);

    void setExchangeRate(String value);

    void setDeliveryMethod(String value);

    void setAccountNumber(String value);

    void setSenderName(String value);

    void setReceiverName(String value);

    void setTransactionNumber(String value);

    void setTransactionStatus(String value);

    void showMessage(String value);

    void showMessage(int value);

    void setUserNote(String value);

    /**
     * Takes the whole detail object, alongside the setters for single fields.
     */
    void setTransactionDetail(TransactionDetail transactionDetail);

    void showCardHolder();

    void hideCardHolder();

    void showProgress();

    void hideProgress();

    void showError(int resId);

    void showError(String message);

    void showPayNowButton();

    void showAccountInfoButton();

    void showUploadDocumentButton();

    void showRequestTransactionHoldButton();

    void showSendAgainButton();

    void showShareButton();

    void hidePayNowButton();

    void hideAccountInfoButton();

    void hideUploadDocumentButton();

    void hideRequestTransactionHoldButton();

    void hideSendAgainButton();

    void showPayNowProgress();

    void hidePayNowProgress();

    void showTransactionHoldProgress();

    void hideTransactionHoldProgress();

    /**
     * Hides every action button in one call, alongside the hide call for each button.
     */
    void hideActionButtons();

    void showUpdateProfileImageButton();

    void hideUpdateProfileImageButton();

    void refreshTransaction();

    /**
     * Takes a checkout id together with the transaction and originator ids.
     */
    void openWebView(String checkoutId, int transactionId, int originatorId);

    /**
     * Argument order is originator id first, then transaction id, the reverse of openWebView and
     * openUserInformation.
     */
    void openSelectIdVerification(int originatorId, int transactionId);

    void openEnterMoney(TransactionDetail transactionDetail);

    int getTransactionId();

    void openUserDetails(int transactionId);

    /**
     * Transaction id comes first here, then originator id.
     */
    void openUserInformation(int transactionId, int originatorId);
}
