/*
 * Runs a bank dashboard screen. On attach it fetches the customer record and the funding methods
 * in parallel; the customer response leads to checkStatus, which, by the bank account state,
 * starts onboarding, loads the balance, launches the Idology SDK or shows a pending screen. Every
 * request object is encrypted with the session key and sent through the encrypted API service on
 * an IO thread, and each response is handled on the Android main thread, where its payload is
 * decrypted and handed to the view. The customer and bankBal fields are filled by these callbacks
 * and read by later actions such as top-up, cash-out, payment listing and document upload, so
 * those actions depend on the matching response having arrived. Every subscription is added to one
 * composite disposable that is cleared when the view detaches.
 */
package com.selrovik.mvp.presenters;

import io.reactivex.schedulers.Schedulers;
import android.graphics.Bitmap;
import android.os.Build;

import preferences.AccessPreferences;

import com.selrovik.api.models.BankAccountNumber;
import com.selrovik.api.models.BankBalance;
import com.selrovik.api.models.BankFundMethod;
import com.selrovik.api.models.BankPayment;
import com.selrovik.api.models.BankPaymentResponse;
import com.selrovik.api.models.BankPaymentStatus;
import com.selrovik.api.models.Customer;
import com.selrovik.api.models.DeviceIdentity;
import com.selrovik.api.models.IDScanReq;
import com.selrovik.api.models.InitCustomer;
import com.selrovik.api.models.SystemId;
import com.selrovik.api.models.TopUpReq;
import com.selrovik.api.models.UserId;
import com.selrovik.api.models.base.EncryptedRequest;
import com.selrovik.api.models.base.SimpleResponse;
import com.selrovik.api.services.ApiServiceEncrypted;
import com.selrovik.application.AppMain;
import com.selrovik.mvp.contracts.BankDashboardContract;
import com.selrovik.remit.R;
import com.selrovik.utils.Constant;
import com.selrovik.utils.Tools;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import io.reactivex.Single;

public class BankDashboardPresenter implements BankDashboardContract.Presenter {

    private final BankDashboardContract.View view;
    /**
     * Holds every in-flight request so onViewDetached can cancel them all at once; in RxJava a
     * disposed CompositeDisposable disposes anything added later straight away, so requests made
     * after detach never reach the view.
     */
    private final io.reactivex.disposables.CompositeDisposable disposables;
    private final AccessPreferences appSession;
    private final ApiServiceEncrypted apiService;
    /**
     * Last decrypted balance, set only by decryptBalancePayload; stays null until a balance-style
     * response arrives, and getBankPayments and callPaymentTransactions read it without a null
     * check, so they need it loaded first.
     */
    private BankBalance bankBal;
    /**
     * Decrypted customer record, set only by getCustomerByUserId; checkStatus does nothing while
     * it is null, and initTopUp and uploadDocIdScan read it directly, so they require it loaded.
     */
    private Customer customer;
    /**
     * Set once a balance response reports id_scan, so the next customer fetch opens the
     * required-action screen instead of running checkStatus again; nothing in this class resets it
     * to false.
     */
    private boolean newStatusIDSan;


    public BankDashboardPresenter(BankDashboardContract.View view, AccessPreferences appSession) {
        this.view = view;
        this.appSession = appSession;
        this.disposables = new io.reactivex.disposables.CompositeDisposable();
        // Each presenter builds its own encrypted service from the app-wide API client.
        this.apiService = AppMain.getApiClient().connectApi().create(ApiServiceEncrypted.class);
    }

    @Override
    public void onViewDetached() {
        if (!Tools.empty(disposables)) {
            disposables.dispose();
        }
    }

    @Override
    public void onClickCashOut() {
        // Hands over whatever balance is loaded, which is still null if no balance response has
        // arrived.
        view.startCashOut(bankBal);
    }

    @Override
    public void onViewAttached() {
        // Both requests start at once with no ordering between them; the balance is loaded only
        // later, through the customer callback and checkStatus.
        getCustomerByUserId();
        getBankFundMethods();
    }

