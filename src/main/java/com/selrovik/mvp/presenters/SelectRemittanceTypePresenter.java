/*
 * Drives a screen where the user picks how money is paid out: it loads the paying country's
 * remittance types, shows their sub types (and any extra labels), then opens the next screen.
 * onViewAttached feeds the sending country and sending-country config, either from the view or
 * from a recent transfer, into setSendingCountryConfig, which requests remittance types through
 * the plain or encrypted API depending on preferences. setPayingCountry stores the result and
 * either auto-selects the recent transfer's type or lists every sub type. A selection flows
 * through onRemittanceTypeSelected, which may first refetch the sending config, into sendData,
 * which opens the next activity or runs verifyAccount. All steps share state through the
 * presenter's fields, and the view receives results on the main thread.
 */
package com.selrovik.mvp.presenters;

import preferences.AccessPreferences;

import com.selrovik.api.models.AccountVerificationRequest;
import com.selrovik.api.models.AdditionalRemitSubTypeLabels;
import com.selrovik.api.models.Country;
import com.selrovik.api.models.PayingCountry;
import com.selrovik.api.models.RecentTransfer;
import com.selrovik.api.models.RemittanceSubType;
import com.selrovik.api.models.RemittanceType;
import com.selrovik.api.models.RemittanceTypeRequest;
import com.selrovik.api.models.SendingCountryConfig;
import com.selrovik.api.models.SendingCountryConfigRequest;
import com.selrovik.api.models.base.EncryptedRequest;
import com.selrovik.api.models.base.Request;
import com.selrovik.selrovik_dev_api.models.base.Response;
import com.selrovik.api.models.base.SimpleResponse;
import com.selrovik.api.services.ApiService;
import com.selrovik.api.services.ApiServiceEncrypted;
import com.selrovik.application.AppMain;
import com.selrovik.mvp.contracts.SelectRemittanceTypeContract;
import com.selrovik.remit.R;
import com.selrovik.utils.Tools;

import io.reactivex.observers.DisposableSingleObserver;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Single;

