/*
 * Drives the airtime top-up screen. It checks a recipient mobile number, shows the top-up products
 * the server returns, asks the server for the send amount and fees of the chosen product, and then
 * runs an IP/VPN check before opening the recipient-and-reason screen. Each call subscribes on the
 * io scheduler and delivers on the main thread, and every subscription goes into one
 * CompositeDisposable that detaching disposes. Each step stores state that a later step reads: the
 * country configs, the selected product and currency, the resolved currencies and the fee
 * response. For a recent transfer the whole chain runs by itself: attach, verify, preselect,
 * calculate, IP check, then hand-off.
 */
package com.selrovik.mvp.presenters;

import io.reactivex.schedulers.Schedulers;
import preferences.AccessPreferences;

import com.selrovik.api.models.AccountVerificationRequest;
import com.selrovik.api.models.AccountVerificationResponse;
import com.selrovik.api.models.CalculateAmountAndFeesRequest;
import com.selrovik.api.models.CalculateAmountAndFeesResponse;
import com.selrovik.api.models.CheckIpResponse;
import com.selrovik.selrovik_dev_api.models.Currency;
import com.selrovik.api.models.LatLong;
import com.selrovik.api.models.PayingCountry;
import com.selrovik.api.models.RecentTransfer;
import com.selrovik.api.models.SendingCountryConfig;
import com.selrovik.api.models.ServiceNotificationsRequest;
import com.selrovik.api.models.ServiceNotificationsResponse;
import com.selrovik.api.models.base.EncryptedRequest;
import com.selrovik.api.models.base.Request;
import com.selrovik.api.models.base.SimpleResponse;
import com.selrovik.api.services.ApiService;
import com.selrovik.api.services.ApiServiceEncrypted;
import com.selrovik.application.AppMain;
import com.selrovik.mvp.contracts.AirtimeRechargeContract;
import com.selrovik.remit.R;
import com.selrovik.utils.Tools;

import io.reactivex.observers.DisposableSingleObserver;

import java.util.ArrayList;
import java.util.Comparator;

import io.reactivex.disposables.CompositeDisposable;

public class AirtimeRechargePresenter implements AirtimeRechargeContract.Presenter {

    private final AirtimeRechargeContract.View view;
    private final AccessPreferences session;
    private final ApiServiceEncrypted encryptedApiService;
    private final ApiService apiService;
    /**
     * Holds every in-flight request so that onViewDetached can cancel them all. Once it is
     * disposed, RxJava disposes anything added to it later straight away, so calls made after
     * detaching never reach the view.
     */
    private final CompositeDisposable disposables;
    private PayingCountry payingCountry;
    private SendingCountryConfig sendingCountryConfig;
    private RecentTransfer recentTransfer;
    private Currency sendingCurrency, receivingCurrency;
    /**
     * Read from the view in onViewAttached. It picks the automatic path in setVerifyMMTResponse,
     * setCalculateAmountAndFeesResponse and startAirtimeSelectRecipientAndReasonActivity.
     */
    private boolean isRecentTransfer = false;
    /**
     * Top-up amount from the product list. It stays null until onAirtimeSelected runs, and
     * onConfirmButtonClicked refuses to go on while it is empty.
     */
    private Integer selectedProduct;
    private String selectedCurrencyName;
    /**
     * Last successful fee result, or null after a failed or rejected calculation. It is passed to
     * the next screen as it stands.
     */
    private CalculateAmountAndFeesResponse calculateAmountAndFeesResponse;

    public AirtimeRechargePresenter(AirtimeRechargeContract.View view, AccessPreferences session) {
        this.view = view;
        this.session = session;
        // Both services come from the same connectApi client. The encrypted service handles fee
        // calculation and account verification, and the plain one handles the IP check and service
        // notifications.
        this.encryptedApiService = AppMain.getApiClient().connectApi().create(ApiServiceEncrypted.class);
        this.apiService = AppMain.getApiClient().connectApi().create(ApiService.class);
        this.disposables = new CompositeDisposable();
    }

