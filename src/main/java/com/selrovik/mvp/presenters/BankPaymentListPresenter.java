/*
 * Pages through a bank account's payments and fetches statements for a list screen.
 * getBankPayments builds an encrypted query from the view's account number, a page size, the page
 * number and the filter values kept in startDate, endDate and status, then hands the decrypted
 * BankPaymentResponse to the view. setFilter stores new filter values and reloads from page 1, and
 * onViewAttached loads page 1 with whatever filters are set. setStatement sends a date range for
 * the same account; when the decrypted reply carries a download path, it opens that path as a PDF
 * under the API base URL. All calls run on the IO scheduler, report on the main thread and share
 * one CompositeDisposable.
 */
package com.selrovik.mvp.presenters;

import preferences.AccessPreferences;

import com.selrovik.api.models.BankAccountNumber;
import com.selrovik.api.models.BankPaymentResponse;
import com.selrovik.api.models.GenerateTransferReceiptResponse;
import com.selrovik.api.models.base.EncryptedRequest;
import com.selrovik.api.models.base.SimpleResponse;
import com.selrovik.api.services.ApiServiceEncrypted;
import com.selrovik.application.AppMain;
import com.selrovik.mvp.contracts.BankPaymentListContract;
import com.selrovik.remit.R;
import com.selrovik.utils.Tools;

import io.reactivex.observers.DisposableSingleObserver;

import io.reactivex.schedulers.Schedulers;

import scheduler.MainThreadScheduler;

import io.reactivex.disposables.CompositeDisposable;

public class BankPaymentListPresenter implements BankPaymentListContract.Presenter {

    private final BankPaymentListContract.View view;
    private final AccessPreferences ap;
    private final CompositeDisposable cd;
    private final ApiServiceEncrypted ase;
    /**
     * Filter values kept between calls and sent with every page request. All three are null until
     * setFilter runs, so earlier requests carry null for them.
     */
    private String startDate;
    private String endDate;
    private String status;

    public BankPaymentListPresenter(BankPaymentListContract.View view, AccessPreferences ap) {
        this.view = view;
        this.ap = ap;
        this.cd = new CompositeDisposable();
        this.ase = AppMain.getApiClient().connectApi().create(ApiServiceEncrypted.class);
    }

    @Override
    public void getBankPayments(int pageNo) {

        BankAccountNumber r = new BankAccountNumber();
        r.setBankAccountNumber(view.getCusAccountNumber());
        // Each page asks for 10 results, set as 10.0. Both onViewAttached and setFilter request
        // page 1 as the first page.
        r.setLimit(10.0);
        r.setAfter(startDate);
        r.setBefore(endDate);
        r.setStatus(status);
        r.setPage(pageNo);

        String encryptedData = Tools.encryptObject(
                ap.getEncryptionKey(),
                BankAccountNumber.class,
                r
        );

        // An empty encryption result ends the call with the payment error before anything is sent.
        if (Tools.empty(encryptedData)) {
            view.showError(R.string.payment_api_failed);
            return;
        }

        cd.add(ase.getBankPayments(new EncryptedRequest(encryptedData))
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribeWith(new DisposableSingleObserver<SimpleResponse>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        view.showProgressBar();
                    }

                    @Override
                    public void onSuccess(SimpleResponse response) {
                        view.hideProgressBar();
                        if (response.hasError()) {
                            view.showError(response.getErrorMessage());
                        } else {
                            // Pages are not merged here; each decrypted result is passed to the
                            // view on its own.
                            view.showPayments(Tools.decryptObject(
                                    ap.getEncryptionKey(),
                                    BankPaymentResponse.class,
                                    response.getPayload()
                            ));
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        view.hideProgressBar();
                        view.showError(R.string.payment_api_failed);
                    }
                })
        );
    }

    @Override
    public void onViewAttached() {
        getBankPayments(1);
    }

    @Override
    public void onViewDetached() {
        if (!Tools.empty(cd)) {
            cd.dispose();
        }
    }

    @Override
    public void setFilter(String startDate, String endDate, String status) {
        this.startDate = startDate;
        this.endDate = endDate;
        this.status = status;
        // A filter change restarts at page 1, since later pages of the old query no longer match
        // the new filter values.
        getBankPayments(1);
    }

    @Override
    public void setStatement(String start, String end) {

        // Only the start is checked, so an empty end is still sent as the upper bound.
        if (Tools.empty(start)) {
            view.showError("Please select statement month");
            return;
        }

        // Statement requests carry only the account number and date range, with no page size, page
        // or status filter.
        BankAccountNumber r = new BankAccountNumber();
        r.setBankAccountNumber(view.getCusAccountNumber());
        r.setAfter(start);
        r.setBefore(end);

        String encryptedData = Tools.encryptObject(
                ap.getEncryptionKey(),
                BankAccountNumber.class,
                r
        );

        if (Tools.empty(encryptedData)) {
            view.showError(R.string.payment_api_failed);
            return;
        }

        cd.add(ase.getBankStatement(new EncryptedRequest(encryptedData))
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribeWith(new DisposableSingleObserver<SimpleResponse>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        view.showProgressBar();
                    }

                    @Override
                    public void onSuccess(SimpleResponse response) {
                        view.hideProgressBar();
                        if (response.hasError()) {
                            view.showError(response.getErrorMessage());
                        } else {
                            GenerateTransferReceiptResponse res = Tools.decryptObject(
                                    ap.getEncryptionKey(),
                                    GenerateTransferReceiptResponse.class,
                                    response.getPayload()
                            );

                            // No viewer opens when the reply is null or has no download path, and
                            // that success then shows nothing. For example, a path "/s/1.pdf" is
                            // appended as "s/1.pdf" to the base URL taken from the
                            // remit.api_base_url system property or its default.
                            if (res != null && !Tools.empty(res.getDownloadUrl())) {
                                // the download path starts with a slash, the base URL ends with one;
                                // the API host setting points it at another server
                                view.startPdfViewActivity(
                                        System.getProperty("remit.api_base_url", "https://app.moneytransfer.example/") + res.getDownloadUrl().substring(1)
                                );
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        view.hideProgressBar();
                        // A failed statement call shows the receipt-generation error, not the
                        // payment-list one.
                        view.showError(R.string.error_generate_receipt);
                    }
                })
        );
    }
}
