/*
 * Loads one bank payment's details for a detail screen and fills the view from them.
 * onViewAttached hides the comment section for some payment types. It then calls
 * getBankPaymentDetails, which encrypts a request holding the payment code, calls the encrypted
 * API off the main thread and hands the decrypted response to populate on the main thread.
 * populate keeps that response in bpdRes, which clickDisputeReport later reads to open the dispute
 * screen. All subscriptions go into one CompositeDisposable that onViewDetached disposes.
 */
package com.selrovik.mvp.presenters;

import preferences.AccessPreferences;

import com.selrovik.api.models.BankPaymentDetailsRequest;
import com.selrovik.api.models.BankPaymentDetailsResponse;
import com.selrovik.api.models.base.EncryptedRequest;
import com.selrovik.api.models.base.SimpleResponse;
import com.selrovik.api.services.ApiServiceEncrypted;
import com.selrovik.application.AppMain;
import com.selrovik.mvp.contracts.BankPaymentDetailsContract;
import com.selrovik.remit.R;
import com.selrovik.utils.Tools;

import io.reactivex.observers.DisposableSingleObserver;

import io.reactivex.schedulers.Schedulers;

import scheduler.MainThreadScheduler;

import io.reactivex.disposables.CompositeDisposable;

public class BankPaymentDetailsPresenter implements BankPaymentDetailsContract.Presenter {

    private final BankPaymentDetailsContract.View view;
    private final AccessPreferences ap;
    private final CompositeDisposable cd;
    private final ApiServiceEncrypted ase;
    /**
     * Last value given to populate, and null until a reply arrives. populate stores whatever it
     * receives, including null, so clickDisputeReport does nothing until a non-null response is
     * held.
     */
    private BankPaymentDetailsResponse bpdRes;

    public BankPaymentDetailsPresenter(BankPaymentDetailsContract.View view, AccessPreferences ap) {
        this.view = view;
        this.ap = ap;
        this.cd = new CompositeDisposable();
        this.ase = AppMain.getApiClient().connectApi().create(ApiServiceEncrypted.class);
    }

    @Override
    public void clickDisputeReport() {
        // Without a loaded response there are no codes to pass, so a click before the details
        // arrive, or after a null result, is ignored.
        if (bpdRes == null) {
            return;
        }
        view.callDisputeReport(bpdRes.getPaymentId(),
                bpdRes.getPaymentCode(),
                bpdRes.getCustomerBankDisputeCode());
    }

    @Override
    public void getBankPaymentDetails() {

        BankPaymentDetailsRequest r = new BankPaymentDetailsRequest();
        // Only the payment code of the payment the view holds goes into the request.
        r.setPaymentCode(view.getBankPayment().getPaymentCode());

        String encryptedData = Tools.encryptObject(
                ap.getEncryptionKey(),
                BankPaymentDetailsRequest.class,
                r
        );

        // An empty encryption result means there is nothing to send, so the error is shown and
        // neither the request nor the progress bar starts.
        if (Tools.empty(encryptedData)) {
            view.showError(R.string.payment_details_api_failed);
            return;
        }

        // The call runs on the IO scheduler and results are delivered on the main thread, so the
        // view calls in the callbacks run on the UI thread. The disposable goes into cd so that
        // detaching cancels a pending call.
        cd.add(ase.getBankPaymentDetails(new EncryptedRequest(encryptedData))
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
                        // A reply can arrive without a transport error and still carry an error
                        // flag; in that case its message is shown instead of the details.
                        if (response.hasError()) {
                            view.showError(response.getErrorMessage());
                        } else {
                            populate(Tools.decryptObject(
                                    ap.getEncryptionKey(),
                                    BankPaymentDetailsResponse.class,
                                    response.getPayload()
                            ));
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        view.hideProgressBar();
                        view.showError(R.string.payment_details_api_failed);
                    }
                })
        );
    }

    @Override
    public void onViewAttached() {
        // Payment type is compared ignoring case, so "Remittance" or "TRANSFER_REFUND" also hide
        // the comment section. Details are loaded for every type.
        if (view.getBankPayment().getPaymentType().equalsIgnoreCase("remittance")
                || view.getBankPayment().getPaymentType().equalsIgnoreCase("transfer_refund")) {
            view.hideCommentSection();
        }
        getBankPaymentDetails();
    }

    @Override
    public void onViewDetached() {
        // Disposing cancels pending calls so that their callbacks no longer touch a detached view.
        // Anything added to cd after dispose is disposed at once.
        if (!Tools.empty(cd)) {
            cd.dispose();
        }
    }

    @Override
    public void populate(BankPaymentDetailsResponse b) {
        // The response is stored before the null check, so a null reply also clears any earlier
        // one.
        bpdRes = b;
        if (b == null) {
            view.showError(R.string.payment_details_api_failed);
        } else {
            view.setPaymentId(b.getPaymentId());
            view.setDateUpdated(b.getDateUpdated());
            view.setDateCreated(b.getDateCreated());
            view.setStatus(b.getStatus());
            view.setAmount(b.getPayment().getAmount(), b.getPayment().getCurrency());
            // Empty memo and name parts are shown as "-" so no field is left blank. Amount and
            // currency are passed through unchanged.
            view.setComment(Tools.empty(b.getPayment().getMemo()) ? "-" :
                    b.getPayment().getMemo());
            view.setFirstName(Tools.empty(b.getPayment().getFirstName()) ? "-" :
                    b.getPayment().getFirstName());
            view.setMiddleName(Tools.empty(b.getPayment().getMiddleInitial()) ? "-" :
                    b.getPayment().getMiddleInitial());
            view.setLastName(Tools.empty(b.getPayment().getLastName()) ? "-" :
                    b.getPayment().getLastName());

            // An empty dispute code means no dispute exists yet, so the button offers to report
            // one; otherwise it offers to check the existing dispute's status.
            if (Tools.empty(b.getCustomerBankDisputeCode())) {
                view.setDisputeBtnTitle(R.string.report_dispute);
            } else {
                view.setDisputeBtnTitle(R.string.check_dispute_status);
            }
        }
    }
}
