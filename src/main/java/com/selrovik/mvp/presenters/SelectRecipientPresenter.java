/*
 * Shows the saved recipients of the customer from appSession that match the paying country and
 * remittance type selected on the view, optionally narrowed to one mobile number. When a recipient
 * is picked, it is passed back to the view straight away if the selected subtype needs no
 * verification. Otherwise a verification request holding the bank account or mobile number is
 * encrypted with the session key and sent to the encrypted API, and the recipient is forwarded
 * only when the response has no error. The customer is read on attach, and verification
 * subscriptions collect in one CompositeDisposable that is disposed on detach.
 */
package com.selrovik.mvp.presenters;

import preferences.AccessPreferences;

import com.selrovik.api.models.AccountVerificationRequest;
import com.selrovik.api.models.Customer;
import com.selrovik.api.models.PayingCountry;
import com.selrovik.selrovik_dev_api.models.Recipient;
import com.selrovik.api.models.RemittanceSubType;
import com.selrovik.api.models.base.EncryptedRequest;
import com.selrovik.api.models.base.SimpleResponse;
import com.selrovik.api.services.ApiServiceEncrypted;
import com.selrovik.application.AppMain;
import com.selrovik.mvp.contracts.SelectRecipientContract;
import com.selrovik.remit.R;
import com.selrovik.utils.Tools;

import io.reactivex.observers.DisposableSingleObserver;

import java.util.ArrayList;

import io.reactivex.schedulers.Schedulers;

import scheduler.MainThreadScheduler;

import io.reactivex.disposables.CompositeDisposable;


public class SelectRecipientPresenter implements SelectRecipientContract.Presenter {

    private final SelectRecipientContract.View view;
    private final AccessPreferences appSession;
    private final ApiServiceEncrypted apiServiceEncrypted;
    private final CompositeDisposable disposables;
    /**
     * Null until onViewAttached reads it from appSession. fetchRecipients and onClickAddRecipient
     * both treat null as having nothing to do.
     */
    private Customer customer;

    public SelectRecipientPresenter(SelectRecipientContract.View view, AccessPreferences appSession) {
        this.view = view;
        this.appSession = appSession;
        this.disposables = new CompositeDisposable();
        this.apiServiceEncrypted = AppMain.getApiClient().connectApi().create(ApiServiceEncrypted.class);
    }
    /**
     * True only for these five subtype ids. For them a bank account number, when present, is
     * verified instead of the mobile number.
     */
    private boolean isBankAccountVerifyRequired(RemittanceSubType subType) {
        return subType.getRemittanceSubTypeId() == 11
                || subType.getRemittanceSubTypeId() == 16
                || subType.getRemittanceSubTypeId() == 19
                || subType.getRemittanceSubTypeId() == 22
                || subType.getRemittanceSubTypeId() == 27;
    }

    private void verifyAccount(Recipient recipient) {
        // For example, subtype 16 with an account number sends that account number. Subtype 16
        // without one, or any subtype not in the list, sends the receiver mobile with "+" in
        // front.
        String accountNumber= isBankAccountVerifyRequired(view.getPayingCountry().getSelectedRemittanceSubType()) && !Tools.empty(recipient.getpBankAccountNumber()) ? recipient.getpBankAccountNumber() : "+"+recipient.getReceiverMobile();
        String sessionKey = appSession.getEncryptionKey();
        AccountVerificationRequest accountVerificationRequest = new AccountVerificationRequest(
                recipient.getpBankBranchCode(),
                view.getPayingCountry().getCountryCode(),
                accountNumber,
                view.getPayingCountry().getSelectedRemittanceType().getRemittanceTypeId(),
                view.getPayingCountry().getSelectedRemittanceSubType().getRemittanceSubTypeId(),
                recipient.getReceiverMobile()
        );
        // The whole request is encrypted with the session key.
        String payload = Tools.encryptObject(sessionKey, AccountVerificationRequest.class, accountVerificationRequest);

        // An empty encryption result stops the flow before any network call. The error message is
        // chosen the same way as in onError.
        if (Tools.empty(payload)) {
            if (isBankAccountVerifyRequired(view.getPayingCountry().getSelectedRemittanceSubType()) && !Tools.empty(recipient.getpBankAccountNumber()))
                view.showError(R.string.error_bank_account_info);
            else
                view.showError(R.string.mobile_verify_failed);
            return;
        }

        // The subscription is added to the composite so that onViewDetached can cancel it.
        disposables.add(apiServiceEncrypted.getAccountVerification(new EncryptedRequest(payload))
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
                        // Only a response without an error forwards the recipient.
                        view.sendSelectedRecipient(recipient);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideProgressBar();
                        if (isBankAccountVerifyRequired(view.getPayingCountry().getSelectedRemittanceSubType()) && !Tools.empty(recipient.getpBankAccountNumber()))
                            view.showError(R.string.error_bank_account_info);
                        else
                            view.showError(R.string.mobile_verify_failed);
                    }
                }));
    }

    @Override
    public void fetchRecipients() {
        if (Tools.empty(customer) || Tools.emptyList(customer.getRecipients())) {
            view.showMessage(R.string.no_recipient_available);
            return;
        }

        PayingCountry payingCountry = view.getPayingCountry();
        ArrayList<Recipient> tempRecipients = new ArrayList<>();
        for (Recipient recipient : customer.getRecipients()) {
            // The recipient's remittance type id is a string, so the selected numeric id is
            // converted with String.valueOf before comparing. For example, type 2 matches "2" but
            // not "02". Country ids are compared as numbers.
            if (recipient.getReceiverCountryId() == payingCountry.getCountryId() && String.valueOf(payingCountry.getSelectedRemittanceType().getRemittanceTypeId()).equals(recipient.getRemittanceTypeId())) {
                // Sets the flag URL on the customer's own recipient objects, not on copies made
                // here.
                recipient.setFlagUrl(payingCountry.getFlagUrl());
                tempRecipients.add(recipient);
            }
        }
        if (Tools.emptyList(tempRecipients)) {
            view.showMessage(R.string.no_recipient_available);
            return;
        }

        // An empty account number from the view means no filter is applied.
        String recipientMobileNumber = view.getRecipientMMTAccountNumber();
        if (Tools.empty(recipientMobileNumber)) {
            setRecipientList(tempRecipients);
            return;
        }
        ArrayList<Recipient> finalRecipients = new ArrayList<>();
        for (Recipient recipient : tempRecipients)
            if (recipient.getReceiverMobile().equals(recipientMobileNumber)) {
                finalRecipients.add(recipient);
            }

        if (Tools.emptyList(finalRecipients)) {
            view.showMessage(R.string.no_recipient_found_with_similar_account_number);
            return;
        }
        setRecipientList(finalRecipients);
    }

    @Override
    public void onClickAddRecipient() {
        if (customer != null)
            view.startAddRecipientActivity(customer.getCountryId());
    }

    @Override
    public void onViewAttached() {
        customer = appSession.getCustomer();
        fetchRecipients();
    }

    @Override
    public void onViewDetached() {
        if (!Tools.empty(disposables))
            disposables.dispose();
    }

    @Override
    public void setRecipientList(ArrayList<Recipient> recipientArrayList) {
        view.showRecyclerView(recipientArrayList);
    }

    @Override
    public void setSelectedRecipient(Recipient recipient) {
        // A value of 0 forwards the recipient directly; any other value goes through verifyAccount
        // first.
        if (view.getPayingCountry().getSelectedRemittanceSubType().getIsVerificationRequired() == 0)
            view.sendSelectedRecipient(recipient);
        else {
            verifyAccount(recipient);

        }

    }
}
