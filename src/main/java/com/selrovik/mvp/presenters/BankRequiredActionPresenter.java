/*
 * Shows which onboarding steps a customer has finished before a bank account can be opened, and
 * routes the user to the first unfinished step. Attaching the view and pressing continue both run
 * getCustomerByUserId. That method encrypts the session user id, posts it, decrypts the reply into
 * the customer field, saves the raw payload in the session and then calls populate. The
 * isContinueClicked flag is shared between these calls. populate always refreshes the check or
 * cross tags, but it navigates only when the fetch was started by the continue button.
 */
package com.selrovik.mvp.presenters;

import android.content.Intent;

import preferences.AccessPreferences;

import com.selrovik.api.models.Customer;
import com.selrovik.api.models.UserId;
import com.selrovik.api.models.base.EncryptedRequest;
import com.selrovik.api.models.base.SimpleResponse;
import com.selrovik.api.services.ApiServiceEncrypted;
import com.selrovik.application.AppMain;
import com.selrovik.mvp.contracts.BankRequiredActionContract;
import com.selrovik.remit.R;
import com.selrovik.utils.Tools;

import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;
import scheduler.MainThreadScheduler;
import io.reactivex.disposables.CompositeDisposable;

public class BankRequiredActionPresenter implements BankRequiredActionContract.Presenter {
    private final BankRequiredActionContract.View view;
    private final AccessPreferences session;
    private final ApiServiceEncrypted apiService;
    private final CompositeDisposable disposables;
    /**
     * Set only after a reply decrypts to a non-empty customer, and populate dereferences it
     * without a check, so populate must only run after a successful fetch.
     */
    private Customer customer;
    /**
     * Set by the continue button and cleared by populate before routing, so a later reload from
     * onViewAttached only refreshes the tags and does not navigate again.
     */
    private boolean isContinueClicked;

    public BankRequiredActionPresenter(BankRequiredActionContract.View view, AccessPreferences session) {
        this.view = view;
        this.session = session;
        disposables = new CompositeDisposable();
        apiService = AppMain.getApiClient().connectApi().create(ApiServiceEncrypted.class);
    }

    @Override
    public void continueBtnClicked() {
        // The flag is set before the request starts so that populate, reached from onSuccess, sees
        // it.
        isContinueClicked = true;
        getCustomerByUserId();
    }

    @Override
    public void getCustomerByUserId() {
        UserId user = new UserId();
        user.setUserId(String.valueOf(session.getUserId()));
        // The request body is the UserId encrypted with the session key, and an empty result stops
        // here before any network call.
        String encryptionText = Tools.encryptObject(session.getEncryptionKey(), UserId.class, user);
        if (Tools.empty(encryptionText)) {
            view.showError(R.string.get_customer_api_failed);
            return;
        }
        EncryptedRequest encryptedRequest = new EncryptedRequest(encryptionText);
        // Work runs on the io scheduler and results arrive on the main thread so the view can be
        // touched; adding the subscription to disposables lets onViewDetached cancel it.
        disposables.add(
                apiService.getCustomerByUserId(encryptedRequest)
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
                                    return;
                                }
                                customer = Tools.decryptObject(session.getEncryptionKey(), Customer.class, response.getPayload());
                                if (Tools.empty(customer)) {
                                    view.showError(R.string.get_customer_api_failed);
                                    return;
                                }
                                // The still-encrypted payload is stored, and only after it has
                                // decrypted to a non-empty customer.
                                session.saveCustomer(response.getPayload());
                                populate();
                            }

                            @Override
                            public void onError(Throwable e) {
                                view.hideProgressBar();
                                view.showError(R.string.get_customer_api_failed);
                            }
                        })
        );
    }

    @Override
    public void onViewAttached() {
        getCustomerByUserId();
    }

    @Override
    public void onViewDetached() {
        if (Tools.empty(disposables)) {
            return;
        }
        disposables.dispose();
    }

    @Override
    public void populate() {
        // Each step counts as done when Tools.empty reports the matching customer value as
        // non-empty.
        boolean primaryDocUpload = !Tools.empty(customer.getIsSenderDocOnBoardedAvailable());
        boolean ssnUpload = !Tools.empty(customer.getIsSenderSsnOnBoardedAvailable());
        boolean emailVerified = !Tools.empty(customer.getIsEmailVerified());
        boolean addInfoUpdated = !Tools.empty(customer.getIsSenderAddInfoAvailable());
        // The account counts as opened only when the customer state id equals exactly 2.
        boolean isAccountOpened = customer.getCustomerStateId() == 2;
        boolean isPDocPending = false;

        // A bank account state of "id_scan", compared ignoring case, marks the primary document as
        // pending review. The primary document tag then shows a cross even if the document was
        // uploaded, and the label names the document type, or "-" when there is none.
        if (!Tools.empty(customer.getBankAccountState()) && customer.getBankAccountState().equalsIgnoreCase("id_scan")) {
            isPDocPending = true;
        }

        view.showScreen();
        if (emailVerified) {
            view.changeEmailVerifiedTag(R.drawable.ic_check, R.color.green);
        } else {
            view.changeEmailVerifiedTag(R.drawable.ic_clear_text, R.color.off_red);
        }

        if (addInfoUpdated) {
            view.changeAddInfoTag(R.drawable.ic_check, R.color.green);
        } else {
            view.changeAddInfoTag(R.drawable.ic_clear_text, R.color.off_red);
        }

        if (primaryDocUpload && !isPDocPending) {
            view.changePrimaryDocTag(R.drawable.ic_check, R.color.green);
        } else {
            view.changePrimaryDocTag(R.drawable.ic_clear_text, R.color.off_red);
            if (isPDocPending) {
                view.changePrimaryDocText("Primary Document Provided (" + (Tools.empty(customer.getDocumentType()) ? "-" : customer.getDocumentType()) + ")");
            }
        }

        if (ssnUpload) {
            view.changeSSNTag(R.drawable.ic_check, R.color.green);
        } else {
            view.changeSSNTag(R.drawable.ic_clear_text, R.color.off_red);
        }

        if (isAccountOpened) {
            view.changeAccountVerifiedTag(R.drawable.ic_check, R.color.green);
        } else {
            view.changeAccountVerifiedTag(R.drawable.ic_clear_text, R.color.off_red);
        }

        // Routing checks the steps in a fixed order and stops at the first one that fails:
        // additional info, primary document, SSN, email, then account state. For example, with
        // additional info done but no primary document, the user goes to ID verification with
        // is_p_doc_required. The pending-document check comes last, so with every step done, state
        // id 2 and account state "ID_SCAN", the user goes to the dashboard instead of openAccount.
        if (isContinueClicked) {
            isContinueClicked = false;
            if (!addInfoUpdated) {
                view.startCompleteYourDetails();
                return;
            }
            if (!primaryDocUpload) {
                view.startIdVerification(new Intent().putExtra("is_p_doc_required", true));
                return;
            }
            if (!ssnUpload) {
                view.startIdVerification(new Intent().putExtra("is_ssn_required", true));
                return;
            }
            if (!emailVerified) {
                view.showError("Please verify your emailId");
                return;
            }
            if (!isAccountOpened) {
                view.showError(R.string.account_under_verification_msg);
                return;
            }
            if (isPDocPending) {
                view.startDashboard();
                return;
            }
            view.openAccount();
        }
    }
}
