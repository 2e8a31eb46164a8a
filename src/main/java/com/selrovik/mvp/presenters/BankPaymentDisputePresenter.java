/*
 * Drives a dispute screen in two modes, chosen by whether the view already has a dispute code.
 * With no code, onViewAttached sets up a report form and loads the dispute types; the user picks
 * one through setSelectedDisputeType, and reportBankPaymentDispute sends the payment code, type,
 * comment and device details. With a code, onViewAttached fetches that dispute's status. The
 * report call and the status call both decrypt a BankPaymentDetailsResponse and pass it to
 * populate, which switches the screen to the status layout. Each request is encrypted with the key
 * from AccessPreferences, runs on the IO scheduler, is observed on the main thread and is kept in
 * one CompositeDisposable.
 */
package com.selrovik.mvp.presenters;

import android.os.Build;

import preferences.AccessPreferences;

import com.selrovik.api.models.BankDisputeType;
import com.selrovik.api.models.BankPaymentDetailsRequest;
import com.selrovik.api.models.BankPaymentDetailsResponse;
import com.selrovik.api.models.DeviceIdentity;
import com.selrovik.api.models.SystemId;
import com.selrovik.api.models.base.EncryptedRequest;
import com.selrovik.api.models.base.SimpleResponse;
import com.selrovik.api.services.ApiServiceEncrypted;
import com.selrovik.application.AppMain;
import com.selrovik.mvp.contracts.BankPaymentDisputeContract;
import com.selrovik.remit.R;
import com.selrovik.utils.Constant;
import com.selrovik.utils.Tools;

import io.reactivex.observers.DisposableSingleObserver;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import io.reactivex.schedulers.Schedulers;

import scheduler.MainThreadScheduler;

import io.reactivex.disposables.CompositeDisposable;

public class BankPaymentDisputePresenter implements BankPaymentDisputeContract.Presenter {

    private final BankPaymentDisputeContract.View view;
    private final AccessPreferences ap;
    private final CompositeDisposable cd;
    private final ApiServiceEncrypted ase;
    /**
     * Type picked by the user, null until setSelectedDisputeType runs. While it is null,
     * reportBankPaymentDispute refuses to send.
     */
    private BankDisputeType bankDisputeType;
    /**
     * Types from the last successful getBankDisputeTypes call. They are kept in the same order as
     * the names given to the view, so a position chosen there indexes this list.
     */
    ArrayList<BankDisputeType> bankDisputeTypeList;

    public BankPaymentDisputePresenter(BankPaymentDisputeContract.View view, AccessPreferences ap) {
        this.view = view;
        this.ap = ap;
        this.cd = new CompositeDisposable();
        this.ase = AppMain.getApiClient().connectApi().create(ApiServiceEncrypted.class);
    }

