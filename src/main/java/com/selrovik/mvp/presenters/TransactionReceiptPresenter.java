/*
 * Fills a transaction receipt screen from a TransactionDetail that the view supplies on attach. A
 * detail without a remittance id is rendered straight away; otherwise fetchTransactionReceipt
 * requests the receipt for that id through the encrypted API, and a decrypted receipt adds the
 * payment method before the detail is rendered. getTransferReceiptUrl encrypts the cached order
 * number, asks the server to generate a transfer receipt and opens the returned download path in a
 * PDF viewer. Both network paths read the detail cached by onViewAttached, so it has to run first.
 * Each request is added to one composite disposable that is disposed on detach.
 */
package com.selrovik.mvp.presenters;

import preferences.AccessPreferences;

import com.selrovik.api.models.GenerateTransferReceiptRequest;
import com.selrovik.api.models.GenerateTransferReceiptResponse;
import com.selrovik.api.models.TransactionDetail;
import com.selrovik.api.models.TransactionReceipt;
import com.selrovik.api.models.ViewReceiptRequest;
import com.selrovik.api.models.base.EncryptedRequest;
import com.selrovik.api.models.base.SimpleResponse;
import com.selrovik.api.services.ApiServiceEncrypted;
import com.selrovik.application.AppMain;
import com.selrovik.mvp.contracts.TransactionReceiptContract;
import com.selrovik.remit.R;
import com.selrovik.utils.Tools;

import io.reactivex.disposables.CompositeDisposable;

import io.reactivex.schedulers.Schedulers;

import scheduler.MainThreadScheduler;

public class TransactionReceiptPresenter implements TransactionReceiptContract.Presenter {

    private final AccessPreferences session;
    private final ApiServiceEncrypted encryptedApi;
    private final CompositeDisposable disposables;
    private final TransactionReceiptContract.View view;
    /**
     * Assigned only in onViewAttached from the view; the receipt callbacks re-render it and
     * getTransferReceiptUrl reads its order number.
     */
    private TransactionDetail transactionDetail;

    public TransactionReceiptPresenter(
            TransactionReceiptContract.View view,
            AccessPreferences session) {
        this.view = view;
        this.session = session;
        encryptedApi =
                AppMain.getApiClient().connectApi().create(ApiServiceEncrypted.class);
        disposables = new CompositeDisposable();
    }

