/*
 * Asks the server for a transfer receipt and opens it as a PDF. getTransferReceiptUrl encrypts the
 * order number with the stored key and posts it. It then decrypts the reply and, when the reply
 * carries a download path, hands the full URL to the view. Requests run on an IO thread and
 * deliver results on the main thread. Every subscription is held in one CompositeDisposable, which
 * onViewDetached disposes, cancelling any request still in flight.
 */
package com.selrovik.mvp.presenters;

import preferences.AccessPreferences;

import com.selrovik.api.models.GenerateTransferReceiptRequest;
import com.selrovik.api.models.GenerateTransferReceiptResponse;
import com.selrovik.api.models.base.EncryptedRequest;
import com.selrovik.api.models.base.SimpleResponse;
import com.selrovik.api.services.ApiServiceEncrypted;
import com.selrovik.application.AppMain;
import com.selrovik.mvp.contracts.PaymentUnderProcessContract;
import com.selrovik.remit.R;
import com.selrovik.utils.Tools;

import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;
import scheduler.MainThreadScheduler;
import io.reactivex.disposables.CompositeDisposable;

public class PaymentUnderProcessPresenter implements PaymentUnderProcessContract.Presenter {
    private final PaymentUnderProcessContract.View view;
    private final ApiServiceEncrypted encryptedApiService;
    private final AccessPreferences appPrefs;
    private final CompositeDisposable disposables;

    public PaymentUnderProcessPresenter(final PaymentUnderProcessContract.View view, final AccessPreferences appPrefs) {
        this.view = view;
        this.appPrefs = appPrefs;
        // The encrypted API service is built once per presenter from the shared API client, so
        // every call from this presenter goes through the same service instance.
        encryptedApiService = AppMain.getApiClient().connectApi().create(ApiServiceEncrypted.class);
        disposables = new CompositeDisposable();
    }

    @Override
    public void onViewAttached() {
        view.populateData();
    }

    @Override
    public void onViewDetached() {
        if(disposables != null){
            // A disposed CompositeDisposable disposes anything added to it later straight away, so
            // after detaching, this presenter cannot start a request that will reach the view.
            disposables.dispose();
        }
    }

    @Override
    public void getTransferReceiptUrl() {
        final String request = Tools.encryptObject(appPrefs.getEncryptionKey(), GenerateTransferReceiptRequest.class, new GenerateTransferReceiptRequest(view.getOrderNumber()));
        // An empty result means the order number could not be encrypted, so no request is sent and
        // the view gets the same message as for a failed request.
        if(Tools.empty(request)){
            view.showError(R.string.error_generate_receipt);
            return;
        }
        disposables.add(encryptedApiService.generateTransferReceipt(new EncryptedRequest(request))
        .subscribeOn(Schedulers.io())
        .observeOn(MainThreadScheduler.mainThread())
        .subscribeWith(new DisposableSingleObserver<SimpleResponse>() {
            @Override
            protected void onStart() {
                super.onStart();
                // onStart runs when subscribeWith is called, on the caller's thread and before the
                // request leaves, so the spinner shows for the whole round trip.
                view.showProgressBar();
            }

            @Override
            public void onSuccess(SimpleResponse response) {
                view.hideProgressBar();
                // A server-reported error is shown with the server's own text and skips decryption
                // entirely.
                if (response.hasError()) {
                    view.showError(response.getErrorMessage());
                    return;
                }
                final GenerateTransferReceiptResponse generateTransferReceiptResponse = Tools.decryptObject(appPrefs.getEncryptionKey(), GenerateTransferReceiptResponse.class, response.getPayload());
                // A reply that cannot be decrypted, or that has an empty download path, ends here
                // with the spinner hidden and no message or navigation.
                if(generateTransferReceiptResponse != null && !Tools.empty(generateTransferReceiptResponse.getDownloadUrl())){
                    // The path's first character is dropped because the base already ends in a
                    // slash. For example, "/r/7.pdf" becomes ".../r/7.pdf", not "...//r/7.pdf". The
                    // receipt host is the setting remit.receipt_base_url.
                    view.startPdfViewActivity(System.getProperty("remit.receipt_base_url", "https://portal.example/") + generateTransferReceiptResponse.getDownloadUrl().substring(1));
                }
            }

            @Override
            public void onError(Throwable e) {
                view.hideProgressBar();
                // Network failures and response parsing failures both end in this one generic
                // message.
                view.showError(R.string.error_generate_receipt);
            }
        })
        );
    }
}
