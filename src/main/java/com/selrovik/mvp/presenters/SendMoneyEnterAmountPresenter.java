/*
 * Drives a money-transfer amount screen. The user types an amount in one of two fields, and after
 * a pause the presenter asks the backend for fees and a min/max check, then fills the opposite
 * field and shows a fee breakdown. onViewAttached picks plain or encrypted API pipelines by login
 * state, loads the sending and paying countries and their currencies, and fetches service
 * notifications. Each request is built from the shared fields amount, direction, promoCode, the
 * two currencies and rExchangeRate as they stand when it fires. Agreeing in the fee dialog either
 * saves state and opens login, or runs a four-step sender block-list check followed by an IP check
 * that opens the recipient step. All subscriptions live in one CompositeDisposable that is
 * disposed when the view detaches.
 */
package com.selrovik.mvp.presenters;

import preferences.AccessPreferences;

import com.selrovik.api.models.AdditionalRemitSubTypeLabels;
import com.selrovik.api.models.CalculateAmountAndFeesRequest;
import com.selrovik.api.models.CalculateAmountAndFeesResponse;
import com.selrovik.api.models.CheckIpResponse;
import com.selrovik.selrovik_dev_api.models.Currency;
import com.selrovik.api.models.Customer;
import com.selrovik.api.models.CustomerBlockListRequest;
import com.selrovik.api.models.LatLong;
import com.selrovik.api.models.PayingCountry;
import com.selrovik.api.models.RecentTransfer;
import com.selrovik.selrovik_dev_api.models.Recipient;
import com.selrovik.api.models.SendingCountryConfig;
import com.selrovik.api.models.ServiceNotificationsRequest;
import com.selrovik.api.models.ServiceNotificationsResponse;
import com.selrovik.api.models.ValidateAmountResponse;
import com.selrovik.api.models.base.EncryptedRequest;
import com.selrovik.api.models.base.Request;
import com.selrovik.selrovik_dev_api.models.base.Response;
import com.selrovik.api.models.base.SimpleResponse;
import com.selrovik.api.services.ApiService;
import com.selrovik.api.services.ApiServiceEncrypted;
import com.selrovik.application.AppMain;
import com.selrovik.mvp.contracts.SendMoneyEnterAmountContract;
import com.selrovik.remit.R;
import com.selrovik.utils.Tools;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.observers.DisposableObserver;

import scheduler.MainThreadScheduler;

import io.reactivex.Observable;