    @Override
    public void fetchTransactionReceipt(String orderNumber) {
        // The order number is wrapped in a ViewReceiptRequest and encrypted with the session key
        // before being posted.
        String cypher = Tools.encryptObject(session.getEncryptionKey(),
                ViewReceiptRequest.class,
                new ViewReceiptRequest(orderNumber));

        disposables.add(
                encryptedApi.viewReceipt(new EncryptedRequest(cypher))
                        .subscribeOn(Schedulers.io())
                        .observeOn(MainThreadScheduler.mainThread())
                        .subscribeWith(new io.reactivex.observers.DisposableSingleObserver<SimpleResponse>() {
                            @Override
                            protected void onStart() {
                                super.onStart();
                                view.showProgressBar();
                            }

                            @Override
                            public void onSuccess(SimpleResponse r) {
                                view.hideProgressBar();
                                // A server-side error is shown through showMessage and leaves
                                // every detail field unrendered.
                                if (r.hasError()) {
                                    view.showMessage(r.getErrorMessage());
                                    return;
                                }
                                TransactionReceipt t = Tools.decryptObject(session.getEncryptionKey(),
                                        TransactionReceipt.class, r.getPayload());
                                // If decryption returns null, the detail is rendered without the
                                // receipt and no message is shown.
                                if (t != null) {
                                    setTransactionReceipt(t);
                                } else if (transactionDetail != null) {
                                    setTransactionDetail(transactionDetail);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                view.hideProgressBar();
                                // On a transport failure only the message appears; the detail is
                                // not rendered on this path.
                                view.showMessage(R.string.error_transaction_receipt);
                            }
                        }));


    }

    @Override
    public void getTransferReceiptUrl() {
        // Reads the order number from the cached detail, so this depends on onViewAttached having
        // stored it.
        final String data = Tools.encryptObject(session.getEncryptionKey(),
                GenerateTransferReceiptRequest.class, new GenerateTransferReceiptRequest(
                        transactionDetail.getOrderNumber()));

        // A null ciphertext means encryption failed; the error is shown and nothing is sent.
        if (data == null) {
            view.showError(R.string.error_generate_receipt);
            return;
        }

        disposables.add(
                encryptedApi.generateTransferReceipt(new EncryptedRequest(data))
                        .subscribeOn(Schedulers.io())
                        .observeOn(MainThreadScheduler.mainThread())
                        .subscribeWith(new io.reactivex.observers.DisposableSingleObserver<SimpleResponse>() {
                            @Override
                            protected void onStart() {
                                super.onStart();
                                view.showProgressBar();
                            }

                            @Override
                            public void onSuccess(SimpleResponse r) {
                                view.hideProgressBar();
                                if (r.hasError()) {
                                    view.showError(r.getErrorMessage());
                                    return;
                                }

                                GenerateTransferReceiptResponse tr = Tools.decryptObject(
                                        session.getEncryptionKey(),
                                        GenerateTransferReceiptResponse.class,
                                        r.getPayload());
                                // A failed decryption ends silently after the progress bar is
                                // hidden. Otherwise the first character of the download path is
                                // dropped before appending it to the base, for example "/r/1.pdf"
                                // becomes "r/1.pdf", so a base ending in "/" gives a single slash.
                                if (tr == null) {
                                    return;
                                }

                                // the download url comes with a leading slash; the receipt host is
                                // the setting remit.receipt_base_url
                                view.startPdfViewActivity(System.getProperty("remit.receipt_base_url", "https://app.remittance.example/") +
                                        tr.getDownloadUrl().substring(1));
                            }

                            @Override
                            public void onError(Throwable e) {
                                view.hideProgressBar();
                                view.showError(R.string.error_generate_receipt);
                            }
                        }));
    }

    @Override
    public void onViewAttached() {
        transactionDetail = view.getTransactionDetail();
        // When Tools.empty reports no remittance id, the detail is shown locally without any
        // request; otherwise the id is turned into a string, for example 57 becomes "57", and used
        // as the order number for the receipt fetch.
        if (Tools.empty(transactionDetail.getRemittanceId())) {
            setTransactionDetail(transactionDetail);
        } else {
            fetchTransactionReceipt(String.valueOf(transactionDetail.getRemittanceId()));
        }
    }

    @Override
    public void onViewDetached() {
        if (disposables != null) {
            disposables.dispose();
        }
    }

    @Override
    public void setTransactionDetail(TransactionDetail t) {
        // The remittance code and verification code appear only for remittance type id 2, and each
        // only when it is non-empty.
        if (t.getRemittanceTypeId() == 2) {
            if (!Tools.empty(t.getRemittanceCode())) {
                view.changeTaajRID(t.getRemittanceCode());
                view.showTaajRID();
            }

            if (!Tools.empty(t.getVerificationCode())) {
                view.changeVerificationCode(t.getVerificationCode());
                view.showVerificationCode();
            }
        }

        // Every displayed amount goes through Tools.round before reaching the view.
        view.changeTheyReceive(t.getPayingCurrencyCode(),
                Tools.round(t.getPayingLocalAmount()));
        view.changeOrderNumber(t.getOrderNumber());
        // Upper-cases only the first letter of the state and keeps the rest, so "pending" becomes
        // "Pending".
        view.changeOrderStatus(t.getOrmRemittanceState().substring(0, 1).toUpperCase() +
                t.getOrmRemittanceState().substring(1));
        view.changeDate(t.getDateCreated());
        view.changeService(t.getRemittanceSubTypeLabel());
        view.changeYouSend(t.getSendingCurrencyCode(),
                Tools.round(t.getSendingLocalAmount()));
        view.changeFee(t.getSendingCurrencyCode(),
                Tools.round(t.getSendingLocalFee()));

        // The tax row is filled only when a tax charge is present, though the total below always
        // adds it.
        if (!Tools.empty(t.getSendingLocalTaxCharge())) {
            view.changeTax(t.getSendingCurrencyCode(),
                    Tools.round(t.getSendingLocalTaxCharge()));
        }

        // The total is fee plus amount plus tax. For example, fee 2.5, tax 0.5 and amount 100
        // give 103.
        view.changeTotalPaid(t.getSendingCurrencyCode(), Tools.round(
                t.getSendingLocalFee() + t.getSendingLocalAmount() + t.getSendingLocalTaxCharge()));
        view.changeName(Tools.getFullName(
                t.getReceiverFirstName(),
                t.getReceiverMiddleName(),
                t.getReceiverLastName()
        ));

        // The city field is always cleared, whatever the detail holds.
        view.changeCity("");
        view.changeMobile(t.getReceiverMobile());
        view.changeCountry(t.getReceiverCountry());

        // The receipt button follows the detail's availability flag, and tapping it leads to
        // getTransferReceiptUrl.
        if (t.isTransferReceiptAvailable()) {
            view.showViewReceiptButton();
        } else {
            view.hideViewReceiptButton();
        }
    }

    @Override
    public void setTransactionReceipt(TransactionReceipt t) {
        // The payment method is shown only when non-empty; after that the cached detail is
        // rendered, and if none was cached nothing more is drawn.
        if (!Tools.empty(t.getPaymentMethod())) {
            view.changePaymentMethod(t.getPaymentMethod());
            view.showPaymentMethod();
        }
        if (transactionDetail != null) {
            setTransactionDetail(transactionDetail);
        }
    }
}