    @Override
    public void getBankDisputeTypes() {

        // The request is a fresh SystemId with no field set before encryption.
        SystemId r = new SystemId();

        String encryptedData = Tools.encryptObject(
                ap.getEncryptionKey(),
                SystemId.class,
                r
        );

        cd.add(ase.getBankDisputeTypes(new EncryptedRequest(encryptedData))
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
                            // Replaces any earlier list. Each type's name is then collected in
                            // list order, so entry i of the view's picker matches element i here.
                            bankDisputeTypeList = Tools.decryptArrayObject(
                                    ap.getEncryptionKey(),
                                    BankDisputeType.class,
                                    response.getPayload()
                            );
                            ArrayList<String> disputeTypes = new ArrayList<>();
                            for (BankDisputeType bD : bankDisputeTypeList) {
                                disputeTypes.add(bD.getCustomerBankDisputeType());
                            }
                            view.initBankDisputeTypes(disputeTypes);
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        // A failed type load only hides the progress bar. No message is shown, and
                        // bankDisputeTypeList keeps its previous value.
                        view.hideProgressBar();
                    }
                })
        );
    }

    @Override
    public void getBankPaymentDisputeStatus() {

        // The status call uses the response model as its request, carrying only the dispute code
        // taken from the view.
        BankPaymentDetailsResponse r = new BankPaymentDetailsResponse();
        r.setCustomerBankDisputeCode(view.getDisputeCode());

        String encryptedData = Tools.encryptObject(
                ap.getEncryptionKey(),
                BankPaymentDetailsResponse.class,
                r
        );

        // An empty encryption result stops here with the dispute error, before any request or
        // progress bar.
        if (Tools.empty(encryptedData)) {
            view.showError(R.string.payment_dispute_api_failed);
            return;
        }

        cd.add(ase.getBankPaymentDisputeStatus(new EncryptedRequest(encryptedData))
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
                            // A successful reply goes through populate, the same path the report
                            // call uses.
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
                        view.showError(R.string.payment_dispute_api_failed);
                    }
                })
        );
    }

    @Override
    public void onViewAttached() {
        // An empty dispute code means a new report: the form, the report title and the submit
        // button are set up and the types are loaded. Otherwise the existing dispute's status is
        // fetched, and populate builds the status view.
        if (Tools.empty(view.getDisputeCode())) {
            view.initForLocation();
            view.changeTitle(R.string.report_dispute);
            view.changeButtonTitle(R.string.submit);
            // Feeds the payment id the view was opened with back into its displayed field.
            view.setPaymentId(view.getPaymentId());
            view.showButton();
            view.showDisputeReport();
            getBankDisputeTypes();
        } else {
            getBankPaymentDisputeStatus();
        }
    }

    @Override
    public void onViewDetached() {
        // After dispose the composite disposes anything later added to it, so no request made
        // after detaching runs.
        if (!Tools.empty(cd)) {
            cd.dispose();
        }
    }

    @Override
    public void populate(BankPaymentDetailsResponse b) {
        // A null response shows the error and leaves the screen in whatever mode it was in.
        if (b == null) {
            this.view.showError(R.string.payment_dispute_api_failed);
        } else {
            // Any non-null response switches to the status layout: the report form is hidden, the
            // status section is shown and the button reads done.
            view.changeTitle(R.string.dispute_details);
            view.changeButtonTitle(R.string.done);
            view.showButton();
            view.hideDisputeReport();
            view.showDisputeStatus();
            // Code and status are set only when present and have no hide branch, so a missing
            // value leaves what the view showed before. The remaining fields are hidden when null.
            if (b.getCustomerBankDisputeCode() != null) {
                view.setDisputeCode(b.getCustomerBankDisputeCode());
            }
            if (b.getStatus() != null) {
                view.setStatus(b.getStatus());
            }
            if (b.getDateUpdated() != null) {
                view.setDateUpdated(b.getDateUpdated());
            } else {
                view.hideDateUpdated();
            }
            if (b.getDateCreated() != null) {
                view.setDateCreated(b.getDateCreated());
            } else {
                view.hideDateCreated();
            }
            if (b.getAmount() != null) {
                view.setAmount(b.getAmount());
            } else {
                view.hideAmount();
            }
            if (b.getMemo() != null) {
                view.setComment(b.getMemo());
            } else {
                view.hideComment();
            }
            if (b.getCurrencyType() != null) {
                view.setCurrencyType(b.getCurrencyType());
            } else {
                view.hideCurrencyType();
            }
        }
    }

    @Override
    public void reportBankPaymentDispute() {

        // The checks run in order, so with neither a type nor a comment only the type message
        // appears. The comment must also pass Tools.empty.
        if (bankDisputeType == null) {
            view.showError("Please select dispute type");
            return;
        }

        if (Tools.empty(view.getComment())) {
            view.showError("Please enter comment");
            return;
        }

        BankPaymentDetailsRequest r = new BankPaymentDetailsRequest();
        // The payment code, the chosen type's name and the comment form the dispute itself; device
        // identity is attached below.
        r.setPaymentCode(view.getPaymentCode());
        r.setCustomerBankDisputeType(bankDisputeType.getCustomerBankDisputeType());
        r.setDisputeReason(view.getComment());

        DeviceIdentity di = new DeviceIdentity();
        di.setDeviceId(ap.getDeviceId());
        di.setDeviceType(Build.TYPE);
        // Each run of non-alphanumeric characters in the model becomes a single space. For
        // example, model "A-1 (X)" becomes "A 1 X ", which follows the manufacturer and a space.
        di.setDeviceName(Build.MANUFACTURER + " " + Build.MODEL.replaceAll("[^a-zA-Z0-9]+", " "));
        di.setDeviceOperatingSystem("Android");
        di.setDeviceIPAddress(Tools.getIPAddress(true));
        di.setDeviceUser(Build.USER);
        // Latitude, longitude and the view's address are sent only when a shared location has been
        // captured; otherwise these fields stay unset.
        if (Constant.location != null) {
            di.setDeviceLatitude(String.valueOf(Constant.location.getLatitude()));
            di.setDeviceLongitude(String.valueOf(Constant.location.getLongitude()));
            di.setDeviceLocation(view.getAddress());
        }
        // Tor state is sent as a "Y" or "N" flag.
        di.setDeviceTorEnabled(view.isTorEnabled() ? "Y" : "N");

        // First-seen and last-seen are both formatted from the same Date, so they always hold the
        // same day in yyyy-MM-dd form, using the device's default locale.
        DateFormat sf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Date d = new Date();
        di.setDeviceFirstSeen(sf.format(d));
        di.setDeviceLastSeen(sf.format(d));
        r.setDeviceIdentity(di);


        String encryptedData = Tools.encryptObject(
                ap.getEncryptionKey(),
                BankPaymentDetailsRequest.class,
                r
        );

        if (Tools.empty(encryptedData)) {
            view.showError(R.string.payment_dispute_api_failed);
            return;
        }

        cd.add(ase.reportBankPaymentDispute(new EncryptedRequest(encryptedData))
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
                            // On success the reply goes to populate, which moves the screen from
                            // the report form to the status view.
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
                        view.showError(R.string.payment_dispute_api_failed);
                    }
                })
        );
    }

    @Override
    public void setSelectedDisputeType(int pos) {
        // pos must be a valid index into bankDisputeTypeList, which is filled only after
        // getBankDisputeTypes succeeds. The chosen name is then echoed into the selector text.
        bankDisputeType = bankDisputeTypeList.get(pos);
        view.changeSelectDisputeTypeText(bankDisputeType.getCustomerBankDisputeType());
    }
}