import io.reactivex.subjects.PublishSubject;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class SendMoneyEnterAmountPresenter implements SendMoneyEnterAmountContract.Presenter {
    private final SendMoneyEnterAmountContract.View view;
    private final AccessPreferences session;
    private final CompositeDisposable compositeDisposable;
    private final ApiServiceEncrypted encryptedApi;
    private final ApiService api;
    /**
     * Hot subjects that feed the debounced pipelines; onAmountChanged pushes to youSendPS when
     * direction is "send", otherwise to theyReceivePS. A PublishSubject does not replay, so values
     * pushed before the pipelines subscribe are lost.
     */
    private final PublishSubject<Double> youSendPS;
    private final PublishSubject<Double> theyReceivePS;
    /**
     * Handles for the four pipelines: a calculate/validate pair per subject. An error handler uses
     * them to dispose both chains of its subject before rebuilding them.
     */
    private Disposable calculateYouSendDisposable;
    private Disposable validateTheyReceiveDisposable;
    private Disposable calculateTheyReceiveDisposable;
    private Disposable validateYouSendDisposable;
    private SendingCountryConfig sendingCountryConfig;
    private PayingCountry payingCountry;
    /**
     * "send" means the user typed the sending amount; any other value routes input to the
     * receive-side pipelines.
     */
    private String direction;
    private Currency sendingCurrency;
    private Currency receivingCurrency;
    /**
     * Raw text of the last entered amount; calculateAmountFeeRequest parses it again each time a
     * request is built.
     */
    private String amount;
    private String promoCode;
    /**
     * Last fee calculation result. It is null while nothing valid is shown, and it is passed to
     * the next screens or saved before login.
     */
    private CalculateAmountAndFeesResponse cfr;
    /**
     * Results of the block-list steps, each holding that step's approvalRequired value: sMobile
     * from step 0, sName from 1, sNameMobile from 2 and sNameCountry from 3.
     */
    private boolean sNameCountryBlackListed;
    private boolean sNameMobileBlackListed;
    private boolean sNameBlackListed;
    private boolean sMobileBlackListed;
    /**
     * Index of the next block-list step, from 0 to 3. checkForNextCall advances it and resets it
     * to 0 after step 3; a response carrying an error also resets it.
     */
    private int blockListCall = 0;
    private RecentTransfer recentTransfer;
    /**
     * USD rate sent for the receiving currency and used in the shown rate. It comes from the
     * additional remit subtype labels for subtype ids 13 and 19, and otherwise from the receiving
     * currency; exchangeRatePromo is only set in the labels case.
     */
    private Double rExchangeRate;
    private Double exchangeRatePromo;

    /**
     * Both API proxies come from the same connectApi client. The subjects are created here, but
     * nothing subscribes to them until onViewAttached configures the pipelines.
     */
    public SendMoneyEnterAmountPresenter(final SendMoneyEnterAmountContract.View view, final AccessPreferences session) {
        this.view = view;
        this.session = session;
        this.compositeDisposable = new CompositeDisposable();
        this.encryptedApi = AppMain.getApiClient().connectApi().create(ApiServiceEncrypted.class);
        this.api = AppMain.getApiClient().connectApi().create(ApiService.class);
        this.youSendPS = PublishSubject.create();
        this.theyReceivePS = PublishSubject.create();
    }

    /**
     * Returns the currency with the lowest display order, or null for an empty list. The sort
     * happens in place, so the caller's list stays reordered; display orders [3, 1, 2] become [1,
     * 2, 3] and the order-1 currency is returned.
     */
    private Currency getAppropriateCurrency(final ArrayList<Currency> currencies) {
        if (Tools.emptyList(currencies)) {
            return null;
        }

        currencies.sort(Comparator.comparingInt(Currency::getDisplayOrder));

        return currencies.get(0);
    }

    /**
     * Picks the receiving currency for the paying country's selected remittance type and subtype.
     * Candidates need non-empty currency, type and subtype ids, a currency id other than 271, and
     * type and subtype ids equal to the selection; the lowest display order among them wins. With
     * no candidate, the last currency with id 271 is returned, else null. payingCountry and its
     * selected type and subtype must be set.
     */
    private Currency getAppropriateReceivingCurrency(final ArrayList<Currency> currencies) {
        final ArrayList<Currency> matchedCurrencies = new ArrayList<>();
        Currency nonMatchedCurrency = null;

        for (final Currency curr : currencies) {
            if (!Tools.empty(curr.getCurrencyId())) {
                if (!Tools.empty(curr.getRemittanceTypeId())) {
                    if (!Tools.empty(curr.getRemittanceSubTypeId())) {
                        if (curr.getCurrencyId() != 271
                                && curr.getRemittanceTypeId() == payingCountry.getSelectedRemittanceType().getRemittanceTypeId()
                                && curr.getRemittanceSubTypeId() == payingCountry.getSelectedRemittanceSubType().getRemittanceSubTypeId()
                        ) {
                            matchedCurrencies.add(curr);
                        }
                    }
                }
            }

            // This check runs for every entry, including those skipped above for empty ids, so a
            // later 271 entry replaces an earlier one.
            if (curr.getCurrencyId() == 271) {
                nonMatchedCurrency = curr;
            }
        }

        if (!Tools.emptyList(matchedCurrencies)) {
            return getAppropriateCurrency(matchedCurrencies);
        }

        if (!Tools.empty(nonMatchedCurrency)) {
            return nonMatchedCurrency;
        }

        return null;
    }

    /**
     * Builds the request for the current blockListCall step. Step 0 sends only the mobile, 1 only
     * the three name parts, 2 mobile plus name, and any higher value the country id plus name.
     * Fields a step does not set keep the request's defaults.
     */
    private CustomerBlockListRequest getCustomerBlockListRequest(final Customer customer) {
        final CustomerBlockListRequest customerBlockListRequest = new CustomerBlockListRequest();

        if (blockListCall == 0) {
            customerBlockListRequest.setMobile(customer.getMobile());
        } else if (blockListCall == 1) {
            customerBlockListRequest.setFirstName(customer.getFirstName());
            customerBlockListRequest.setMiddleName(customer.getMiddleName());
            customerBlockListRequest.setLastName(customer.getLastName());
        } else if (blockListCall == 2) {
            customerBlockListRequest.setMobile(customer.getMobile());
            customerBlockListRequest.setFirstName(customer.getFirstName());
            customerBlockListRequest.setMiddleName(customer.getMiddleName());
            customerBlockListRequest.setLastName(customer.getLastName());
        } else {
            customerBlockListRequest.setCountryId(customer.getCountryId());
            customerBlockListRequest.setFirstName(customer.getFirstName());
            customerBlockListRequest.setMiddleName(customer.getMiddleName());
            customerBlockListRequest.setLastName(customer.getLastName());
        }

        return customerBlockListRequest;
    }

    @Override
    public CalculateAmountAndFeesRequest calculateAmountFeeRequest() {
        final Currency sCurrency = new Currency();
        sCurrency.setCurrencyCode(sendingCurrency.getCurrencyCode());
        sCurrency.setExchangeRateUsd(sendingCurrency.getExchangeRateUsd());

        final Currency pCurrency = new Currency();
        pCurrency.setCurrencyCode(receivingCurrency.getCurrencyCode());
        pCurrency.setExchangeRateUsd(rExchangeRate);

        final CalculateAmountAndFeesRequest calculateAmountAndFeeRequest = new CalculateAmountAndFeesRequest();
        calculateAmountAndFeeRequest.setUserId(session.getUserId());
        calculateAmountAndFeeRequest.setsCountryId(sendingCountryConfig.getCountryId());
        calculateAmountAndFeeRequest.setpCountryId(payingCountry.getCountryId());
        calculateAmountAndFeeRequest.setRemittanceTypeId(payingCountry.getSelectedRemittanceType().getRemittanceTypeId());
        calculateAmountAndFeeRequest.setRemittanceSubTypeId(payingCountry.getSelectedRemittanceSubType().getRemittanceSubTypeId());
        // When either country id is 64 and the selected subtype has a default paying branch id,
        // that branch is added; other requests carry no branch.
        if ((payingCountry.getCountryId() == 64 || sendingCountryConfig.getCountryId() == 64)
                && !Tools.empty(payingCountry.getSelectedRemittanceSubType())
                && !Tools.empty(payingCountry.getSelectedRemittanceSubType().getOrmDefaultPBranchId())) {

            calculateAmountAndFeeRequest.setpBranchId(payingCountry.getSelectedRemittanceSubType().getOrmDefaultPBranchId());
        }
        calculateAmountAndFeeRequest.setsCurrency(sCurrency);
        calculateAmountAndFeeRequest.setpCurrency(pCurrency);
        calculateAmountAndFeeRequest.setAmount(Double.parseDouble(amount));
        calculateAmountAndFeeRequest.setDirection(direction);
        calculateAmountAndFeeRequest.setOrmPromotionCode(promoCode);

        return calculateAmountAndFeeRequest;
    }

    @Override
    public void checkForNextCall(final boolean approvalRequired) {
        if (blockListCall > 2) {
            sNameCountryBlackListed = approvalRequired;
            blockListCall = 0;
            checkIP();
        } else {
            if (blockListCall == 0) sMobileBlackListed = approvalRequired;
            if (blockListCall == 1) sNameBlackListed = approvalRequired;
            if (blockListCall == 2) sNameMobileBlackListed = approvalRequired;

            ++blockListCall;
            getSenderCustomerBlockedList();
        }
    }

    @Override
    public void checkIP() {
        final LatLong latLong = new LatLong();
        latLong.setCountryId(session.getCountryId());
        latLong.setIsVpnEnabled(Tools.vpn());

        this.compositeDisposable.add(this.api.checkIP(new Request<>(latLong))
                .subscribeOn(Schedulers.io())
                .observeOn(scheduler.MainThreadScheduler.mainThread())
                .subscribeWith(new io.reactivex.observers.DisposableSingleObserver<SimpleResponse>() {
                    @Override
                    public void onError(final Throwable throwable) {
                        view.hideProgressBar();
                        view.showError(R.string.error_check_ip);
                    }

                    @Override
                    protected void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onSuccess(final SimpleResponse response) {
                        view.hideProgressBar();

                        if (response.hasError()) {
                            view.showError(response.getErrorMessage());
                            return;
                        }

                        final CheckIpResponse checkIpResponse = Tools.decryptObject(session.getEncryptionKey(), CheckIpResponse.class, response.getPayload());

                        if (Tools.empty(checkIpResponse)) {
                            return;
                        }

                        if (checkIpResponse.isSuccess()) {
                            startSendMoneySelectRecipientAndReasonActivity();
                        } else if (!Tools.empty(checkIpResponse.getMsg())) {
                            view.showError(checkIpResponse.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void configureTheyReceivePublishSubject() {
        final Observable<Double> debounceObservable = this.theyReceivePS
                .debounce(2000L, TimeUnit.MILLISECONDS)
                .filter(amount -> amount > 0);

        // Calculates from a wanted receive amount and writes the resulting send amount into the
        // you-send field.
        this.calculateYouSendDisposable = debounceObservable
                .flatMapSingle(amount ->
                        this.api.getCalculatedAmountAndFees(new Request<>(calculateAmountFeeRequest()))
                                .subscribeOn(Schedulers.io()))
                .observeOn(scheduler.MainThreadScheduler.mainThread())
                .subscribeWith(new DisposableObserver<Response<CalculateAmountAndFeesResponse>>() {
                    // An error terminates an Rx chain, so both receive-side chains are disposed
                    // and rebuilt to keep reacting to new input.
                    @Override
                    public void onError(final Throwable throwable) {
                        view.hideYouSendProgressBar();
                        view.showError(R.string.error_calculate_amount);
                        view.changeTheyReceiveAmount("");
                        view.changeYouSendAmount("");
                        setCalculateAmountAndFeesResponse(null);

                        if (calculateYouSendDisposable != null && !calculateYouSendDisposable.isDisposed()) {
                            calculateYouSendDisposable.dispose();
                        }

                        if (validateTheyReceiveDisposable != null && !validateTheyReceiveDisposable.isDisposed()) {
                            validateTheyReceiveDisposable.dispose();
                        }

                        configureTheyReceivePublishSubject();
                    }

                    @Override
                    public void onNext(final Response<CalculateAmountAndFeesResponse> response) {
                        view.hideYouSendProgressBar();

                        if (response.hasError()) {
                            view.showError(response.getErrorMessage());
                            view.changeTheyReceiveAmount("");
                            view.changeYouSendAmount("");
                            setCalculateAmountAndFeesResponse(null);

                            return;
                        }

                        // When the receive field reads exactly "0", the server answer is dropped
                        // and the fee result cleared, so no fee dialog appears for a zero amount.
                        if (view.getTheyReceiveAmount().equals("0")) {
                            view.changeYouSendAmount("");
                            setCalculateAmountAndFeesResponse(null);

                            return;
                        }

                        if (Tools.empty(response.getPayload()) || Tools.emptyList(response.getPayload().getResult())) {
                            return;
                        }

                        // Only the first result is used; if it is null,
                        // setCalculateAmountAndFeesResponse clears the fee section before the
                        // return below.
                        final CalculateAmountAndFeesResponse calculateAmountAndFeesResponse = response.getPayload().getResult().get(0);

                        setCalculateAmountAndFeesResponse(calculateAmountAndFeesResponse);

                        if (Tools.empty(calculateAmountAndFeesResponse)) {
                            return;
                        }

                        view.changeYouSendAmount(Tools.empty(calculateAmountAndFeesResponse.getSendAmountLocalCurrency()) ? "" : Tools.round(calculateAmountAndFeesResponse.getSendAmountLocalCurrency()));
                    }

                    @Override
                    public void onComplete() {

                    }
                });

        // Checks the same request against the minimum and maximum amounts.
        this.validateTheyReceiveDisposable = debounceObservable
                .flatMapSingle(amount ->
                        this.api.validateMinAndMaxAmount(new Request<>(calculateAmountFeeRequest()))
                                .subscribeOn(Schedulers.io()))
                .observeOn(scheduler.MainThreadScheduler.mainThread())
                .subscribeWith(new DisposableObserver<Response<ValidateAmountResponse>>() {
                    @Override
                    public void onError(final Throwable throwable) {
                        view.hideYouSendProgressBar();
                        view.showError(R.string.error_validate_amount);
                        view.changeTheyReceiveAmount("");
                        view.changeYouSendAmount("");

                        if (calculateYouSendDisposable != null && !calculateYouSendDisposable.isDisposed()) {
                            calculateYouSendDisposable.dispose();
                        }
                        setCalculateAmountAndFeesResponse(null);

                        if (calculateYouSendDisposable != null && !calculateYouSendDisposable.isDisposed()) {
                            calculateYouSendDisposable.dispose();
                        }

                        if (validateTheyReceiveDisposable != null && !validateTheyReceiveDisposable.isDisposed()) {
                            validateTheyReceiveDisposable.dispose();
                        }

                        configureTheyReceivePublishSubject();
                    }

                    @Override
                    public void onNext(final Response<ValidateAmountResponse> response) {
                        view.hideYouSendProgressBar();

                        // A response that carries an error clears both fields and the fee result,
                        // marks the you-send field, and rebuilds both receive-side chains the same
                        // way a stream error does.
                        if (response.hasError()) {
                            view.showError(response.getErrorMessage());
                            view.showYouSendError();
                            view.changeYouSendAmount("");
                            view.changeTheyReceiveAmount("");

                            if (calculateYouSendDisposable != null && !calculateYouSendDisposable.isDisposed()) {
                                calculateYouSendDisposable.dispose();
                            }
                            setCalculateAmountAndFeesResponse(null);

                            if (calculateYouSendDisposable != null && !calculateYouSendDisposable.isDisposed()) {
                                calculateYouSendDisposable.dispose();
                            }

                            if (validateTheyReceiveDisposable != null && !validateTheyReceiveDisposable.isDisposed()) {
                                validateTheyReceiveDisposable.dispose();
                            }

                            configureTheyReceivePublishSubject();

                            return;
                        }

                        if (Tools.empty(response.getPayload()) || Tools.emptyList(response.getPayload().getResult())) {
                            return;
                        }

                        final ValidateAmountResponse validateAmountResponse = response.getPayload().getResult().get(0);

                        if (Tools.empty(validateAmountResponse)) {
                            return;
                        }

                        // Only a valid result clears the you-send error; an invalid result without
                        // an error flag leaves the field's error state unchanged.
                        if (validateAmountResponse.isValidAmount()) {
                            view.hideYouSendError();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });

        // Both chains join the composite so detaching disposes them; each rebuild adds its new
        // chains again.
        this.compositeDisposable.add(this.validateTheyReceiveDisposable);
        this.compositeDisposable.add(this.calculateYouSendDisposable);
    }

    /**
     * Same receive-side flow over the encrypted API, used when logged in. Each response is a
     * SimpleResponse whose payload is decrypted with the session key. This variant also hides the
     * general progress bar that getPromoCodeDiscountFee shows, and on errors it rebuilds itself as
     * the encrypted variant.
     */
    public void configureTheyReceivePublishSubjectEnc() {
        final Observable<Double> debounceObservable = this.theyReceivePS
                .debounce(2000L, TimeUnit.MILLISECONDS)
                .filter(amount -> amount > 0);

        this.calculateYouSendDisposable = debounceObservable
                .flatMapSingle(amount ->
                        this.encryptedApi.getCalculatedAmountAndFees(new Request<>(calculateAmountFeeRequest()))
                                .subscribeOn(Schedulers.io()))
                .observeOn(scheduler.MainThreadScheduler.mainThread())
                .subscribeWith(new DisposableObserver<SimpleResponse>() {
                    @Override
                    public void onError(final Throwable throwable) {
                        view.hideYouSendProgressBar();
                        view.hideProgressBar();
                        view.showError(R.string.error_calculate_amount);
                        view.changeTheyReceiveAmount("");
                        view.changeYouSendAmount("");
                        setCalculateAmountAndFeesResponse(null);

                        if (calculateYouSendDisposable != null && !calculateYouSendDisposable.isDisposed()) {
                            calculateYouSendDisposable.dispose();
                        }

                        if (validateTheyReceiveDisposable != null && !validateTheyReceiveDisposable.isDisposed()) {
                            validateTheyReceiveDisposable.dispose();
                        }

                        configureTheyReceivePublishSubjectEnc();
                    }

                    @Override
                    public void onNext(final SimpleResponse response) {
                        view.hideYouSendProgressBar();
                        view.hideProgressBar();

                        // With a promo code set, a server error only shows the message and keeps
                        // the current amounts and fee result on screen; without a code, both
                        // fields and the result are cleared.
                        if (response.hasError()) {
                            view.showError(response.getErrorMessage());
                            if (Tools.empty(promoCode)) {
                                view.changeTheyReceiveAmount("");
                                view.changeYouSendAmount("");
                                setCalculateAmountAndFeesResponse(null);
                            }

                            return;
                        }

                        if (view.getTheyReceiveAmount().equals("0")) {
                            view.changeYouSendAmount("");
                            setCalculateAmountAndFeesResponse(null);

                            return;
                        }

                        // A payload that decrypts to empty stores null, which hides the fee
                        // section and the continue button.
                        final CalculateAmountAndFeesResponse calculateAmountAndFeesResponse = Tools.decryptObject(session.getEncryptionKey(), CalculateAmountAndFeesResponse.class, response.getPayload());
                        setCalculateAmountAndFeesResponse(calculateAmountAndFeesResponse);
                        if (Tools.empty(calculateAmountAndFeesResponse)) {
                            return;
                        }

                        view.changeYouSendAmount(Tools.empty(calculateAmountAndFeesResponse.getSendAmountLocalCurrency()) ? "" : Tools.round(calculateAmountAndFeesResponse.getSendAmountLocalCurrency()));
                    }

                    @Override
                    public void onComplete() {

                    }
                });

        // Unlike the unencrypted variant, a validation failure here also dismisses the service fee
        // dialog.
        this.validateTheyReceiveDisposable = debounceObservable
                .flatMapSingle(amount ->
                        this.encryptedApi.validateMinAndMaxAmount(new Request<>(calculateAmountFeeRequest()))
                                .subscribeOn(Schedulers.io()))
                .observeOn(scheduler.MainThreadScheduler.mainThread())
                .subscribeWith(new DisposableObserver<SimpleResponse>() {
                    @Override
                    public void onError(final Throwable throwable) {
                        view.hideYouSendProgressBar();
                        view.hideProgressBar();
                        view.showError(R.string.error_validate_amount);
                        view.changeTheyReceiveAmount("");
                        view.changeYouSendAmount("");

                        if (calculateYouSendDisposable != null && !calculateYouSendDisposable.isDisposed()) {
                            calculateYouSendDisposable.dispose();
                        }
                        setCalculateAmountAndFeesResponse(null);
                        view.dismissServiceFeeDialog();

                        if (calculateYouSendDisposable != null && !calculateYouSendDisposable.isDisposed()) {
                            calculateYouSendDisposable.dispose();
                        }

                        if (validateTheyReceiveDisposable != null && !validateTheyReceiveDisposable.isDisposed()) {
                            validateTheyReceiveDisposable.dispose();
                        }

                        configureTheyReceivePublishSubjectEnc();
                    }

                    @Override
                    public void onNext(final SimpleResponse response) {
                        view.hideYouSendProgressBar();
                        view.hideProgressBar();

                        if (response.hasError()) {
                            view.showError(response.getErrorMessage());
                            view.showYouSendError();
                            view.changeYouSendAmount("");
                            view.changeTheyReceiveAmount("");

                            if (calculateYouSendDisposable != null && !calculateYouSendDisposable.isDisposed()) {
                                calculateYouSendDisposable.dispose();
                            }
                            setCalculateAmountAndFeesResponse(null);
                            view.dismissServiceFeeDialog();

                            if (calculateYouSendDisposable != null && !calculateYouSendDisposable.isDisposed()) {
                                calculateYouSendDisposable.dispose();
                            }

                            if (validateTheyReceiveDisposable != null && !validateTheyReceiveDisposable.isDisposed()) {
                                validateTheyReceiveDisposable.dispose();
                            }

                            configureTheyReceivePublishSubjectEnc();
                            return;
                        }

                        final ValidateAmountResponse validateAmountResponse = Tools.decryptObject(session.getEncryptionKey(), ValidateAmountResponse.class, response.getPayload());

                        if (Tools.empty(validateAmountResponse)) {
                            return;
                        }

                        // Only a valid decrypted result clears the you-send error.
                        if (validateAmountResponse.isValidAmount()) {
                            view.hideYouSendError();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });


        this.compositeDisposable.add(this.validateTheyReceiveDisposable);
        this.compositeDisposable.add(this.calculateYouSendDisposable);
    }

    /**
     * Send-side mirror of the receive pipeline over the unencrypted API. A settled send amount
     * above 0 triggers a calculation that writes the pay amount into the they-receive field, plus
     * a min/max validation. Errors dispose and rebuild the send-side pair.
     */
    @Override
    public void configureYouSendPublishSubject() {
        final Observable<Double> debounceObservable = this.youSendPS
                .debounce(2000L, TimeUnit.MILLISECONDS)
                .filter(amount -> amount > 0);

        this.calculateTheyReceiveDisposable = debounceObservable
                .flatMapSingle(amount ->
                        this.api.getCalculatedAmountAndFees(new Request<>(calculateAmountFeeRequest()))
                                .subscribeOn(Schedulers.io()))
                .observeOn(scheduler.MainThreadScheduler.mainThread())
                .subscribeWith(new DisposableObserver<Response<CalculateAmountAndFeesResponse>>() {
                    @Override
                    public void onError(final Throwable throwable) {
                        view.hideTheyReceiveProgressBar();
                        view.showError(R.string.error_calculate_amount);
                        view.changeTheyReceiveAmount("");
                        view.changeYouSendAmount("");
                        setCalculateAmountAndFeesResponse(null);

                        if (calculateTheyReceiveDisposable != null && !calculateTheyReceiveDisposable.isDisposed()) {
                            calculateTheyReceiveDisposable.dispose();
                        }

                        if (validateYouSendDisposable != null && !validateYouSendDisposable.isDisposed()) {
                            validateYouSendDisposable.dispose();
                        }

                        configureYouSendPublishSubject();
                    }

                    @Override
                    public void onNext(final Response<CalculateAmountAndFeesResponse> response) {
                        view.hideTheyReceiveProgressBar();

                        if (response.hasError()) {
                            view.showError(response.getErrorMessage());
                            view.changeTheyReceiveAmount("");
                            view.changeYouSendAmount("");
                            setCalculateAmountAndFeesResponse(null);

                            return;
                        }

                        // Here it is the you-send field that is checked for exactly "0"; the
                        // answer is then dropped and the they-receive field cleared.
                        if (view.getYouSendAmount().equals("0")) {
                            view.changeTheyReceiveAmount("");
                            setCalculateAmountAndFeesResponse(null);

                            return;
                        }

                        if (Tools.empty(response.getPayload()) || Tools.emptyList(response.getPayload().getResult())) {
                            return;
                        }

                        final CalculateAmountAndFeesResponse calculateAmountAndFeesResponse = response.getPayload().getResult().get(0);

                        setCalculateAmountAndFeesResponse(calculateAmountAndFeesResponse);

                        if (Tools.empty(calculateAmountAndFeesResponse)) {
                            return;
                        }

                        view.changeTheyReceiveAmount(Tools.empty(calculateAmountAndFeesResponse.getPayAmountLocalCurrency()) ? "" : Tools.round(calculateAmountAndFeesResponse.getPayAmountLocalCurrency()));
                    }

                    @Override
                    public void onComplete() {

                    }
                });

        // Send-side validation. A response carrying an error clears both fields and the result,
        // marks the you-send field and rebuilds the send-side pair.
        this.validateYouSendDisposable = debounceObservable
                .flatMapSingle(amount ->
                        this.api.validateMinAndMaxAmount(new Request<>(calculateAmountFeeRequest()))
                                .subscribeOn(Schedulers.io()))
                .observeOn(scheduler.MainThreadScheduler.mainThread())
                .subscribeWith(new DisposableObserver<Response<ValidateAmountResponse>>() {
                    @Override
                    public void onError(final Throwable throwable) {
                        view.hideTheyReceiveProgressBar();
                        view.showError(R.string.error_validate_amount);
                        view.changeTheyReceiveAmount("");
                        view.changeYouSendAmount("");

                        if (calculateTheyReceiveDisposable != null && !calculateTheyReceiveDisposable.isDisposed()) {
                            calculateTheyReceiveDisposable.dispose();
                        }
                        setCalculateAmountAndFeesResponse(null);

                        if (calculateTheyReceiveDisposable != null && !calculateTheyReceiveDisposable.isDisposed()) {
                            calculateTheyReceiveDisposable.dispose();
                        }

                        if (validateYouSendDisposable != null && !validateYouSendDisposable.isDisposed()) {
                            validateYouSendDisposable.dispose();
                        }

                        configureYouSendPublishSubject();
                    }

                    @Override
                    public void onNext(final Response<ValidateAmountResponse> response) {
                        view.hideTheyReceiveProgressBar();

                        if (response.hasError()) {
                            view.showError(response.getErrorMessage());
                            view.showYouSendError();
                            view.changeYouSendAmount("");
                            view.changeTheyReceiveAmount("");

                            if (calculateTheyReceiveDisposable != null && !calculateTheyReceiveDisposable.isDisposed()) {
                                calculateTheyReceiveDisposable.dispose();
                            }
                            setCalculateAmountAndFeesResponse(null);

                            if (calculateTheyReceiveDisposable != null && !calculateTheyReceiveDisposable.isDisposed()) {
                                calculateTheyReceiveDisposable.dispose();
                            }

                            if (validateYouSendDisposable != null && !validateYouSendDisposable.isDisposed()) {
                                validateYouSendDisposable.dispose();
                            }

                            configureYouSendPublishSubject();

                            return;
                        }

                        if (Tools.empty(response.getPayload()) || Tools.emptyList(response.getPayload().getResult())) {
                            return;
                        }

                        final ValidateAmountResponse validateAmountResponse = response.getPayload().getResult().get(0);

                        if (Tools.empty(validateAmountResponse)) {
                            return;
                        }

                        if (validateAmountResponse.isValidAmount()) {
                            view.hideYouSendError();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });

        this.compositeDisposable.add(this.calculateTheyReceiveDisposable);
        this.compositeDisposable.add(this.validateYouSendDisposable);
    }

    /**
     * Encrypted send-side pipeline used when logged in. It decrypts each payload with the session
     * key, hides the general progress bar, and rebuilds itself as the encrypted variant on errors.
     */
    public void configureYouSendPublishSubjectEnc() {
        final Observable<Double> debounceObservable = this.youSendPS
                .debounce(2000L, TimeUnit.MILLISECONDS)
                .filter(amount -> amount > 0);

        this.calculateTheyReceiveDisposable = debounceObservable
                .flatMapSingle(amount -> this.encryptedApi.getCalculatedAmountAndFees(new Request<>(calculateAmountFeeRequest())).subscribeOn(Schedulers.io()))
                .observeOn(scheduler.MainThreadScheduler.mainThread())
                .subscribeWith(new io.reactivex.observers.DisposableObserver<SimpleResponse>() {
                    @Override
                    public void onError(final Throwable throwable) {
                        view.hideTheyReceiveProgressBar();
                        view.hideProgressBar();
                        view.showError(R.string.error_calculate_amount);
                        view.changeTheyReceiveAmount("");
                        view.changeYouSendAmount("");
                        setCalculateAmountAndFeesResponse(null);

                        if (calculateTheyReceiveDisposable != null && !calculateTheyReceiveDisposable.isDisposed()) {
                            calculateTheyReceiveDisposable.dispose();
                        }

                        if (validateYouSendDisposable != null && !validateYouSendDisposable.isDisposed()) {
                            validateYouSendDisposable.dispose();
                        }

                        configureYouSendPublishSubjectEnc();
                    }

                    @Override
                    public void onNext(final SimpleResponse response) {
                        view.hideTheyReceiveProgressBar();
                        view.hideProgressBar();

                        if (response.hasError()) {
                            view.showError(response.getErrorMessage());
                            // A set promo code keeps the figures on screen after a server error;
                            // without one, both fields and the fee result are cleared.
                            if (Tools.empty(promoCode)) {
                                view.changeTheyReceiveAmount("");
                                view.changeYouSendAmount("");
                                setCalculateAmountAndFeesResponse(null);
                            }

                            return;
                        }

                        if (view.getYouSendAmount().equals("0")) {
                            view.changeTheyReceiveAmount("");
                            setCalculateAmountAndFeesResponse(null);

                            return;
                        }


                        // An empty decryption result stores null and returns; a present one fills
                        // they-receive with the rounded pay amount.
                        final CalculateAmountAndFeesResponse calculateAmountAndFeesResponse = Tools.decryptObject(session.getEncryptionKey(), CalculateAmountAndFeesResponse.class, response.getPayload());

                        setCalculateAmountAndFeesResponse(calculateAmountAndFeesResponse);
                        if (Tools.empty(calculateAmountAndFeesResponse)) {
                            return;
                        }

                        view.changeTheyReceiveAmount(Tools.empty(calculateAmountAndFeesResponse.getPayAmountLocalCurrency()) ? "" : Tools.round(calculateAmountAndFeesResponse.getPayAmountLocalCurrency()));
                    }

                    @Override
                    public void onComplete() {

                    }
                });

        // Validation failures here also dismiss the service fee dialog before the send-side pair
        // is rebuilt.
        this.validateYouSendDisposable = debounceObservable
                .flatMapSingle(amount ->
                        this.encryptedApi.validateMinAndMaxAmount(new Request<>(calculateAmountFeeRequest()))
                                .subscribeOn(Schedulers.io()))
                .observeOn(scheduler.MainThreadScheduler.mainThread())
                .subscribeWith(new DisposableObserver<SimpleResponse>() {
                    @Override
                    public void onError(final Throwable throwable) {
                        view.hideTheyReceiveProgressBar();
                        view.hideProgressBar();
                        view.showError(R.string.error_validate_amount);
                        view.changeTheyReceiveAmount("");
                        view.changeYouSendAmount("");

                        if (calculateTheyReceiveDisposable != null && !calculateTheyReceiveDisposable.isDisposed()) {
                            calculateTheyReceiveDisposable.dispose();
                        }
                        setCalculateAmountAndFeesResponse(null);
                        view.dismissServiceFeeDialog();

                        if (calculateTheyReceiveDisposable != null && !calculateTheyReceiveDisposable.isDisposed()) {
                            calculateTheyReceiveDisposable.dispose();
                        }

                        if (validateYouSendDisposable != null && !validateYouSendDisposable.isDisposed()) {
                            validateYouSendDisposable.dispose();
                        }

                        configureYouSendPublishSubjectEnc();
                    }

                    @Override
                    public void onNext(final SimpleResponse response) {
                        view.hideTheyReceiveProgressBar();
                        view.hideProgressBar();

                        if (response.hasError()) {
                            view.showError(response.getErrorMessage());
                            view.showYouSendError();
                            view.changeYouSendAmount("");
                            view.changeTheyReceiveAmount("");

                            if (calculateTheyReceiveDisposable != null && !calculateTheyReceiveDisposable.isDisposed()) {
                                calculateTheyReceiveDisposable.dispose();
                            }
                            setCalculateAmountAndFeesResponse(null);
                            view.dismissServiceFeeDialog();

                            if (calculateTheyReceiveDisposable != null && !calculateTheyReceiveDisposable.isDisposed()) {
                                calculateTheyReceiveDisposable.dispose();
                            }

                            if (validateYouSendDisposable != null && !validateYouSendDisposable.isDisposed()) {
                                validateYouSendDisposable.dispose();
                            }

                            configureYouSendPublishSubjectEnc();
                            return;
                        }

                        final ValidateAmountResponse validateAmountResponse = Tools.decryptObject(session.getEncryptionKey(), ValidateAmountResponse.class, response.getPayload());

                        if (Tools.empty(validateAmountResponse)) {
                            return;
                        }

                        if (validateAmountResponse.isValidAmount()) {
                            view.hideYouSendError();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });

        this.compositeDisposable.add(this.calculateTheyReceiveDisposable);
        this.compositeDisposable.add(this.validateYouSendDisposable);
    }

    @Override
    public void getPromoCodeDiscountFee() {
        if (Tools.empty(amount)) {
            return;
        }

        this.view.showProgressBar();
        onAmountChanged(amount);
    }

    @Override
    public void getSenderCustomerBlockedList() {
        final Customer customer = session.getCustomer();
        if (Tools.empty(customer)) {
            return;
        }

        final String encCustomerBlockList = Tools.encryptObject(session.getEncryptionKey(), CustomerBlockListRequest.class, getCustomerBlockListRequest(customer));
        if (Tools.empty(encCustomerBlockList)) {
            this.view.showError(R.string.error_sender_customer_block_listed);
            this.view.hideProgressBar();

            return;
        }

        this.compositeDisposable.add(this.encryptedApi.checkBlocklistCustomer(new EncryptedRequest(encCustomerBlockList))
                .subscribeOn(Schedulers.io())
                .observeOn(scheduler.MainThreadScheduler.mainThread())
                .subscribeWith(new io.reactivex.observers.DisposableSingleObserver<SimpleResponse>() {
                    @Override
                    public void onError(final Throwable throwable) {
                        view.hideProgressBar();
                        view.showError(R.string.error_sender_customer_block_listed);
                    }

                    @Override
                    protected void onStart() {
                        super.onStart();

                        // Shown at the start of every step. The chain hides it only on failures or
                        // blocks, and checkIP hides it once it answers.
                        view.showProgressBar();
                    }

                    @Override
                    public void onSuccess(final SimpleResponse response) {

                        // A server error ends the chain and resets the counter, so the next
                        // attempt starts at step 0.
                        if (response.hasError()) {

                            blockListCall = 0;
                            view.showError(response.getErrorMessage());
                            view.hideProgressBar();

                            return;
                        }

                        // Entries of blackListedCustomer are checked in order. Any blocked entry
                        // shows the server's blackListedCustomerError message and stops the chain.
                        // Otherwise approvalRequired ends up holding the last entry's value: true
                        // then false gives false. An empty or absent result array passes false on.
                        boolean approvalRequired = false;

                        try {
                            final JSONArray resultArray = Tools.getResultArray(session.getEncryptionKey(), response.getPayload());
                            if (resultArray != null && resultArray.length() > 0) {
                                final JSONArray customerArray = resultArray.getJSONObject(0).getJSONArray("blackListedCustomer");

                                for (int i = 0; i < customerArray.length(); i++) {
                                    if (customerArray.getJSONObject(i).getBoolean("blocked")) {
                                        view.showError(resultArray.getJSONObject(0).getJSONObject("blackListedCustomerError").getString("message"));
                                        view.hideProgressBar();
                                        return;
                                    } else {
                                        approvalRequired = customerArray.getJSONObject(i).getBoolean("approvalRequired");
                                    }
                                }
                            }

                            checkForNextCall(approvalRequired);
                        } catch (final Exception ex) {
                            view.showError(R.string.error_sender_customer_block_listed);
                            view.hideProgressBar();
                        }
                    }
                }));
    }

    @Override
    public void getServiceNotifications() {
        // Sending country id -1 is sent when no sending config is set; the paying country and its
        // selected type and subtype must be set. The plain API is used here, yet the payload is
        // still decrypted with the session key.
        final ServiceNotificationsRequest serviceNotificationsRequest = new ServiceNotificationsRequest(
                Tools.empty(sendingCountryConfig) ? -1 : sendingCountryConfig.getCountryId(),
                payingCountry.getCountryId(),
                payingCountry.getSelectedRemittanceType().getRemittanceTypeId(),
                payingCountry.getSelectedRemittanceSubType().getRemittanceSubTypeId()
        );

        this.compositeDisposable.add(this.api.getServiceNotifications(new Request<>(serviceNotificationsRequest))
                .subscribeOn(Schedulers.io())
                .observeOn(scheduler.MainThreadScheduler.mainThread())
                .subscribeWith(new io.reactivex.observers.DisposableSingleObserver<SimpleResponse>() {
                    @Override
                    public void onError(final Throwable throwable) {
                        view.showError(R.string.error_service_notifications);
                    }

                    @Override
                    public void onSuccess(final SimpleResponse response) {
                        if (response.hasError()) {
                            view.showError(response.getErrorMessage());
                            return;
                        }

                        setServiceNotificationsResponse(Tools.decryptObject(session.getEncryptionKey(), ServiceNotificationsResponse.class, response.getPayload()));
                    }
                }));
    }

    @Override
    public void onAmountChanged(final String amount) {
        this.amount = amount;

        try {
            view.hideContinueButton();
            final double enteredAmount = Double.parseDouble(amount);

            if (Tools.empty(enteredAmount)) {
                view.hideProgressBar();
                view.hideTheyReceiveProgressBar();
                view.changeTheyReceiveAmount("");
                view.hideYouSendProgressBar();
                view.changeYouSendAmount("");
                return;
            }

            if (direction.equals("send")) {
                view.showTheyReceiveProgressBar();
                this.youSendPS.onNext(enteredAmount);
            } else {
                view.showYouSendProgressBar();
                this.theyReceivePS.onNext(enteredAmount);
            }

        } catch (NumberFormatException ignore) {
            view.hideProgressBar();
            view.showError(R.string.invalid_number_error);
            view.changeYouSendAmount("");
            view.changeTheyReceiveAmount("");
        }
    }

    @Override
    public void onDialogAgreeButtonClicked() {
        if (session.isLoggedIn()) {
            getSenderCustomerBlockedList();
        } else {
            // The dashboard resumes this transfer after the login.
            session.saveSendingCountryConfig(sendingCountryConfig);
            session.savePayingCountry(payingCountry);
            session.saveSendingCurrency(sendingCurrency);
            session.saveReceivingCurrency(receivingCurrency);
            session.saveCalculateAmountAndFeesResponse(cfr);
            session.saveAdditionalRemitSubTypeLabels(view.getAdditionalRemitSubTypeLabels());
            view.startLoginActivity();
        }
    }

    @Override
    public void onDialogCloseButtonClicked() {
        view.dismissServiceFeeDialog();
    }

    @Override
    public void onViewAttached() {

        if (this.session.isLoggedIn()) {
            view.setHeading(R.string.send_money);
            view.showPromoCodeSection();
            configureYouSendPublishSubjectEnc();
            configureTheyReceivePublishSubjectEnc();
        } else {
            view.setHeading(R.string.check_rates);
            configureYouSendPublishSubject();
            configureTheyReceivePublishSubject();
        }

        if (view.isRecreateTransaction()) {
            setRecentTransfer(view.getRecentTransfer());
        } else {
            setSendingCountryConfig(view.getSendingCountryConfig());
            setPayingCountry(view.getPayingCountry());
        }

        final AdditionalRemitSubTypeLabels additionalRemitSubTypeLabels = view.getAdditionalRemitSubTypeLabels();
        // Subtype ids 13 and 19 take both rates from the additional labels. For any other subtype
        // exchangeRatePromo keeps whatever value it already had.
        if (additionalRemitSubTypeLabels != null && ((additionalRemitSubTypeLabels.getRemittanceSubTypeId() == 13)
                || (additionalRemitSubTypeLabels.getRemittanceSubTypeId() == 19))) {
            rExchangeRate = additionalRemitSubTypeLabels.getExchangeRateUsd();
            exchangeRatePromo = additionalRemitSubTypeLabels.getExchangeRatePromotion();
        } else {
            rExchangeRate = receivingCurrency.getExchangeRateUsd();
        }

        getServiceNotifications();
    }

    @Override
    public void onViewDetached() {
        // Once disposed, a CompositeDisposable disposes anything added to it later, so pipelines
        // or calls started afterwards on this presenter end at once.
        if (!Tools.empty(this.compositeDisposable)) {
            this.compositeDisposable.dispose();
        }
    }

    @Override
    public void setCalculateAmountAndFeesResponse(final CalculateAmountAndFeesResponse cfr) {
        this.cfr = cfr;

        if (Tools.empty(cfr)) {
            view.hideServiceFeeSection();
            view.hideContinueButton();

            return;
        }

        // The rate is rExchangeRate divided by the sending currency's USD rate, with at most five
        // decimals and no trailing zeros: 3 / 2 gives "1.5", 1 / 3 gives "0.33333", and a null
        // rExchangeRate gives "0". Fees are prefixed by the sending currency code and a space, the
        // old fee only when present. A discount shows as its toString followed by "% OFF".
        view.showServiceFeeDialog(
                this.sendingCurrency.getCurrencyCode(),
                this.receivingCurrency.getCurrencyCode(),
                Tools.round(cfr.getSendAmountLocalCurrency()),
                Tools.round(cfr.getPayAmountLocalCurrency()),
                this.sendingCurrency.getCurrencyCode() + " " + Tools.round(cfr.getServiceFeeLocalCurrency()),
                Tools.round(cfr.getTotalAmountLocalCurrency()),
                new DecimalFormat("#.#####").format((rExchangeRate == null ? 0 : rExchangeRate) / sendingCurrency.getExchangeRateUsd()),
                Tools.empty(exchangeRatePromo) ? null : Tools.round(exchangeRatePromo),
                cfr.getOldServiceFeeLocalCurrency() == null ? null : this.sendingCurrency.getCurrencyCode() + " " + Tools.round(cfr.getOldServiceFeeLocalCurrency()),
                Tools.empty(cfr.getTaxAmountLocalCurrency()) ? "" : Tools.round(cfr.getTaxAmountLocalCurrency()),
                cfr.getPromotionDiscount() == null ? null : cfr.getPromotionDiscount().toString() + "% OFF"
        );

        if (cfr.getPromotionDiscount() != null) {
            view.showPromoCodeAppliedView();
        }

        view.showContinueButton();
    }

    @Override
    public void setDirection(final String direction) {
        this.direction = direction;
    }

    @Override
    public void setPayingCountry(final PayingCountry payingCountry) {
        this.payingCountry = payingCountry;

        if (Tools.empty(payingCountry)) {
            return;
        }

        this.receivingCurrency = getAppropriateReceivingCurrency(payingCountry.getCurrencies());

        view.changeTheyReceiveCurrency(
                Tools.empty(this.receivingCurrency) ? "-" : this.receivingCurrency.getCurrencyCode(),
                payingCountry.getFlagUrl(),
                payingCountry.getCountryName()
        );
    }

    @Override
    public void setPromoCode(final String promoCode) {
        // Only read when the next request is built; changing it does not recalculate by itself,
        // which getPromoCodeDiscountFee does.
        this.promoCode = promoCode;
    }

    @Override
    public void setRecentTransfer(final RecentTransfer recentTransfer) {
        this.recentTransfer = recentTransfer;

        setSendingCountryConfig(recentTransfer.getSendingCountryConfig());
        setPayingCountry(recentTransfer.getPayingCountry());
        view.setYouSendAmount(Tools.empty(Double.valueOf(recentTransfer.getTransactionDetail().getSendingLocalAmount())) ? "" : Tools.round(Double.valueOf(recentTransfer.getTransactionDetail().getSendingLocalAmount())));
    }

    @Override
    public void setSelectedRecipient(final Recipient recipient) {
        view.startSendMoneySelectRecipientAndReasonActivity(
                this.sendingCountryConfig,
                this.payingCountry,
                this.sendingCurrency,
                this.receivingCurrency,
                this.cfr, recipient, sMobileBlackListed, sNameBlackListed, sNameMobileBlackListed, sNameCountryBlackListed);
    }

    @Override
    public void setSendingCountryConfig(final SendingCountryConfig sendingCountryConfig) {
        this.sendingCountryConfig = sendingCountryConfig;

        if (Tools.empty(sendingCountryConfig)) {
            return;
        }

        this.sendingCurrency = getAppropriateCurrency(sendingCountryConfig.getCurrencies());

        view.changeYouSendCurrency(
                Tools.empty(this.sendingCurrency) ? "-" : this.sendingCurrency.getCurrencyCode(),
                sendingCountryConfig.getFlagUrl(),
                sendingCountryConfig.getCountryName()
        );
    }

    @Override
    public void setServiceNotificationsResponse(final ServiceNotificationsResponse serviceNotificationsResponse) {
        if (Tools.empty(serviceNotificationsResponse) || !serviceNotificationsResponse.isEnable()) {
            return;
        }

        view.showServiceNotificationDialog(
                serviceNotificationsResponse.getHeaderText(),
                serviceNotificationsResponse.getDescriptionText()
        );
    }

    @Override
    public void startSendMoneySelectRecipientAndReasonActivity() {
        if (view.isRecreateTransaction()) {
            view.startSendMoneySelectRecipientAndReasonActivity(true, this.recentTransfer, this.sendingCurrency, this.receivingCurrency, this.cfr, sMobileBlackListed, sNameBlackListed, sNameMobileBlackListed, sNameCountryBlackListed);
        } else {
            view.startSelectRecipientActivity(null, this.cfr);
        }
    }
}