    /**
     * Requests the available funding methods; the encrypted payload is a list, so it is decrypted
     * as an array of BankFundMethod.
     */
    public void getBankFundMethods() {
        disposables.add(apiService.getBankFundMethods()
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new io.reactivex.observers.DisposableSingleObserver<SimpleResponse>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        view.showProgressBar();
                    }

                    @Override
                    public void onSuccess(SimpleResponse simpleResponse) {
                        view.hideProgressBar();
                        if (simpleResponse.hasError()) {
                            view.showError(simpleResponse.getErrorMessage());
                            return;
                        }
                        ArrayList<BankFundMethod> bankFundMethods = Tools.decryptArrayObject(
                                appSession.getEncryptionKey(),
                                BankFundMethod.class,
                                simpleResponse.getPayload());

                        view.setFundMethods(bankFundMethods);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport failure only hides the progress bar; unlike the other
                        // requests, no error message is shown.
                        view.hideProgressBar();
                    }
                }));
    }


    @Override
    public void initAchTopUpOrCashOut(final BankPayment bankPayment, final int paymentType) {
        String encryptedRequest = Tools.encryptObject(
                appSession.getEncryptionKey(),
                BankPayment.class,
                bankPayment);
        if (Tools.empty(encryptedRequest)) {
            // An empty encryption result stops here, before any request is made.
            view.showError(R.string.make_payment_api_failed);
            return;
        }

        // 9999 selects an ACH top-up, any other type a cash-out
        Single<SimpleResponse> apiService = (paymentType == 9999) ?
                this.apiService.initCustomerPayments(new EncryptedRequest(encryptedRequest)) :
                this.apiService.initCustomerCashout(new EncryptedRequest(encryptedRequest));

        disposables.add(apiService.subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new io.reactivex.observers.DisposableSingleObserver<SimpleResponse>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        view.showProgressBar();
                    }

                    @Override
                    public void onSuccess(SimpleResponse simpleResponse) {
                        view.hideProgressBar();
                        if (simpleResponse.hasError()) {
                            view.showError(simpleResponse.getErrorMessage());
                            // A server-reported error also returns the user to the dashboard, so
                            // the payment form does not stay open.
                            view.showDashboard();
                            return;
                        }
                        BankPaymentStatus bankPaymentStatus = Tools.decryptObject(appSession.getEncryptionKey(), BankPaymentStatus.class, simpleResponse.getPayload());
                        // The status screen receives the rounded amount and the recipient's ACH
                        // account number from the original request, not from the response.
                        view.startBankPaymentStatusActivity(
                                bankPaymentStatus,
                                Tools.round(bankPayment.getAmount()),
                                bankPayment.getRecipientAccount().getAchAccountNumber());
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideProgressBar();
                        view.showError(R.string.make_payment_api_failed);
                        view.showDashboard();

                    }
                }));
    }

    @Override
    public void initTopUp(String paymentToken, String paymentReturnUrl, String amount) {
        final TopUpReq topUpRequest = new TopUpReq();
        topUpRequest.setPaymentType("DEBIT");
        topUpRequest.setPaymentToken(paymentToken);
        topUpRequest.setPaymentReturnUrl(paymentReturnUrl);
        topUpRequest.setAmount(Double.valueOf(amount));
        topUpRequest.setCurrency("USD");
        topUpRequest.setCardholderZip(customer.getPostCode());

        String encryptedRequest = Tools.encryptObject(
                appSession.getEncryptionKey(),
                TopUpReq.class,
                topUpRequest);
        if (Tools.empty(encryptedRequest)) {
            view.showError(R.string.make_payment_api_failed);
            return;
        }
        disposables.add(apiService.initTopUp(new EncryptedRequest(encryptedRequest))
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new io.reactivex.observers.DisposableSingleObserver<SimpleResponse>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        view.showProgressBar();
                    }

                    @Override
                    public void onSuccess(SimpleResponse simpleResponse) {
                        view.hideProgressBar();
                        if (simpleResponse.hasError()) {
                            view.showError(simpleResponse.getErrorMessage());
                            view.showDashboard();
                            return;
                        }
                        BankPaymentStatus bankPaymentStatus = Tools.decryptObject(appSession.getEncryptionKey(), BankPaymentStatus.class, simpleResponse.getPayload());
                        // Unlike the ACH path, no account number is passed to the status screen,
                        // only the rounded top-up amount.
                        view.startBankPaymentStatusActivity(
                                bankPaymentStatus,
                                Tools.round(topUpRequest.getAmount()), null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideProgressBar();
                        view.showError(R.string.make_payment_api_failed);
                        view.showDashboard();

                    }
                }));
    }

    @Override
    public void initCustomerOnboarding() {
        final DeviceIdentity deviceIdentity = new DeviceIdentity();
        deviceIdentity.setDeviceId(appSession.getDeviceId());
        deviceIdentity.setDeviceType(Build.TYPE);
        // Each run of non-alphanumeric characters in the model becomes one space; for example,
        // "Pixel-7 Pro" becomes "Pixel 7 Pro".
        deviceIdentity.setDeviceName(Build.MANUFACTURER + " " + Build.MODEL.replaceAll("[^a-zA-Z0-9]+", " "));
        deviceIdentity.setDeviceOperatingSystem("Android");
        deviceIdentity.setDeviceIPAddress(Tools.getIPAddress(true));
        deviceIdentity.setDeviceUser(Build.USER);
        // Latitude, longitude and address are sent only when a location is known; otherwise those
        // fields are left unset.
        if (Constant.location != null) {
            deviceIdentity.setDeviceLatitude(String.valueOf(Constant.location.getLatitude()));
            deviceIdentity.setDeviceLongitude(String.valueOf(Constant.location.getLongitude()));
            deviceIdentity.setDeviceLocation(view.getAddress());
        }
        deviceIdentity.setDeviceTorEnabled(view.isTorEnabled() ? "Y" : "N");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String currentDateandTime = sdf.format(new Date());
        // First-seen and last-seen both get today's date in yyyy-MM-dd form, formatted with the
        // device's default locale.
        deviceIdentity.setDeviceFirstSeen(currentDateandTime);
        deviceIdentity.setDeviceLastSeen(currentDateandTime);

        final InitCustomer initCustomer = new InitCustomer();
        initCustomer.setDeviceIdentity(deviceIdentity);

        String encryptedInitCustomerRequest = Tools.encryptObject(
                appSession.getEncryptionKey(),
                InitCustomer.class,
                initCustomer);

        Single<SimpleResponse> response = apiService.initCustomerOnBoarding(new EncryptedRequest(encryptedInitCustomerRequest));
        getBalance(response);
    }

    @Override
    public void checkStatus() {
        if (this.customer == null) return;

        if (Tools.empty(this.customer.getBankCustomerId()) ||
                Tools.empty(this.customer.getBankAccountState())) {
            initCustomerOnboarding();
            return;
        }
        if (this.customer.getBankAccountState().equalsIgnoreCase("enabled") ||
                this.customer.getBankAccountState().equalsIgnoreCase("suspended")) {
            SystemId systemId = new SystemId();
            String encryptedRequest = Tools.encryptObject(
                    appSession.getEncryptionKey(),
                    SystemId.class,
                    systemId);

            // The balance request goes through getBalance, which hands the decrypted payload to
            // decryptBalancePayload.
            Single<SimpleResponse> response = apiService.getCustomerBalance(new EncryptedRequest(encryptedRequest));
            this.getBalance(response);

        } else if (this.customer.getBankAccountState().equalsIgnoreCase("id_scan")) {
            if (Tools.empty(this.customer.getSdkCredentials())) {
                // Without SDK credentials the scan cannot start, so an error is shown and nothing
                // else happens.
                view.showError("Idology SDK Credentials not found");
                return;
            }
            view.lunchIdologySDK(this.customer.getSdkCredentials().getUserName(),
                    this.customer.getSdkCredentials().getPassword());
        } else {
            view.startPendingFragment(this.customer.getBankAccountState());
        }
    }


    @Override
    public void decryptBalancePayload(String payload) {
        bankBal = Tools.decryptObject(appSession.getEncryptionKey(), BankBalance.class, payload);
        if (Tools.empty(bankBal)) {
            view.showError(R.string.error_internal_server);
            return;
        }
        if (!Tools.empty(bankBal.getCustomerAccountNumber())) {
            populate();
            getBankPayments();
        } else if (Tools.empty(bankBal.getStatus())) {
            return;
        } else if (!bankBal.getStatus().equalsIgnoreCase("pending") &&
                !bankBal.getStatus().equalsIgnoreCase("disabled")) {

            if (bankBal.getStatus().equalsIgnoreCase("id_scan")) {
                newStatusIDSan = true;
                getCustomerByUserId();
            }
        } else {
            view.startPendingFragment(bankBal.getStatus());
        }
    }

    @Override
    public void populate() {
        if (bankBal == null) return;

        view.setBalance("$" + Tools.round(bankBal.getAvailableBalance()));
        view.setCurrentBalance("Current balance $" + Tools.round(bankBal.getCurrentBalance()));
        view.setAccountNumber(bankBal.getCustomerAccountNumber());
        view.showDashboard();
        getBankPayments();
    }


    @Override
    public void getBalance(Single<SimpleResponse> response) {
        disposables.add(response.subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new io.reactivex.observers.DisposableSingleObserver<SimpleResponse>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        view.showProgressBar();
                    }

                    @Override
                    public void onSuccess(SimpleResponse simpleResponse) {
                        view.hideProgressBar();
                        if (simpleResponse.hasError()) {
                            view.showError(simpleResponse.getErrorMessage());
                            return;
                        }
                        decryptBalancePayload(simpleResponse.getPayload());
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideProgressBar();
                        view.showError(R.string.error_internal_server);
                    }
                }));
    }

    @Override
    public void getCustomerByUserId() {
        UserId userId = new UserId();
        userId.setUserId(String.valueOf(appSession.getUserId()));

        String encryptedRequest = Tools.encryptObject(
                appSession.getEncryptionKey(),
                UserId.class,
                userId);
        // An empty encryption result stops here, before any request is made.
        if (Tools.empty(encryptedRequest)) {
            view.showError(R.string.get_customer_api_failed);
            return;
        }

        disposables.add(apiService.getCustomerByUserId(new EncryptedRequest(encryptedRequest))
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new io.reactivex.observers.DisposableSingleObserver<SimpleResponse>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        view.showProgressBar();
                    }

                    @Override
                    public void onSuccess(SimpleResponse simpleResponse) {
                        view.hideProgressBar();
                        if (simpleResponse.hasError()) {
                            view.showError(simpleResponse.getErrorMessage());
                            return;
                        }
                        customer = Tools.decryptObject(
                                appSession.getEncryptionKey(),
                                Customer.class,
                                simpleResponse.getPayload());
                        // If decryption yields no customer, the flow stops here and nothing is
                        // saved to the session.
                        if (Tools.empty(customer)) {
                            view.showError(R.string.get_customer_api_failed);
                            return;
                        }
                        // The session keeps the raw encrypted payload, not the decrypted object.
                        appSession.saveCustomer(simpleResponse.getPayload());

                        if (newStatusIDSan) {
                            view.startRequiredActionFragment();
                        } else {
                            checkStatus();
                        }
                    }


                    @Override
                    public void onError(Throwable e) {
                        view.hideProgressBar();
                        view.showError(R.string.get_customer_api_failed);
                    }
                }));
    }

    @Override
    public void callPaymentTransactions(boolean isAddPayee) {
        // Requires bankBal to be loaded, since its account number is read directly.
        view.startPaymentTransactions(bankBal.getCustomerAccountNumber(), isAddPayee);
    }


    @Override
    public void getBankPayments() {
        BankAccountNumber bankAccountNumber = new BankAccountNumber();
        bankAccountNumber.setBankAccountNumber(bankBal.getCustomerAccountNumber());
        bankAccountNumber.setLimit(10.0);
        bankAccountNumber.setPage(1);

        String encryptedRequest = Tools.encryptObject(
                appSession.getEncryptionKey(),
                BankAccountNumber.class,
                bankAccountNumber);
        if (Tools.empty(encryptedRequest)) {
            view.showError(R.string.payment_api_failed);
            return;
        }

        disposables.add(apiService.getBankPayments(new EncryptedRequest(encryptedRequest))
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new io.reactivex.observers.DisposableSingleObserver<SimpleResponse>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        view.showProgressBar();
                    }

                    @Override
                    public void onSuccess(SimpleResponse simpleResponse) {
                        view.hideProgressBar();
                        if (simpleResponse.hasError()) {
                            view.showError(simpleResponse.getErrorMessage());
                            return;
                        }
                        BankPaymentResponse bankPaymentResponse = Tools.decryptObject(
                                appSession.getEncryptionKey(),
                                BankPaymentResponse.class,
                                simpleResponse.getPayload());
                        ArrayList<BankPayment> bankPaymentList = (bankPaymentResponse != null) ?
                                bankPaymentResponse.getPayments() : null;
                        // A missing response object and an empty list both lead to
                        // fetchPaymentsFailed.
                        if (Tools.emptyList(bankPaymentList)) {
                            view.fetchPaymentsFailed();
                        } else {
                            view.showPayments(bankPaymentList);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideProgressBar();
                        view.showError(R.string.payment_api_failed);
                    }
                }));
    }

    @Override
    public void uploadDocIdScan(Bitmap front, Bitmap back) {
        IDScanReq idScanReq = new IDScanReq();
        if (!Tools.empty(front)) {
            idScanReq.setImageFront(Tools.bitMapToString(front));
        }
        if (!Tools.empty(back)) {
            idScanReq.setImageBack(Tools.bitMapToString(back));
        }
        idScanReq.setIdType(customer.getDocumentType());

        String encryptedRequest = Tools.encryptObject(
                appSession.getEncryptionKey(),
                IDScanReq.class,
                idScanReq);
        if (Tools.empty(encryptedRequest)) {
            view.showError(R.string.document_upload_failed);
            return;
        }
        disposables.add(apiService.uploadDocIdScan(new EncryptedRequest(encryptedRequest))
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new io.reactivex.observers.DisposableSingleObserver<SimpleResponse>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        view.showProgressBar();
                    }

                    @Override
                    public void onSuccess(SimpleResponse simpleResponse) {
                        view.hideProgressBar();
                        if (simpleResponse.hasError()) {
                            view.showError(simpleResponse.getErrorMessage());
                            return;
                        }
                        decryptBalancePayload(simpleResponse.getPayload());
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideProgressBar();
                        view.showError(R.string.document_upload_failed);

                    }
                }));
    }

}