    @Override
    public void calculateYouSendAmount(double amount) {
        // Sending currency is the config currency with the lowest display order, and receiving
        // currency is the paying-country currency whose code equals the name stored by
        // onAirtimeSelected. Both are kept in fields because the fee dialog and the hand-off read
        // them later.
        sendingCurrency = getAppropriateCurrency(sendingCountryConfig.getCurrencies());
        receivingCurrency = getCurrencyWithName(payingCountry.getCurrencies(), selectedCurrencyName);
        // Stops before any request, since getCalculateAmountAndFeesRequest reads the code and USD
        // rate of both currencies.
        if (Tools.empty(sendingCurrency) || Tools.empty(receivingCurrency)) {
            view.showError(R.string.error_calculate_amount);
            return;
        }
        DisposableSingleObserver<SimpleResponse> disposable = new DisposableSingleObserver<SimpleResponse>() {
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
                    // Passing null dismisses the fee dialog and clears any earlier result, so a
                    // stale fee cannot be confirmed.
                    setCalculateAmountAndFeesResponse(null);
                    return;
                }
                // Payload is decrypted with the session key. An empty result reaches the setter,
                // which treats it like a failure.
                CalculateAmountAndFeesResponse responseObject = Tools.decryptObject(session.getEncryptionKey(),
                        CalculateAmountAndFeesResponse.class,
                        response.getPayload());
                setCalculateAmountAndFeesResponse(responseObject);
            }

