/*
 * Declares the contract between a transaction receipt screen and its presenter. The presenter is
 * given a receipt or a transaction detail, or fetches a receipt from a URL. It pushes each field
 * into the view through the change methods. Paired show methods reveal optional rows such as the
 * TaajRID, the verification code and the payment method.
 */
package com.selrovik.mvp.contracts;

import com.selrovik.api.models.TransactionDetail;
import com.selrovik.api.models.TransactionReceipt;

import java.util.Date;

public interface TransactionReceiptContract
{
    interface View extends BaseContract.View
    {
        void changeDate(Date date);

        void changeName(String name);

        void changeMobile(String mobile);

        void changeService(String serviceName);

        void changeYouSend(String youSend, String senderCurrencyCode);

        /**
         * The currency code comes first here, the reverse of changeYouSend, where the amount
         * precedes the currency code.
         */
        void changeTheyReceive(String youReceiveCurrencyCode, String selrovikDollar);

        void changeTax(String taxInformation, String amount);

        void changeFee(String feesInformation, String amount);

        void changeTotalPaid(String totalPaidInformation, String amount);

        void changeOrderNumber(String orderNumber);

        void changeOrderStatus(String orderStatus);

        void showMessage(String message);

        void showMessage(int message);

        void showError(String errorMessage);

        void showError(int errorRes);

        void changeTaajRID(String taajRID);

        void showTaajRID();

        void changeVerificationCode(String verificationCode);

        void showVerificationCode();

        void showViewReceiptButton();

        void hideViewReceiptButton();

        void changeCountry(String country);

        void changeCity(String city);

        void startPdfViewActivity(String url);

        void changePaymentMethod(String paymentMethod);

        void showPaymentMethod();

        /**
         * The only view method that returns a value, letting the presenter read back the detail
         * the screen holds.
         */
        TransactionDetail getTransactionDetail();
    }

    interface Presenter extends BaseContract.Presenter
    {
        void setTransactionReceipt(TransactionReceipt transactionReceipt);

        void setTransactionDetail(TransactionDetail transactionDetail);

        void fetchTransactionReceipt(String receiptUrl);

        void getTransferReceiptUrl();
    }
}