import scheduler.MainThreadScheduler;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class SelectRemittanceTypePresenter implements SelectRemittanceTypeContract.Presenter {
    /**
     * Both services come from the same connectApi client; each call picks one by
     * appPrefs.isEncryptionEnabled, except verifyAccount, which always uses the encrypted one.
     */
    private final ApiService apiService;
    private final ApiServiceEncrypted encryptedApiService;
    /**
     * Holds the remittance-type and verification subscriptions, while the disposable field below
     * holds only the latest sending-config fetch; onViewDetached disposes both.
     */
    private final CompositeDisposable compositeDisposable;

    private Disposable disposable;
    private final AccessPreferences appPrefs;
    private final SelectRemittanceTypeContract.View view;

    /**
     * Filled from the view or a recent transfer in onViewAttached; payingCountry stays null until
     * a remittance-types response is stored by setPayingCountry, and getRemittanceType,
     * prepareSendingCountryConfigPayload and sendData read it.
     */
    private RecentTransfer recentTransfer;
    private Country sendingFromCountry;
    private SendingCountryConfig sendingCountryConfig;
    private PayingCountry payingCountry;

    /**
     * The current selection; selectedAdditionalRemittanceSubtype is reset to null on every sub
     * type choice, so only a label picked after the current sub type reaches the enter-amount
     * screen.
     */
    private RemittanceType selectedRemittanceType;
    private RemittanceSubType selectedRemittanceSubType;
    private AdditionalRemitSubTypeLabels selectedAdditionalRemittanceSubtype;

    public SelectRemittanceTypePresenter(SelectRemittanceTypeContract.View view, AccessPreferences appPrefs) {
        this.view = view;
        this.appPrefs = appPrefs;
        this.apiService = AppMain.getApiClient().connectApi().create(ApiService.class);
        this.encryptedApiService = AppMain.getApiClient().connectApi().create(ApiServiceEncrypted.class);
        this.compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void decryptSendingCountryPayload(String payload) {
        // Replaces sendingCountryConfig with the decrypted value, using the key from preferences,
        // then continues exactly as the plain path does by calling sendData.
        sendingCountryConfig = Tools.decryptObject(appPrefs.getEncryptionKey(), SendingCountryConfig.class, payload);
        sendData();
    }

    @Override
    public void fetchSendingCountryConfig(Single<Response<SendingCountryConfig>> apiObservable) {
        // Each call overwrites this single field rather than adding to compositeDisposable; the
        // response is delivered on the main thread so the view can be touched directly.
        disposable = apiObservable.subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribeWith(new DisposableSingleObserver<Response<SendingCountryConfig>>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        view.showProgressBar();
                    }

                    @Override
                    public void onSuccess(Response<SendingCountryConfig> response) {
                        view.hideProgressBar();
                        if (response.hasError()) {
                            view.showError(response.getErrorMessage());
                            return;
                        }

                        // Only the first result is used; when the payload or its list is empty,
                        // the config held before is kept and sendData still runs with it.
                        if (!Tools.empty(response.getPayload()) && !Tools.emptyList(response.getPayload().getResult()))
                            sendingCountryConfig = response.getPayload().getResult().get(0);
                        sendData();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // A transport failure only hides the progress bar, so sendData is not
                        // reached and the user stays on this screen.
                        view.hideProgressBar();
                    }
                });
    }

    @Override
    public void fetchSendingCountryConfigEncrypted(Single<SimpleResponse> apiObservable) {
        disposable = apiObservable.subscribeOn(Schedulers.io())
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

                        // The payload is an encrypted string; decryptSendingCountryPayload turns
                        // it into the config and continues to sendData.
                        decryptSendingCountryPayload(response.getPayload());
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.hideProgressBar();
                    }
                });
    }

    @Override
    public void getPayingCountryEncRemittanceTypes(RemittanceTypeRequest request) {
        Request<RemittanceTypeRequest> requestObject = new Request<>(request);
        // The encrypted endpoint returns a SimpleResponse whose payload must be decrypted into a
        // PayingCountry before use.
        compositeDisposable.add(encryptedApiService.getPayingCountryRemittanceTypes(requestObject)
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
                            view.showRemittanceTypeError(response.getErrorMessage());
                            return;
                        }
                        // If decryption yields nothing, setPayingCountry reports
                        // remittance_types_error itself.
                        setPayingCountry(Tools.decryptObject(appPrefs.getEncryptionKey(), PayingCountry.class, response.getPayload()));
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.hideProgressBar();
                        view.showRemittanceTypeError(R.string.remittance_types_error);
                    }
                }));
    }

    @Override
    public void getPayingCountryRemittanceTypes(RemittanceTypeRequest request) {
        Request<RemittanceTypeRequest> requestObject = new Request<>(request);
        compositeDisposable.add(apiService.getPayingCountryRemittanceTypes(requestObject)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribeWith(new DisposableSingleObserver<Response<PayingCountry>>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        view.showProgressBar();
                    }

                    @Override
                    public void onSuccess(Response<PayingCountry> response) {
                        view.hideProgressBar();
                        if (response.hasError()) {
                            view.showRemittanceTypeError(response.getErrorMessage());
                            return;
                        }

                        // A successful response with no payload or an empty result list is
                        // reported as an error; otherwise only the first PayingCountry is used.
                        if (Tools.empty(response.getPayload()) || Tools.emptyList(response.getPayload().getResult()))
                            view.showRemittanceTypeError(R.string.remittance_types_error);

                        else setPayingCountry(response.getPayload().getResult().get(0));
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.hideProgressBar();
                        view.showRemittanceTypeError(R.string.remittance_types_error);
                    }
                }));
    }

    @Override
    public RemittanceType getRemittanceType(RemittanceSubType subType) {
        // Searches every type's sub types for a matching id and returns the first type containing
        // it, or null if none does. Example: type A with sub type ids 3 and 5, type B with 7; a
        // sub type with id 7 returns B.
        for (RemittanceType type : payingCountry.getRemittanceTypes()) {
            for (RemittanceSubType subt : type.getRemittanceSubTypes()) {
                if (subt.getRemittanceSubTypeId() == subType.getRemittanceSubTypeId())
                    return type;
            }
        }
        return null;
    }

    @Override
    public void onAdditionalRemittanceSubTypeSelected(AdditionalRemitSubTypeLabels subTypeLabels) {
        selectedAdditionalRemittanceSubtype = subTypeLabels;
        // The continue button reappears here because onRemittanceSubTypeSelected hides it whenever
        // labels must be chosen.
        view.showContinueButton();
    }

    @Override
    public void onContinueButtonClicked() {
        // The type is looked up from the sub type's id because the list the user chooses from
        // holds only the flattened sub types built in setPayingCountry.
        onRemittanceTypeSelected(getRemittanceType(selectedRemittanceSubType), selectedRemittanceSubType);
    }

    @Override
    public void onRemittanceSubTypeSelected(RemittanceSubType subType) {
        selectedRemittanceSubType = subType;
        // Clears a label chosen for a previous sub type and hides the label panel, so a sub type
        // without labels can proceed straight to continue.
        selectedAdditionalRemittanceSubtype = null;
        view.hideAdditionalRemitSubTypeLabels();
        view.showContinueButton();

        if (Tools.emptyList(subType.getAdditionalRemitSubTypeLabels())) return;

        ArrayList<AdditionalRemitSubTypeLabels> additionalRemitSubTypeLabels = new ArrayList<>();
        for (AdditionalRemitSubTypeLabels subTypeLabels : subType.getAdditionalRemitSubTypeLabels()) {
            // Keeps only labels whose sub type id matches this sub type, and copies the sub type's
            // icon URL onto each kept label object.
            if (subType.getRemittanceSubTypeId() == subTypeLabels.getRemittanceSubTypeId()) {
                subTypeLabels.setIconUrl(subType.getIconUrl());
                additionalRemitSubTypeLabels.add(subTypeLabels);
            }
        }

        // If no label matches, the screen stays as reset above, with the continue button showing.
        if (Tools.emptyList(additionalRemitSubTypeLabels)) return;

        // Only type ids 1 and 4 change the title; any other type keeps the current label title.
        if (subType.getRemittanceTypeId() == 1)
            view.changeLabelTitle(R.string.select_wallet);

        if (subType.getRemittanceTypeId() == 4)
            view.changeLabelTitle(R.string.select_bank);

        // The list is passed first, then the panel is shown and continue hidden until
        // onAdditionalRemittanceSubTypeSelected runs.
        view.showAdditionalRemitSubTypeLabels(additionalRemitSubTypeLabels);
        view.showAdditionalRemitSubTypeLabels();
        view.hideContinueButton();
    }

    @Override
    public void onRemittanceTypeSelected(RemittanceType type, RemittanceSubType subType) {
        // Stored before branching because both sendData and prepareSendingCountryConfigPayload
        // read these fields.
        selectedRemittanceType = type;
        selectedRemittanceSubType = subType;
        // Sending country 39 fetches its sending country config before continuing
        if(sendingFromCountry.getCountryId() == 39) {
            prepareSendingCountryConfigPayload();
        }else{
            sendData();
        }

    }

    @Override
    public void onViewAttached() {
        // A recent transfer carries its own sending country and config; otherwise the view
        // supplies them. In both paths the country is set first because setSendingCountryConfig
        // reads it into the request.
        if (view.isRecentTransfer()) {
            setRecentTransfer(view.getRecentTransfer());

        } else {
            setSendingFromCountry(view.getSendingFromCountry());
            setSendingCountryConfig(view.getSendingCountryConfig());
        }
    }

    @Override
    public void onViewDetached() {
        // Disposing stops pending responses from calling back into a detached view; a disposed
        // CompositeDisposable also disposes anything added later.
        if (!Tools.empty(compositeDisposable))
            compositeDisposable.dispose();
        if (!Tools.empty(disposable))
            disposable.dispose();
    }

    @Override
    public void prepareSendingCountryConfigPayload() {
        SendingCountryConfigRequest request = new SendingCountryConfigRequest();
        // The paying country id comes from the loaded payingCountry, not from the config's
        // selected paying country.
        request.setsCountryId(sendingFromCountry.getCountryId());
        request.setpCountryId(payingCountry.getCountryId());

        if(appPrefs.isEncryptionEnabled()) {
            fetchSendingCountryConfigEncrypted(encryptedApiService.getSendingCountryConfig(new Request<>(request)));
        } else {
            fetchSendingCountryConfig(apiService.getSendingCountryConfig(new Request<>(request)));
        }
    }

    public void sendData() {
        PayingCountry payingCountry = null;
        try {
            // Works on a copy so the selection can be attached and the copy's remittance-type list
            // set to null, while this.payingCountry keeps its own list for getRemittanceType.
            payingCountry = (PayingCountry) this.payingCountry.clone();
            payingCountry.setSelectedRemittanceType(selectedRemittanceType);
            payingCountry.setSelectedRemittanceSubType(selectedRemittanceSubType);
            payingCountry.setRemittanceTypes(null);

        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }

        // Sub type 7 goes to airtime recharge
        if(selectedRemittanceSubType.getRemittanceSubTypeId() == 7){
            if (view.isRecentTransfer()) {
                // The recent transfer object is updated in place with the copy and the current
                // config before being passed on.
                recentTransfer.setPayingCountry(payingCountry);
                recentTransfer.setSendingCountryConfig(sendingCountryConfig);
                view.startAirtimeRechargeActivity(recentTransfer, true);
            } else{
                view.startAirtimeRechargeActivity(sendingCountryConfig, payingCountry);
            }
        } else {
            if (view.isRecentTransfer()) {
                recentTransfer.setPayingCountry(payingCountry);
                recentTransfer.setSendingCountryConfig(sendingCountryConfig);

                // Verification runs when getIsVerificationRequired is above zero: a value of 1
                // goes to verifyAccount, 0 goes straight to the enter-amount screen. Only recent
                // transfers reach this check.
                if (!Tools.empty(payingCountry) && payingCountry.getSelectedRemittanceSubType().getIsVerificationRequired() > 0) {
                    verifyAccount();

                } else {
                    view.startSendMoneyEnterAmountActivity(recentTransfer, true);
                }
            } else {
                // The additional label is null when the chosen sub type offered none or none was
                // picked.
                view.startSendMoneyEnterAmountActivity(sendingCountryConfig, payingCountry, selectedAdditionalRemittanceSubtype);
            }
        }
    }

    @Override
    public void setRecentTransfer(RecentTransfer recentTransfer) {
        this.recentTransfer = recentTransfer;
        // Order matters: setSendingCountryConfig builds its request from sendingFromCountry, so
        // the country must be set first.
        setSendingFromCountry(recentTransfer.getSendingCountry());
        setSendingCountryConfig(recentTransfer.getSendingCountryConfig());
    }

    @Override
    public void setSendingCountryConfig(SendingCountryConfig sendingCountryConfig) {
        this.sendingCountryConfig = sendingCountryConfig;

        // The destination header changes only when the config names a selected paying country.
        if (sendingCountryConfig.getSelectedPayingCountry() != null) {
            view.changeSendingToCountry(sendingCountryConfig.getSelectedPayingCountry().getFlagUrl(), sendingCountryConfig.getSelectedPayingCountry().getCountryName());
        }

        RemittanceTypeRequest remittanceTypeRequest = new RemittanceTypeRequest();
        // Each id is set only when its source exists; a missing country leaves that request field
        // unset.
        if (!Tools.empty(sendingFromCountry)) {
            remittanceTypeRequest.setsCountryId(sendingFromCountry.getCountryId());
        }
        if (!Tools.empty(this.sendingCountryConfig) && !Tools.empty(this.sendingCountryConfig.getSelectedPayingCountry())) {
            remittanceTypeRequest.setpCountryId(this.sendingCountryConfig.getSelectedPayingCountry().getCountryId());
        }

        // Preferences decide between the plain and encrypted endpoint, and both end in
        // setPayingCountry.
        if(appPrefs.isEncryptionEnabled()) {
            getPayingCountryEncRemittanceTypes(remittanceTypeRequest);
        } else {
            getPayingCountryRemittanceTypes(remittanceTypeRequest);
        }
    }

    @Override
    public void setSendingFromCountry(Country sendingFromCountry) {
        this.sendingFromCountry = sendingFromCountry;
    }

    private void setPayingCountry(PayingCountry payingCountry) {
        // Stored before the checks, so an empty or type-less result still replaces the previous
        // paying country.
        this.payingCountry = payingCountry;

        if (Tools.empty(payingCountry)) {
            view.showRemittanceTypeError(R.string.remittance_types_error);

        } else if (Tools.emptyList(payingCountry.getRemittanceTypes())) {
            view.showRemittanceTypeError(R.string.remittance_types_empty);

        } else {
            // For a recent transfer, the type and sub type matching the transaction detail ids are
            // selected at once, skipping the list; if no pair matches, the method returns without
            // updating the view.
            if (view.isRecentTransfer()) {
                for (RemittanceType remittanceType : payingCountry.getRemittanceTypes()) {
                    if (recentTransfer.getTransactionDetail().getRemittanceTypeId() == remittanceType.getRemittanceTypeId()) {
                        for (RemittanceSubType remittanceSubType : remittanceType.getRemittanceSubTypes()) {
                            if (recentTransfer.getTransactionDetail().getRemittanceSubTypeId() == remittanceSubType.getRemittanceSubTypeId()) {

                                onRemittanceTypeSelected(remittanceType, remittanceSubType);
                                return;
                            }
                        }
                    }
                }
            } else {
                // Flattens every type's sub types into one list in type order, which is why
                // getRemittanceType later recovers the parent type by id.
                ArrayList<RemittanceSubType> remittanceSubTypes = new ArrayList<>();
                for (RemittanceType remittanceType : payingCountry.getRemittanceTypes()) {
                    remittanceSubTypes.addAll(remittanceType.getRemittanceSubTypes());
                }

                view.showRemittanceSubTypes(remittanceSubTypes);
            }
        }
    }

    @Override
    public void verifyAccount() {
        String bankAccount;

        // Sub types other than 2 with an e-money account verify that account, otherwise the receiver mobile
        if (recentTransfer.getTransactionDetail().getRemittanceSubTypeId() != 2 && !Tools.empty(recentTransfer.getTransactionDetail().getReceiverEMoneyAccount())) {
            bankAccount = recentTransfer.getTransactionDetail().getReceiverEMoneyAccount();

        } else {
            bankAccount = "+" + recentTransfer.getTransactionDetail().getReceiverMobile();
        }

        // The preference encryption key serves as the key for encrypting the verification request.
        String remitId = appPrefs.getEncryptionKey();
        // Reads the paying country and selections from recentTransfer, which sendData set just
        // before calling this method.
        AccountVerificationRequest request = new AccountVerificationRequest(recentTransfer.getTransactionDetail().getBankCode(), recentTransfer.getPayingCountry().getCountryCode(), bankAccount,
                recentTransfer.getPayingCountry().getSelectedRemittanceType().getRemittanceTypeId(), recentTransfer.getPayingCountry().getSelectedRemittanceSubType().getRemittanceSubTypeId(),
                recentTransfer.getTransactionDetail().getReceiverMobile());
        String encrypt = Tools.encryptObject(remitId, AccountVerificationRequest.class, request);

        // When encryption yields nothing, no request is sent and the mobile-verification error is
        // shown.
        if (Tools.empty(encrypt)) {
            view.showError(R.string.mobile_verify_failed);
            return;
        }

        compositeDisposable.add(encryptedApiService.getAccountVerification(new EncryptedRequest(encrypt))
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

                        // Any response without an error leads to the enter-amount screen; the
                        // payload itself is not read.
                        view.startSendMoneyEnterAmountActivity(recentTransfer, true);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.hideProgressBar();
                        // The message follows the same test that chose the account above: the
                        // mobile path shows mobile_verify_failed, the e-money path shows
                        // error_bank_account_info.
                        if (recentTransfer.getTransactionDetail().getRemittanceSubTypeId() == 2
                                || Tools.empty(recentTransfer.getTransactionDetail().getReceiverEMoneyAccount())) {
                            view.showError(R.string.mobile_verify_failed);

                        } else {
                            view.showError(R.string.error_bank_account_info);
                        }
                    }
                }));
    }
}