            @Override
            public void onError(Throwable error) {
                view.hideProgressBar();
                view.showError(R.string.error_calculate_amount);
                setCalculateAmountAndFeesResponse(null);
            }
        };
        // Runs the request on the io scheduler and delivers callbacks on the main thread so they
        // can touch the view. Adding it to disposables ties its lifetime to the view.
        disposables.add(encryptedApiService.getCalculatedAmountAndFees(new Request<>(getCalculateAmountAndFeesRequest(amount)))
                .subscribeOn(Schedulers.io())
                .observeOn(scheduler.MainThreadScheduler.mainThread())
                .subscribeWith(disposable));
    }

    @Override
    public void checkIP() {
        // Sends the session's country id and whether a VPN is active, and the server decides
        // whether the user may continue.
        LatLong latLong = new LatLong();
        latLong.setCountryId(session.getCountryId());
        latLong.setIsVpnEnabled(Tools.vpn());
        DisposableSingleObserver<SimpleResponse> disposable = new DisposableSingleObserver<SimpleResponse>() {
            @Override
            public void onSuccess(SimpleResponse response) {
                if (response.hasError()) {
                    view.showError(response.getErrorMessage());
                    return;
                }

                CheckIpResponse checkIpResponse = Tools.decryptObject(session.getEncryptionKey(), CheckIpResponse.class, response.getPayload());
                // An empty decrypted result ends quietly, with no error shown and no navigation.
                if (Tools.empty(checkIpResponse)) return;

                // Only a successful check moves on to the next screen. A failure with an empty
                // message is dropped silently.
                if (checkIpResponse.isSuccess()) {
                    startAirtimeSelectRecipientAndReasonActivity();

                } else {
                    if (Tools.empty(checkIpResponse.getMsg())) return;
                    view.showError(checkIpResponse.getMsg());
                }
            }

            @Override
            public void onError(Throwable error) {
                view.hideProgressBar();
                view.showError(R.string.error_check_ip);
            }
        };
        disposables.add(apiService.checkIP(new Request<>(latLong))
                .subscribeOn(Schedulers.io())
                .observeOn(scheduler.MainThreadScheduler.mainThread())
                .subscribeWith(disposable));
    }

    /**
     * Sorts the caller's list in place, ascending by display order, and returns the first element.
     * For example, orders 3, 1, 2 return the order-1 currency and leave the config's list
     * reordered. A null or empty list gives null.
     */
    private Currency getAppropriateCurrency(ArrayList<Currency> currencies) {
        if (Tools.emptyList(currencies)) return null;
        currencies.sort(Comparator.comparingInt(Currency::getDisplayOrder));
        return currencies.get(0);
    }

    @Override
    public void getServiceNotifications() {
        // Uses -1 as the sending country id when no config is set. payingCountry and its selected
        // remittance type and subtype must already be set.
        int countryId = Tools.empty(sendingCountryConfig) ? -1 : sendingCountryConfig.getCountryId();
        ServiceNotificationsRequest serviceNotificationsRequest = new ServiceNotificationsRequest(countryId,
                payingCountry.getCountryId(),
                payingCountry.getSelectedRemittanceType().getRemittanceTypeId(),
                payingCountry.getSelectedRemittanceSubType().getRemittanceSubTypeId());
        // Shows no progress indicator. A decrypted result goes to setServiceNotificationsResponse,
        // which decides whether a dialog appears.
        DisposableSingleObserver<SimpleResponse> disposable = new DisposableSingleObserver<SimpleResponse>() {
            @Override
            public void onSuccess(SimpleResponse response) {
                if (response.hasError()) {
                    view.showError(response.getErrorMessage());
                    return;
                }
                ServiceNotificationsResponse responseObject = Tools.decryptObject(session.getEncryptionKey(),
                        ServiceNotificationsResponse.class,
                        response.getPayload());
                setServiceNotificationsResponse(responseObject);
            }

            @Override
            public void onError(Throwable error) {
                view.showError(R.string.error_service_notifications);
            }
        };
        disposables.add(apiService.getServiceNotifications(new Request<>(serviceNotificationsRequest))
                .subscribeOn(Schedulers.io())
                .observeOn(scheduler.MainThreadScheduler.mainThread())
                .subscribeWith(disposable));
    }

    @Override
    public void onAirtimeSelected(Integer product, String currencyName) {
        // Only stores the choice. Nothing is sent until onConfirmButtonClicked runs.
        selectedProduct = product;
        selectedCurrencyName = currencyName;
    }

    @Override
    public void onConfirmButtonClicked() {
        if (Tools.empty(selectedProduct)) {
            view.showError(R.string.error_select_topup_amount);
            return;
        }
        // The Integer product is widened to the double amount, so 10 becomes 10.0 in the fee
        // request.
        calculateYouSendAmount(selectedProduct);
    }

    @Override
    public void onDialogAgreeButtonClicked() {
        // The manual path runs the IP check only after the user accepts the fee dialog. Recent
        // transfers call checkIP from setCalculateAmountAndFeesResponse instead.
        checkIP();
    }

    @Override
    public void onDialogCloseButtonClicked() {
        view.dismissTopUpServiceFeeDialog();
    }

    @Override
    public void onMobileNumberDoneClicked() {
        validateRecipientMobileNumber();
    }

    @Override
    public void onViewAttached() {
        view.changeTitle(R.string.enter_mobile_number);
        // Read before the setters so that every later callback in this attach cycle branches on
        // the correct mode.
        isRecentTransfer = view.isRecentTransfer();
        if (isRecentTransfer) {
            setRecentTransfer(view.getRecentTransfer());
        } else {
            setSendingCountryConfig(view.getSendingCountryConfig());
            setPayingCountry(view.getPayingCountry());
        }
        // Runs after both branches because the notification request needs payingCountry, which
        // each branch sets.
        getServiceNotifications();
    }

    @Override
    public void onViewDetached() {
        // Cancels pending requests so their callbacks do not update a view that is gone.
        if (!Tools.empty(disposables)) disposables.dispose();
    }

    @Override
    public void setCalculateAmountAndFeesResponse(CalculateAmountAndFeesResponse response) {
        calculateAmountAndFeesResponse = response;
        // Null or empty covers both error paths and an empty decryption. The dialog is dismissed
        // and no IP check runs.
        if (Tools.empty(response)) {
            view.dismissTopUpServiceFeeDialog();
            return;
        }

        // Uses the currencies resolved in calculateYouSendAmount for the labels, and each amount
        // is passed through Tools.round.
        view.showTopUpServiceFeeDialog(sendingCurrency.getCurrencyCode(),
                receivingCurrency.getCurrencyCode(),
                Tools.round(response.getSendAmountLocalCurrency()),
                Tools.round(response.getPayAmountLocalCurrency()),
                Tools.round(response.getServiceFeeLocalCurrency()),
                Tools.round(response.getTotalAmountLocalCurrency()));

        // A recent transfer continues without waiting for the dialog's agree button, so it runs
        // checkIP here.
        if (isRecentTransfer) {
            checkIP();
        }
    }

    @Override
    public void setPayingCountry(PayingCountry payingCountry) {
        this.payingCountry = payingCountry;
    }

    @Override
    public void setRecentTransfer(RecentTransfer recentTransfer) {
        this.recentTransfer = recentTransfer;
        // Goes through the setters so the flag, country name and calling code on screen update.
        // The stored number has the selected paying country's calling code stripped before it is
        // shown. Validation then starts at once, which begins the automatic chain.
        setSendingCountryConfig(recentTransfer.getSendingCountryConfig());
        setPayingCountry(recentTransfer.getPayingCountry());
        view.changeRecipientMobileNumber(Tools.removeCountryCode(recentTransfer.getTransactionDetail().getReceiverMobile(),
                sendingCountryConfig.getSelectedPayingCountry().getPayingCountryCallingCode()));
        validateRecipientMobileNumber();
    }

    @Override
    public void setSendingCountryConfig(SendingCountryConfig sendingCountryConfig) {
        this.sendingCountryConfig = sendingCountryConfig;
        // The field is stored even when it is null. The view is updated only when a selected
        // paying country exists.
        if (Tools.empty(sendingCountryConfig) || Tools.empty(sendingCountryConfig.getSelectedPayingCountry())) return;
        view.changeSendingToCountry(sendingCountryConfig.getSelectedPayingCountry().getFlagUrl(),
                sendingCountryConfig.getSelectedPayingCountry().getCountryName());
        view.changeCountryCode(sendingCountryConfig.getSelectedPayingCountry().getPayingCountryCallingCode());
    }

    @Override
    public void setServiceNotificationsResponse(ServiceNotificationsResponse response) {
        // Shows the dialog only when a response exists and is enabled. Otherwise nothing happens.
        if (!Tools.empty(response) && response.isEnable())
            view.showServiceNotificationDialog(response.getHeaderText(), response.getDescriptionText());
    }

    @Override
    public void setVerifyMMTResponse(AccountVerificationResponse verifyMMTResponse) {
        // Needs a response, a non-empty product list and a destination currency. If any is missing
        // the screen stays unchanged and no error is shown.
        if (!Tools.empty(verifyMMTResponse) && !Tools.emptyList(verifyMMTResponse.getProductList()) && !Tools.empty(verifyMMTResponse.getDestinationCurrency())) {
            view.changeTitle(R.string.select_top_up_amount);
            view.showSelectTopUpAmountLabel();
            view.showTopUpList(verifyMMTResponse.getProductList(), verifyMMTResponse.getDestinationCurrency());
            view.showConfirmButton();
            if (isRecentTransfer) {
                // Preselect the amount used in the recent transfer and continue automatically
                for (Integer product : verifyMMTResponse.getProductList()) {
                    // Picks the first product equal to the recent transfer's paying local amount
                    // and confirms it, which starts the fee calculation. For example, products 5,
                    // 10, 20 and an amount of 10 select 10. With no match the list waits for the
                    // user.
                    if (product.intValue() == recentTransfer.getTransactionDetail().getPayingLocalAmount()) {
                        onAirtimeSelected(product, verifyMMTResponse.getDestinationCurrency());
                        onConfirmButtonClicked();
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void startAirtimeSelectRecipientAndReasonActivity() {
        // Both branches pass the number as calling code plus local number, without a '+'. The
        // recent-transfer branch passes the transfer itself in place of the two country objects.
        if (isRecentTransfer)
            view.startAirtimeSelectRecipientAndReasonActivity(true, recentTransfer, sendingCurrency, receivingCurrency,
                    calculateAmountAndFeesResponse, view.getCountryCode() + view.getRecipientMobileNumber());
        else
            view.startAirtimeSelectRecipientAndReasonActivity(sendingCountryConfig, payingCountry, sendingCurrency,
                    receivingCurrency, calculateAmountAndFeesResponse, view.getCountryCode() + view.getRecipientMobileNumber());
    }

    @Override
    public void validateRecipientMobileNumber() {
        // An empty number stops here, so no verification request is made.
        if (Tools.empty(view.getRecipientMobileNumber())) {
            view.showError(R.string.error_provide_valid_recipient_mobile_number);
            return;
        }

        // The length limits apply to the combined string: calling code "44" plus a 10-digit local
        // number is checked as 12 characters. With no config or no selected paying country the
        // check is skipped and verification goes ahead.
        String mobileNumber = view.getCountryCode() + view.getRecipientMobileNumber();
        if (!Tools.empty(sendingCountryConfig) && !Tools.empty(sendingCountryConfig.getSelectedPayingCountry()) && Tools.isInvalidLength(sendingCountryConfig.getSelectedPayingCountry().getMobileMinLength(),
                sendingCountryConfig.getSelectedPayingCountry().getMobileMaxLength(), mobileNumber.length())) {
            view.showError(R.string.valid_mobile_number_error);
            return;
        }
        verifyMMTAccount(mobileNumber);
    }

    @Override
    public void verifyMMTAccount(String mobileNumber) {
        String registeredKey = session.getEncryptionKey();
        // The number is prefixed with '+' and passed twice. The branch code and type ids come from
        // payingCountry's selected remittance type and subtype.
        AccountVerificationRequest accountVerificationRequest = new AccountVerificationRequest(payingCountry.getSelectedRemittanceSubType().getOrmDefaultPPartnerBranchCode(),
                payingCountry.getCountryCode(), '+' + mobileNumber, payingCountry.getSelectedRemittanceType().getRemittanceTypeId(),
                payingCountry.getSelectedRemittanceSubType().getRemittanceSubTypeId(), '+' + mobileNumber);
        // The request body is encrypted with the session key before sending, and the response is
        // decrypted with the same key. An empty encryption result shows an error and sends
        // nothing.
        String encryptedRequest = Tools.encryptObject(registeredKey, AccountVerificationRequest.class, accountVerificationRequest);
        if (Tools.empty(encryptedRequest)) {
            view.showError(R.string.mobile_verification_failed);
            return;
        }

        DisposableSingleObserver<SimpleResponse> disposable = new DisposableSingleObserver<SimpleResponse>() {

            @Override
            protected void onStart() {
                super.onStart();
                // Uses the progress bar next to the mobile-number field, not the screen-wide one
                // used by the fee calculation.
                view.showMobileNumberViewProgressBar();
            }

            @Override
            public void onSuccess(SimpleResponse response) {
                view.hideMobileNumberViewProgressBar();
                if (response.hasError()) {
                    view.showError(response.getErrorMessage());
                    return;
                }
                AccountVerificationResponse responseObject = Tools.decryptObject(session.getEncryptionKey(), AccountVerificationResponse.class, response.getPayload());
                setVerifyMMTResponse(responseObject);
            }

            @Override
            public void onError(Throwable error) {
                view.hideMobileNumberViewProgressBar();
                view.showError(R.string.mobile_verification_failed);
            }
        };
        disposables.add(encryptedApiService.getAccountVerification(new EncryptedRequest(encryptedRequest))
                .subscribeOn(Schedulers.io())
                .observeOn(scheduler.MainThreadScheduler.mainThread())
                .subscribeWith(disposable));
    }

    /**
     * Combines the session user id, both country ids and the selected remittance type and subtype
     * with the amount. It expects sendingCurrency and receivingCurrency to be non-null, which
     * calculateYouSendAmount checks first.
     */
    private CalculateAmountAndFeesRequest getCalculateAmountAndFeesRequest(double amount) {
        CalculateAmountAndFeesRequest calculateAmountAndFeesRequest = new CalculateAmountAndFeesRequest();
        calculateAmountAndFeesRequest.setUserId(session.getUserId());
        calculateAmountAndFeesRequest.setsCountryId(sendingCountryConfig.getCountryId());
        calculateAmountAndFeesRequest.setpCountryId(payingCountry.getCountryId());
        calculateAmountAndFeesRequest.setRemittanceTypeId(payingCountry.getSelectedRemittanceType().getRemittanceTypeId());
        calculateAmountAndFeesRequest.setRemittanceSubTypeId(payingCountry.getSelectedRemittanceSubType().getRemittanceSubTypeId());
        calculateAmountAndFeesRequest.setAmount(amount);

        // The request gets new Currency objects that carry only the code and USD rate, not the
        // full currency records.
        Currency fromCurrency = new Currency();
        fromCurrency.setCurrencyCode(sendingCurrency.getCurrencyCode());
        fromCurrency.setExchangeRateUsd(sendingCurrency.getExchangeRateUsd());

        Currency toCurrency = new Currency();
        toCurrency.setCurrencyCode(receivingCurrency.getCurrencyCode());
        toCurrency.setExchangeRateUsd(receivingCurrency.getExchangeRateUsd());

        calculateAmountAndFeesRequest.setsCurrency(fromCurrency);
        calculateAmountAndFeesRequest.setpCurrency(toCurrency);
        calculateAmountAndFeesRequest.setDirection("pay");
        return calculateAmountAndFeesRequest;
    }

    /**
     * Returns the first currency whose code equals the name exactly (case-sensitive), or null when
     * none match. A null name matches nothing.
     */
    private Currency getCurrencyWithName(ArrayList<Currency> currencies, String currencyCode) {
        for (Currency currency : currencies) {
            if (currency.getCurrencyCode().equals(currencyCode)) {
                return currency;
            }
        }
        return null;
    }
}
