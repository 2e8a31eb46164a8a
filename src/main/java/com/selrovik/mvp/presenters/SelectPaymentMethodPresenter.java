/*
 * Drives the payment step of a money transfer: it copies the transfer details from the view into
 * fields, then loads saved cards, then payment methods, then the payment terms page, one after
 * another. The user picks either a payment method (with a bank when the method lists some) or a
 * saved card, and each pick clears the other. Pay Now checks the selection, fetches the
 * sending-country config and the sender's recent transfers in parallel to look for a duplicate,
 * then either hands off to wallet pay or builds and sends an encrypted payment request whose
 * response picks the next screen. Requests are sent on the io scheduler and results are handled on
 * the main thread. Every subscription is held in one composite that is disposed when the view
 * detaches.
 */
package com.selrovik.mvp.presenters;

import android.util.Base64;

import preferences.AccessPreferences;

import com.selrovik.api.models.AdditionalRemitSubTypeLabels;
import com.selrovik.api.models.AvailableBank;
import com.selrovik.api.models.CalculateAmountAndFeesResponse;
import com.selrovik.api.models.Country;
import com.selrovik.selrovik_dev_api.models.Currency;
import com.selrovik.api.models.Customer;
import com.selrovik.api.models.InitiatePaymentRequest;
import com.selrovik.api.models.InitiatePaymentResponse;
import com.selrovik.api.models.OrderNumber;
import com.selrovik.api.models.PayingCountry;
import com.selrovik.api.models.Payment;
import com.selrovik.api.models.PaymentDetailsRequest;
import com.selrovik.api.models.PaymentInfo;
import com.selrovik.api.models.PaymentMethod;
import com.selrovik.api.models.PaymentMethodRequest;
import com.selrovik.api.models.PaymentMethodResponse;
import com.selrovik.api.models.RecentTransfersRequest;
import com.selrovik.selrovik_dev_api.models.Recipient;
import com.selrovik.api.models.Remittance;
import com.selrovik.api.models.RemittancePurpose;
import com.selrovik.api.models.SavedCard;
import com.selrovik.api.models.SendingCountryConfig;
import com.selrovik.api.models.SendingCountryConfigRequest;
import com.selrovik.api.models.Success;
import com.selrovik.api.models.SystemId;
import com.selrovik.api.models.TransactionDetail;
import com.selrovik.api.models.WebPage;
import com.selrovik.api.models.WebPageContent;
import com.selrovik.api.models.base.EncryptedRequest;
import com.selrovik.api.models.base.Request;
import com.selrovik.api.models.base.SimpleResponse;
import com.selrovik.api.services.ApiService;
import com.selrovik.api.services.ApiServiceEncrypted;
import com.selrovik.application.AppMain;
import com.selrovik.mvp.contracts.SelectPaymentMethodContract;
import com.selrovik.remit.R;
import com.selrovik.utils.Constant;
import com.selrovik.utils.Tools;

import io.reactivex.observers.DisposableSingleObserver;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;

import io.reactivex.Single;

import io.reactivex.schedulers.Schedulers;
import scheduler.MainThreadScheduler;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Keeps the whole selection state between calls from the view. initiatePayment and
 * setCalculateAmountAndFeesResponse read payingCountry, both currencies, selectedRecipient,
 * selectedRemittancePurpose and rExchangeRate directly, so onViewAttached must have filled them
 * before Pay Now or the service-fee dialog is reached.
 */
public class SelectPaymentMethodPresenter implements SelectPaymentMethodContract.Presenter {

    /**
     * Used only by getWebPageContents. That request goes to the assets server and its response is
     * read as a plain WebPage, with no decryption.
     */
    private final ApiService assetsService;
    /**
     * Used for all other calls. Request bodies are encrypted with the session's key, and replies
     * come back as SimpleResponse objects whose payload is decrypted with the same key.
     */
    private final ApiServiceEncrypted encryptedApiService;
    private final AccessPreferences session;
    private final SelectPaymentMethodContract.View view;
    /**
     * Every subscription is added here, so onViewDetached can cancel in-flight calls before their
     * callbacks touch a view that has gone.
     */
    private final CompositeDisposable disposables;
    private ArrayList<SavedCard> savedCards;
    /**
     * Holds the amounts and fees for the transfer. It feeds the fee dialog, the duplicate check,
     * the promotion fields of the payment request and the totals shown on result screens.
     */
    private CalculateAmountAndFeesResponse calculateAmountAndFeesResponse;
    private PayingCountry payingCountry;
    private Currency sendingCurrency;
    private Currency receiverCurrency;
    private Recipient selectedRecipient;
    private RemittancePurpose selectedRemittancePurpose;
    /**
     * selectedPaymentMethod and selectedSavedCard are kept mutually exclusive: each setter nulls
     * the other. Both setters also clear selectedAvailableBank.
     */
    private PaymentMethod selectedPaymentMethod;
    private SavedCard selectedSavedCard;
    private AvailableBank selectedAvailableBank;
    /**
     * The sanction flags go into the request unchanged. The two result strings are parsed as JSON
     * in initiatePayment.
     */
    private boolean isSenderSanctioned;
    private boolean isReceiverSanctioned;
    private String senderSanctionedCheckResult;
    private String receiverSanctionedCheckResult;
    /**
     * Set only when the payment response is a PayID payment. getPayIDPaymentDetails and
     * cancelPayIDPayment read it, so they need that response to have arrived first.
     */
    private PaymentInfo paymentInfo;
    /**
     * Receiving rate chosen in onViewAttached. Dividing it by the sending currency's USD rate
     * gives the rate shown in the fee dialog and sent in the remittance.
     */
    private Double rExchangeRate;
    /**
     * Set only in the special-subtype branch of onViewAttached. Otherwise it stays null and the
     * fee dialog gets no promotion rate.
     */
    private Double exchangeRatePromo;
    /**
     * Last decrypted payment-method response. Its guid, when present, is copied into the payment
     * request.
     */
    private PaymentMethodResponse pmr;

    /**
     * Label shown on the result screens. It is set after a successful payment response, and "-" is
     * shown in its place while it is empty.
     */
    private String paymentMethodName;

    /**
     * Only builds the two service proxies and the composite. No request is made until
     * onViewAttached runs.
     */
    public SelectPaymentMethodPresenter(SelectPaymentMethodContract.View view, AccessPreferences session) {
        this.view = view;
        this.session = session;
        this.assetsService = AppMain.getApiClient().connectAssetsServer().create(ApiService.class);
        this.encryptedApiService = AppMain.getApiClient().connectApi().create(ApiServiceEncrypted.class);
        this.disposables = new CompositeDisposable();
    }

    /**
     * Zip function for fetchUserTransactions. If either response carries an error it returns null,
     * and RxJava 2 turns a null zip result into an error, so that path ends in the subscriber's
     * onError. Both payloads are decrypted with the session key before use.
     */
    private ArrayList combineTransactions(SimpleResponse response1, SimpleResponse response2) throws Exception {
        if (response1.hasError())
            return null;
        if (response2.hasError())
            return null;

        SendingCountryConfig sendingCountryConfig = Tools.decryptObject(session.getEncryptionKey(), SendingCountryConfig.class, response1.getPayload());
        ArrayList<TransactionDetail> transactionsList = Tools.decryptArrayObject(session.getEncryptionKey(), TransactionDetail.class, response2.getPayload());

        // Without a config the transactions come back with no receiving country attached, which
        // the duplicate check does not need.
        if (Tools.empty(sendingCountryConfig)) return transactionsList;

        // Attaches each transaction's receiving country by id. The inner loop has no break, so if
        // two paying countries shared an id the later one would win. A transaction with receiver
        // country 4 gets the config country whose id is 4, and stays untouched if none matches.
        for (TransactionDetail transactionDetail : transactionsList) {
            for (Country country : sendingCountryConfig.getPayingCountries()) {
                if (transactionDetail.getReceiverCountryId() == country.getCountryId()) {
                    transactionDetail.setReceivingCountry(country);
                }
            }
        }
        return transactionsList;
    }

    /**
     * Loads the named page from the assets server and picks one content entry for the session's
     * sending country.
     */
    @Override
    public void getWebPageContents(String pageName) {
        this.disposables.add(assetsService.getWebPageContents(pageName)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribeWith(new DisposableSingleObserver<WebPage>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        view.showProgressBar();
                    }

                    @Override
                    public void onSuccess(WebPage webPage) {
                        view.hideProgressBar();
                        // A page with no contents leaves the web view unloaded.
                        if (Tools.emptyList(webPage.getContents()))
                            return;

                        // Fallback for when no entry matches the session country. It holds the
                        // last entry seen with sending country id 0 before the loop ends or
                        // returns.
                        WebPageContent globalWebPageContent = null;
                        for (WebPageContent webPageContent : webPage.getContents()) {
                            // The first exact match wins at once. For example, with entries for
                            // ids 0 and 5 and session country 5, the second entry is shown; with
                            // session country 7, the id-0 entry is shown. If neither exists, null
                            // is passed and setWebPageContent does nothing.
                            if (webPageContent.getSendingCountryId() == session.getCountryId()) {
                                setWebPageContent(webPageContent);
                                return;
                            }

                            if (webPageContent.getSendingCountryId() == 0)
                                globalWebPageContent = webPageContent;
                        }

                        setWebPageContent(globalWebPageContent);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideProgressBar();
                    }
                }));
    }

    /**
     * First step after Pay Now validation: fetches data for the duplicate-transfer check and then
     * continues to checkPaymentType. Both requests run in parallel through zip.
     */
    @Override
    public void fetchUserTransactions() {
        SendingCountryConfigRequest sendingCountryConfigRequest = new SendingCountryConfigRequest();
        // The config request goes inside a Request wrapper. Only the transactions request below is
        // encrypted here.
        sendingCountryConfigRequest.setsCountryId(session.getCountryId());

        Single apiObservable1 = encryptedApiService.getSendingCountryConfig(new Request<SendingCountryConfigRequest>(sendingCountryConfigRequest))
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.mainThread());


        RecentTransfersRequest recentTransfersRequest = new RecentTransfersRequest();
        recentTransfersRequest.setUserId(String.valueOf(session.getUserId()));
        // Asks for the sender's transfers with a day count of "1". The user id is sent as a
        // string.
        recentTransfersRequest.setNumberOfDays("1");

        String encryptedRequest = Tools.encryptObject(session.getEncryptionKey(), RecentTransfersRequest.class, recentTransfersRequest);
        // If encryption fails, the error is shown and neither request runs, because a Single does
        // nothing until it is subscribed.
        if (Tools.empty(encryptedRequest)) {
            view.showError(R.string.fetch_transactions_list_failed);
            return;
        }

        Single apiObservable2 = encryptedApiService.getORMTransactions(new EncryptedRequest(encryptedRequest))
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.mainThread());


        // zip emits only after both calls succeed. Each source observes on the main thread, so
        // combineTransactions and its decryption run there.
        Single<ArrayList<TransactionDetail>> combinedApiObservables = Single.zip(apiObservable1, apiObservable2,
                (response1, response2) -> combineTransactions((SimpleResponse) response1, (SimpleResponse) response2));

        this.disposables.add(combinedApiObservables.subscribeWith(new DisposableSingleObserver<ArrayList<TransactionDetail>>() {
            @Override
            protected void onStart() {
                super.onStart();
                view.showProgressBar();
            }

            @Override
            public void onSuccess(ArrayList<TransactionDetail> transactionDetails) {
                view.hideProgressBar();
                // Without transactions, a calculation or a recipient there is nothing to compare,
                // so the payment goes ahead directly.
                if (Tools.emptyList(transactionDetails) || Tools.empty(calculateAmountAndFeesResponse) || Tools.empty(selectedRecipient)) {
                    checkPaymentType();
                    return;
                }

                // A transfer counts as a duplicate when its USD amount, receiver name, receiver
                // mobile and remittance subtype all equal the current ones. The first match opens
                // the dialog and this method then stops without starting the payment.
                for (TransactionDetail transactionDetail : transactionDetails) {
                    if (transactionDetail.getAmount() == calculateAmountAndFeesResponse.getSendAmountUSD() &&
                            transactionDetail.getReceiverFullName().equals(selectedRecipient.getReceiverName()) &&
                            transactionDetail.getReceiverMobile().equals(selectedRecipient.getReceiverMobile()) &&
                            transactionDetail.getRemittanceSubTypeId() == payingCountry.getSelectedRemittanceSubType().getRemittanceSubTypeId()) {
                        view.showDuplicateRemittanceDialog(transactionDetail.getReceiverFullName(), transactionDetail.getReceiverMobile(), Tools.round(transactionDetail.getSendingLocalAmount()),
                                transactionDetail.getDateCreated(), transactionDetail.getRemittanceSubTypeLabel(), transactionDetail.getSendingCurrencyCode(), transactionDetail.getOrmRemittanceState(),
                                calculateAmountAndFeesResponse);
                        return;
                    }
                }

                // No duplicate found, so the payment goes ahead.
                checkPaymentType();
            }

            @Override
            public void onError(Throwable e) {
                // Any failure, including an error response turned into a null zip result, only
                // hides the progress bar. No message is shown and no payment starts.
                view.hideProgressBar();
            }
        }));
    }

    @Override
    public void onTotalToPayClicked() {
        // The dialog's contents were set earlier by initServiceFeeDialog in
        // setCalculateAmountAndFeesResponse.
        view.showServiceFeeDialog();
    }

    /**
     * Chooses between handing the transfer to the view's wallet flow, where this presenter sends
     * nothing, and initiatePayment with the stored calculation.
     */
    @Override
    public void checkPaymentType() {
        // payment method 143 is paid through the wallet
        if (!Tools.empty(selectedPaymentMethod) && selectedPaymentMethod.getPaymentMethodId() == 143)
            view.startWalletPay(payingCountry, sendingCurrency, receiverCurrency, calculateAmountAndFeesResponse);
        else
            initiatePayment(calculateAmountAndFeesResponse);
    }

    /**
     * Called after a PayID payment screen returns. It needs paymentInfo from the PayID response.
     * Success looks up the order by the payment's guid, failure cancels it, and any other content
     * value does nothing.
     */
    @Override
    public void getPayIDPaymentDetails(Constant.ContentToLoad contentToLoad) {
        switch (contentToLoad) {
            case PAYMENT_SUCCESS:
                getPaymentDetails(paymentInfo.getGuid(), contentToLoad);
                break;

            case PAYMENT_FAILURE:
                cancelPayIDPayment(contentToLoad);
                break;
        }
    }

    /**
     * Cancels the PayID order by its order number and, once the server confirms, opens the
     * failed-payment screen.
     */
    @Override
    public void cancelPayIDPayment(Constant.ContentToLoad contentToLoad) {
        OrderNumber orderNumber = new OrderNumber();
        orderNumber.setOrderNumber(paymentInfo.getOrderNumber());

        String encryptedRequest = Tools.encryptObject(session.getEncryptionKey(), OrderNumber.class, orderNumber);

        this.disposables.add(encryptedApiService.cancelPayIDPayment(new EncryptedRequest(encryptedRequest)).subscribeOn(Schedulers.io()).observeOn(MainThreadScheduler.mainThread())
                .subscribeWith(new DisposableSingleObserver<SimpleResponse>() {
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

                        Success success = Tools.decryptObject(session.getEncryptionKey(), Success.class, simpleResponse.getPayload());
                        // Only a response code equal to "ok", ignoring case, moves on. An empty
                        // result or any other code returns silently after the progress bar is
                        // hidden.
                        if (Tools.empty(success) || !success.getResponseCode().equalsIgnoreCase("ok"))
                            return;

                        // The amount here comes from the PayID payment info, not from the
                        // calculation used by getPaymentDetails.
                        view.startPaymentFailedActivity(paymentInfo.getOrderNumber(), Tools.round(paymentInfo.getAmount()), sendingCurrency.getCurrencyCode(), Tools.empty(paymentMethodName) ? "-" : paymentMethodName);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideProgressBar();
                        view.showError(R.string.error_payment_details);
                    }
                }));
    }

    /**
     * Exchanges a payment guid for its order number, then opens the screen matching contentToLoad.
     * The amount shown is the rounded local total, so calculateAmountAndFeesResponse and
     * sendingCurrency must be set.
     */
    @Override
    public void getPaymentDetails(String guid, Constant.ContentToLoad contentToLoad) {
        PaymentDetailsRequest paymentDetailsRequest = new PaymentDetailsRequest(guid);
        String encryptedRequest = Tools.encryptObject(session.getEncryptionKey(), PaymentDetailsRequest.class, paymentDetailsRequest);
        if (Tools.empty(encryptedRequest)) {
            view.showError(R.string.something_went_wrong);
            return;
        }

        this.disposables.add(encryptedApiService.getPaymentDetails(new EncryptedRequest(encryptedRequest)).subscribeOn(Schedulers.io()).observeOn(MainThreadScheduler.mainThread())
                .subscribeWith(new DisposableSingleObserver<SimpleResponse>() {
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

                        OrderNumber orderNumber = Tools.decryptObject(session.getEncryptionKey(), OrderNumber.class, simpleResponse.getPayload());
                        if (Tools.empty(orderNumber)) {
                            view.showError(R.string.error_payment_details);
                            return;
                        }

                        // Content values other than these three decrypt the order number but open
                        // nothing.
                        switch (contentToLoad) {
                            case UPLOAD_DOCUMENT:
                                view.startIdVerificationActivity(orderNumber.getOrderNumber(), Tools.round(calculateAmountAndFeesResponse.getTotalAmountLocalCurrency()), sendingCurrency.getCurrencyCode(), Tools.empty(paymentMethodName) ? "-" : paymentMethodName);
                                break;

                            case PAYMENT_FAILURE:
                                view.startPaymentFailedActivity(orderNumber.getOrderNumber(), Tools.round(calculateAmountAndFeesResponse.getTotalAmountLocalCurrency()), sendingCurrency.getCurrencyCode(), Tools.empty(paymentMethodName) ? "-" : paymentMethodName);
                                break;

                            case PAYMENT_SUCCESS:
                                view.startPaymentUnderProcessActivity(orderNumber.getOrderNumber(), Tools.round(calculateAmountAndFeesResponse.getTotalAmountLocalCurrency()), sendingCurrency.getCurrencyCode(), Tools.empty(paymentMethodName) ? "-" : paymentMethodName);
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideProgressBar();
                        view.showError(R.string.error_payment_details);
                    }
                }));
    }

    /**
     * Second step of the loading chain, run after the saved-cards call succeeds. It stores the
     * decrypted response in pmr, shows the sorted methods, and only then starts the terms-page
     * request.
     */
    @Override
    public void getPaymentMethods() {
        String encryptedRequest = Tools.encryptObject(session.getEncryptionKey(), PaymentMethodRequest.class, new PaymentMethodRequest());
        if (Tools.empty(encryptedRequest)) {
            view.showError(R.string.error_payment_methods);
            return;
        }

        this.disposables.add(encryptedApiService.getPaymentMethods(new EncryptedRequest(encryptedRequest)).subscribeOn(Schedulers.io()).observeOn(MainThreadScheduler.mainThread())
                .subscribeWith(new DisposableSingleObserver<SimpleResponse>() {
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
                        // pmr is replaced even when the new payload decrypts to nothing.
                        // initiatePayment checks for null before reading its guid.
                        pmr = Tools.decryptObject(session.getEncryptionKey(), PaymentMethodResponse.class, simpleResponse.getPayload());
                        // With no decrypted response the methods list and the terms page are both
                        // skipped.
                        if (Tools.empty(pmr)) return;
                        view.showPaymentMethods(sortPaymentMethods(pmr.getPaymentMethodsList()));
                        getWebPageContents("paymentterms");
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideProgressBar();
                        view.showError(R.string.error_payment_methods);
                    }
                }));
    }

    /**
     * Moves the payment methods of the customer's country to the front,
     * keeping the order of the others.
     */
    @Override
    public ArrayList<PaymentMethod> sortPaymentMethods(ArrayList<PaymentMethod> paymentMethodsList) {
        // Works by removing the customer-country entries from the list passed in through the
        // iterator, which avoids a ConcurrentModificationException. That list must therefore be
        // mutable and is left holding only the other entries. For countries A=1, B=2, C=1 and
        // customer country 1, local becomes [A, C], the input keeps [B], and [A, C, B] is
        // returned.
        ArrayList<PaymentMethod> localPaymentMethods = new ArrayList<>();
        Iterator<PaymentMethod> paymentMethodIterator = paymentMethodsList.iterator();
        while (paymentMethodIterator.hasNext()) {
            PaymentMethod paymentMethod = paymentMethodIterator.next();
            // The customer is read from the session on every pass and must not be null.
            if (paymentMethod.getCountryId() == session.getCustomer().getCountryId()) {
                localPaymentMethods.add(paymentMethod);
                paymentMethodIterator.remove();
            }
        }
        localPaymentMethods.addAll(paymentMethodsList);
        return localPaymentMethods;
    }

    /**
     * First step of the loading chain. It asks for the user's saved cards, then starts
     * getPaymentMethods.
     */
    @Override
    public void getSavedCards() {
        String encryptedRequest = Tools.encryptObject(session.getEncryptionKey(), SystemId.class, new SystemId());
        if (Tools.empty(encryptedRequest)) {
            view.showError(R.string.error_payment_methods);
            return;
        }

        this.disposables.add(encryptedApiService.getSavedCards(new EncryptedRequest(encryptedRequest)).subscribeOn(Schedulers.io()).observeOn(MainThreadScheduler.mainThread())
                .subscribeWith(new DisposableSingleObserver<SimpleResponse>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        view.showProgressBar();
                    }

                    @Override
                    public void onSuccess(SimpleResponse simpleResponse) {
                        view.hideProgressBar();
                        // Called before the error check, so payment methods still load when the
                        // cards call returns an error. A transport failure in onError stops the
                        // chain instead.
                        getPaymentMethods();
                        if (simpleResponse.hasError()) {
                            view.showError(simpleResponse.getErrorMessage());
                            return;
                        }

                        savedCards = Tools.decryptArrayObject(session.getEncryptionKey(), SavedCard.class, simpleResponse.getPayload());
                        // With no saved cards the card section and its tag are not shown.
                        if (Tools.emptyList(savedCards)) return;

                        view.showSavedCards(savedCards);
                        view.showPaymentMethodTag();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideProgressBar();
                        view.showError(R.string.error_payment_methods);
                    }
                }));
    }

    /**
     * True only while the selected payment method allows saving. The payment then carries the
     * view's checkbox state; otherwise it carries null, and saved-card payments carry false.
     */
    private Boolean isSaveCard = false;

    /**
     * Builds one remittance from the session customer, the stored selections and the given
     * calculation, encrypts it, and sends it. The response decides the next screen: PayID, the
     * wallet result, or a web view. It needs payingCountry with a selected type and subtype,
     * selectedRecipient, selectedRemittancePurpose, both currencies and rExchangeRate to be set,
     * since they are read without null checks.
     */
    @Override
    public void initiatePayment(CalculateAmountAndFeesResponse calculation) {

        Customer customer = session.getCustomer();

        InitiatePaymentRequest initiatePaymentRequest = new InitiatePaymentRequest();
        initiatePaymentRequest.setResType("json");
        // The guid from the last payment-methods response is sent only when one was received.
        if (this.pmr != null && this.pmr.getGuid() != null) {
            initiatePaymentRequest.setGuid(this.pmr.getGuid());
        }
        initiatePaymentRequest.setSenderIsSanctioned(isSenderSanctioned);
        initiatePaymentRequest.setSenderId(customer.getCustomerId());
        initiatePaymentRequest.setSenderFirstName(customer.getFirstName());
        initiatePaymentRequest.setSenderMiddleName(customer.getMiddleName());
        initiatePaymentRequest.setSenderLastName(customer.getLastName());
        initiatePaymentRequest.setSenderMobile(customer.getMobile());
        initiatePaymentRequest.setSenderAddress(customer.getAddress());
        initiatePaymentRequest.setSenderPostCode(customer.getPostCode());
        initiatePaymentRequest.setSenderCity(customer.getCity());
        initiatePaymentRequest.setSenderCountryId(customer.getCountryId());
        initiatePaymentRequest.setSelectedSendingCountryId(customer.getCountryId());
        initiatePaymentRequest.setSenderDateOfBirth(customer.getDateOfBirth());
        initiatePaymentRequest.setSenderDocuments((ArrayList) customer.getDocuments());
        initiatePaymentRequest.setSenderNationalId("");
        // Optional ids are set only when the customer has them, so the request keeps its own
        // defaults otherwise.
        if (customer.getNationalityId() != null) {
            initiatePaymentRequest.setSenderNationalityId(customer.getNationalityId());
        }
        initiatePaymentRequest.setSenderBuildingNumber(customer.getBuildingNo());
        initiatePaymentRequest.setSenderState(customer.getState());
        initiatePaymentRequest.setSenderPlaceOfBirth(customer.getPlaceOfBirth() != null ? customer.getPlaceOfBirth() : "");
        if (customer.getOccupationId() != null) {
            initiatePaymentRequest.setSenderOccupationId(customer.getOccupationId());
        }
        if (customer.getSourceOfFundId() != null) {
            initiatePaymentRequest.setSenderSourceOfFundId(customer.getSourceOfFundId());
        }
        // The sender's blacklist flags are read from the view at the moment of the request.
        initiatePaymentRequest.setSenderMobileBlackListed(view.senderMobileBlackListed());
        initiatePaymentRequest.setSenderNameBlackListed(view.senderNameBlackListed());
        initiatePaymentRequest.setSenderNameMobileBlackListed(view.senderNameMobileBlackListed());
        initiatePaymentRequest.setSenderNameCountryBlackListed(view.senderNameCountryBlackListed());
        // Promotion values come from the stored calculation, not the argument. checkPaymentType
        // passes that same object.
        if (calculateAmountAndFeesResponse != null) {
            initiatePaymentRequest.setOrmPromotionConfigId(calculateAmountAndFeesResponse.getOrmPromotionConfigId());
            initiatePaymentRequest.setPromotionDiscount(calculateAmountAndFeesResponse.getPromotionDiscount());
        }

        Remittance remittance = new Remittance();
        remittance.setReceiverIsSanctioned(isReceiverSanctioned);
        // Gson parses each stored JSON string into generic maps and lists, and a null string gives
        // null.
        remittance.setSanctionedCheckResult(AppMain.getGson().fromJson(receiverSanctionedCheckResult, Object.class));
        remittance.setSenderSanctionedCheckResult(AppMain.getGson().fromJson(senderSanctionedCheckResult, Object.class));
        remittance.setRemittanceTypeId(payingCountry.getSelectedRemittanceType().getRemittanceTypeId());
        remittance.setRemittanceSubTypeId(payingCountry.getSelectedRemittanceSubType().getRemittanceSubTypeId());
        remittance.setPayingBranchCode(selectedRecipient.getBranchCode());
        remittance.setpBranchCountryId(payingCountry.getCountryId());
        remittance.setpBranchCountry(payingCountry.getCountryName());
        remittance.setpBranchCountryIso2(payingCountry.getCountryCode());
        remittance.setpBranchCity(selectedRecipient.getReceiverCity());
        remittance.setReceiverId(selectedRecipient.getReceiverId());
        remittance.setReceiverFullName(selectedRecipient.getReceiverName());
        remittance.setReceiverMobile(selectedRecipient.getReceiverMobile());
        remittance.setRemittancePurposeId(String.valueOf(selectedRemittancePurpose.getRemittancePurposeId()));
        remittance.setsCurrencyRate(sendingCurrency.getExchangeRateUsd());
        remittance.setsGlAccountId(session.getBranchDefaultCashAccountId());
        // Cross rate, computed the same way as the one shown in the fee dialog. With a receiving
        // rate of 280 and a sending USD rate of 3.75 it is 280 / 3.75 ≈ 74.67.
        remittance.setExchangeRate(rExchangeRate / sendingCurrency.getExchangeRateUsd());
        remittance.setsCurrencyCode(sendingCurrency.getCurrencyCode());
        remittance.setReceivingCurrencyRate(rExchangeRate);
        remittance.setpCurrencyCode(receiverCurrency.getCurrencyCode());
        remittance.setpCurrencyId(receiverCurrency.getCurrencyId());
        remittance.setReceiverEMoneyAccount(selectedRecipient.getpBankAccountNumber());
        remittance.setBankCode(selectedRecipient.getpBankBranchCode());
        remittance.setBankName(selectedRecipient.getpBankName());
        remittance.setReceiverMobileBlackListed(view.receiverMobileBlackListed());
        remittance.setReceiverNameBlackListed(view.receiverNameBlackListed());
        remittance.setReceiverNameMobileBlackListed(view.receiverNameMobileBlackListed());
        remittance.setReceiverNameCountryBlackListed(view.receiverNameCountryBlackListed());

        // Each amount falls back to 0 when the calculation or that field is null, so a missing
        // calculation still sends a request, with zero amounts.
        remittance.setAmount(calculation != null && calculation.getSendAmountUSD() != null ? calculation.getSendAmountUSD() : 0);
        remittance.setComm(calculation != null && calculation.getServiceFeeUSD() != null ? calculation.getServiceFeeUSD() : 0);
        remittance.setTransferAmount(calculation != null && calculation.getSendAmountLocalCurrency() != null ? calculation.getSendAmountLocalCurrency() : 0);
        remittance.setServiceCharge(calculation != null && calculation.getServiceFeeLocalCurrency() != null ? calculation.getServiceFeeLocalCurrency() : 0);
        remittance.setTax(calculation != null && calculation.getTaxAmountUSD() != null ? calculation.getTaxAmountUSD() : 0);
        remittance.setTaxCharge(calculation != null && calculation.getTaxAmountLocalCurrency() != null ? calculation.getTaxAmountLocalCurrency() : 0);
        remittance.setReceivingAmount(calculation != null && calculation.getPayAmountLocalCurrency() != null ? calculation.getPayAmountLocalCurrency() : 0);

        // The payment is charged the local send amount, not the local total shown to the user.
        double amount = calculation != null && calculation.getSendAmountLocalCurrency() != null ? calculation.getSendAmountLocalCurrency() : 0;

        Payment payment;
        // A chosen method sends its id and description plus the save-card flag, and a bank code
        // when a bank was picked. A saved card sends only its card id with saving off. With
        // neither, the list below holds a single null entry.
        if (!Tools.empty(selectedPaymentMethod)) {
            payment = new Payment(selectedPaymentMethod.getPaymentMethodId(),
                    amount, selectedPaymentMethod.getDescription(), null, isSaveCard ? view.isSaveCardChecked() : null);
            if (!Tools.empty(selectedAvailableBank))
                payment.setBankCode(selectedAvailableBank.getBankCode());
        } else if (!Tools.empty(selectedSavedCard))
            payment = new Payment(null, amount, null, selectedSavedCard.getCardId(), false);
        else
            payment = null;

        ArrayList<Payment> paymentArrayList = new ArrayList<>();
        paymentArrayList.add(payment);

        remittance.setPayment(paymentArrayList);

        ArrayList<Remittance> remittances = new ArrayList<>();
        remittances.add(remittance);

        initiatePaymentRequest.setRemittances(remittances);

        // The request type and payment type ids are the same for every payment made here.
        initiatePaymentRequest.setRemittanceRequestTypeId(6);
        initiatePaymentRequest.setPaymentTypeId(1);

        // Saved-card payments have no method, so they get gateway id 3 and no method code.
        if (selectedPaymentMethod != null) {
            initiatePaymentRequest.setPaymentGatewayId(selectedPaymentMethod.getPaymentGatewayId());
            initiatePaymentRequest.setPaymentMethodCode(selectedPaymentMethod.getPaymentMethodCode());
        } else {
            initiatePaymentRequest.setPaymentGatewayId(3);
        }

        initiatePaymentRequest.setSingleRemittance(true);
        initiatePaymentRequest.setByPassMultipleRemittancesCheck(false);
        initiatePaymentRequest.setUserId(session.getUserId());
        initiatePaymentRequest.setPayloadFormat("prePayment");
        String encryptedRequest = Tools.encryptObject(session.getEncryptionKey(), InitiatePaymentRequest.class, initiatePaymentRequest);
        // If the request cannot be encrypted, nothing is sent and the payment error is shown.
        if (Tools.empty(encryptedRequest)) {
            view.showError(R.string.error_payment);
            return;
        }

        this.disposables.add(encryptedApiService.initiatePayment(new EncryptedRequest(encryptedRequest)).subscribeOn(Schedulers.io()).observeOn(MainThreadScheduler.mainThread())
                .subscribeWith(new DisposableSingleObserver<SimpleResponse>() {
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

                        InitiatePaymentResponse initiatePaymentResponse = Tools.decryptObject(session.getEncryptionKey(), InitiatePaymentResponse.class, simpleResponse.getPayload());
                        // Both the transport error above and the decrypted response's own error
                        // flag lead to the same payment error.
                        if (Tools.empty(initiatePaymentResponse) || initiatePaymentResponse.isError()) {
                            view.showError(R.string.error_payment);
                            return;
                        }

                        // Both checks run, but because the two selections exclude each other only
                        // one of them sets the label.
                        if (!Tools.empty(selectedSavedCard))
                            paymentMethodName = selectedSavedCard.getCardBrand();

                        if (!Tools.empty(selectedPaymentMethod)) {
                            paymentMethodName = selectedPaymentMethod.getDescription();
                            // Passed to the web view so it knows the method uses gateway 5.
                            boolean isFivePay = selectedPaymentMethod.getPaymentGatewayId() == 5;
                            // A PayID response with payment info stores that info for the later
                            // success or cancel call and opens the PayID screen.
                            if (initiatePaymentResponse.isPayIDPayment() && !Tools.empty(initiatePaymentResponse.getPaymentInfo())) {
                                paymentInfo = initiatePaymentResponse.getPaymentInfo();
                                view.startPayIdPaymentActivity(paymentInfo, sendingCurrency.getCurrencyCode());
                            } else {
                                // When the response has a return URL, the label becomes the method
                                // code instead of its description.
                                if (!Tools.empty(initiatePaymentResponse.getReturnUrl()))
                                    paymentMethodName = selectedPaymentMethod.getPaymentMethodCode();

                                // For the wallet method, the data guid stands in as the order
                                // number on the under-process screen. Without one, the failed
                                // screen opens with "-". Other methods open the terminal URL in a
                                // web view with the form and return URL.
                                if (selectedPaymentMethod.getPaymentMethodId() == 143) {
                                    if (!Tools.empty(initiatePaymentResponse.getData()) && !Tools.empty(initiatePaymentResponse.getData().getGuid()))
                                        view.startPaymentUnderProcessActivity(initiatePaymentResponse.getData().getGuid(), Tools.round(calculation != null && calculation.getTotalAmountLocalCurrency() != null ? calculation.getTotalAmountLocalCurrency() : 0),
                                                sendingCurrency.getCurrencyCode(), selectedPaymentMethod.getPaymentMethodCode());
                                    else
                                        view.startPaymentFailedActivity("-", Tools.round(calculation != null && calculation.getTotalAmountLocalCurrency() != null ? calculation.getTotalAmountLocalCurrency() : 0),
                                                sendingCurrency.getCurrencyCode(), selectedPaymentMethod.getPaymentMethodCode());
                                } else
                                    view.startPaymentWebViewActivity(initiatePaymentResponse.getTerminalUrl(), Tools.round(calculation != null && calculation.getTotalAmountLocalCurrency() != null ? calculation.getTotalAmountLocalCurrency() : 0),
                                            sendingCurrency.getCurrencyCode(), paymentMethodName, initiatePaymentResponse.getForm(), isFivePay, initiatePaymentResponse.getReturnUrl());
                            }
                            // Returning here stops the saved-card web view below from also
                            // opening.
                            return;
                        }

                        // Saved-card path. It opens the terminal URL labelled with the card brand,
                        // and the gateway-5 flag is false.
                        view.startPaymentWebViewActivity(initiatePaymentResponse.getTerminalUrl(), Tools.round(calculation != null && calculation.getTotalAmountLocalCurrency() != null ? calculation.getTotalAmountLocalCurrency() : 0),
                                sendingCurrency.getCurrencyCode(), paymentMethodName, initiatePaymentResponse.getForm(), false, initiatePaymentResponse.getReturnUrl());
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideProgressBar();
                        view.showError(R.string.error_payment);
                    }
                }));
    }

    @Override
    public void setReceiverCurrency(Currency receiverCurrency) {
        this.receiverCurrency = receiverCurrency;
    }

    /**
     * Checks, in order, that a recipient exists, that a method or card is chosen, and that a bank
     * is picked when the chosen method lists banks. It then starts the duplicate check, which
     * leads to the payment.
     */
    @Override
    public void onPayNowButtonClicked() {
        if (Tools.empty(selectedRecipient)) {
            view.showError(R.string.something_went_wrong);
            return;
        }

        if (Tools.empty(selectedPaymentMethod) && Tools.empty(selectedSavedCard)) {
            view.showError(R.string.error_select_payment_method);
            return;
        }

        // available bank validation
        if (!Tools.empty(selectedPaymentMethod) && !Tools.emptyList(selectedPaymentMethod.getAvailableBanks())
                && Tools.empty(selectedAvailableBank)) {
            view.showError("Please select the available Bank");
            return;
        }

        fetchUserTransactions();
    }

    @Override
    public void setSendingCurrency(Currency sendingCurrency) {
        this.sendingCurrency = sendingCurrency;
    }

    @Override
    public void setPayingCountry(PayingCountry payingCountry) {
        this.payingCountry = payingCountry;
    }

    /**
     * Stores the calculation, which may be null, and fills the fee dialog and total label from it.
     * sendingCurrency and receiverCurrency must already be set, and rExchangeRate should be, which
     * is why onViewAttached calls this last.
     */
    @Override
    public void setCalculateAmountAndFeesResponse(CalculateAmountAndFeesResponse calculateAmountAndFeesResponse) {
        this.calculateAmountAndFeesResponse = calculateAmountAndFeesResponse;
        if (Tools.empty(calculateAmountAndFeesResponse)) return;
        // A missing receiving rate gives 0. With 280 and 3.75 this is 74.666…, which "#.#####"
        // formats as "74.66667": at most five decimals and no trailing zeros.
        double d = (rExchangeRate == null ? 0.0 : rExchangeRate) / sendingCurrency.getExchangeRateUsd();
        view.initServiceFeeDialog(
                sendingCurrency.getCurrencyCode(),
                receiverCurrency.getCurrencyCode(),
                Tools.round(calculateAmountAndFeesResponse.getSendAmountLocalCurrency()),
                Tools.round(calculateAmountAndFeesResponse.getPayAmountLocalCurrency()),
                Tools.round(calculateAmountAndFeesResponse.getServiceFeeLocalCurrency()),
                Tools.round(calculateAmountAndFeesResponse.getTotalAmountLocalCurrency()),
                new DecimalFormat("#.#####").format(d),
                Tools.empty(exchangeRatePromo) ? null : Tools.round(exchangeRatePromo),
                null,
                Tools.empty(calculateAmountAndFeesResponse.getTaxAmountLocalCurrency()) ? "" : Tools.round(calculateAmountAndFeesResponse.getTaxAmountLocalCurrency()));
        // Label text is the sending currency code, a space, then the rounded local total.
        view.changeTotalToPayAmount(sendingCurrency.getCurrencyCode() + " " + Tools.round(calculateAmountAndFeesResponse.getTotalAmountLocalCurrency()));
    }

    @Override
    public void setSelectedRecipient(Recipient selectedRecipient) {
        this.selectedRecipient = selectedRecipient;
    }

    @Override
    public void setSelectedRemittancePurpose(RemittancePurpose remittancePurpose) {
        this.selectedRemittancePurpose = remittancePurpose;
    }

    /**
     * Selecting a method drops any card or bank chosen before and shows the save-card checkbox
     * only when the method allows saving. paymentMethod must not be null.
     */
    @Override
    public void setSelectedPaymentMethod(PaymentMethod paymentMethod) {
        selectedSavedCard = null;
        selectedAvailableBank = null;
        this.selectedPaymentMethod = paymentMethod;
        // An empty allow-save value counts as not allowed.
        if (Tools.empty(paymentMethod.getAllowSaveCard())) {
            isSaveCard = false;
            view.hideSaveCardCheckbox();
        } else {
            isSaveCard = true;
            view.showSaveCardCheckbox();
        }
        // reset the selected bank list and hide the bank items
        view.hideSelectedBankTag();
        view.hideSelectedBankItem();
    }

    /**
     * Selecting a saved card drops any method and bank, turns saving off, and shows the pay
     * button.
     */
    @Override
    public void setSelectedSavedCard(SavedCard savedCard) {
        selectedPaymentMethod = null;
        selectedAvailableBank = null;
        this.selectedSavedCard = savedCard;
        view.hideSaveCardCheckbox();
        isSaveCard = false;
        // reset the selected bank list and hide the bank items
        view.hideSelectedBankTag();
        view.hideSelectedBankItem();

        view.showPayButton();
    }

    /**
     * Copies everything from the view in dependency order: the currencies must be set before the
     * rate choice and before setCalculateAmountAndFeesResponse reads them. It then starts the
     * loading chain.
     */
    @Override
    public void onViewAttached() {
        setPayingCountry(view.getPayingCountry());
        setSendingCurrency(view.getSendingCurrency());
        setReceiverCurrency(view.getReceivingCurrency());
        setSelectedRecipient(view.getSelectedRecipient());
        setSelectedRemittancePurpose(view.getSelectedRemittancePurpose());
        setSenderSanctioned(view.isSenderSanctioned());
        setReceiverSanctioned(view.isReceiverSanctioned());
        setSenderSanctionedCheckResult(view.getSenderSanctionedCheckResult());
        setReceiverSanctionedCheckResult(view.getReceiverSanctionedCheckResult());
        AdditionalRemitSubTypeLabels additionalRemitSubTypeLabels = view.getAdditionalRemitSubTypeLabels();
        // For the two subtype ids checked here, both rates come from the additional labels.
        // Otherwise the receiving currency's USD rate is used and exchangeRatePromo is left
        // untouched.
        if (additionalRemitSubTypeLabels != null && (additionalRemitSubTypeLabels.getRemittanceSubTypeId() == 13 || additionalRemitSubTypeLabels.getRemittanceSubTypeId() == 19)) {
            rExchangeRate = additionalRemitSubTypeLabels.getExchangeRateUsd();
            exchangeRatePromo = additionalRemitSubTypeLabels.getExchangeRatePromotion();
        } else {
            rExchangeRate = receiverCurrency.getExchangeRateUsd();
        }
        setCalculateAmountAndFeesResponse(view.getCalculateAmountAndFeesResponse());
        getSavedCards();
    }

    /**
     * Cancels in-flight calls. A disposed CompositeDisposable also disposes anything added later,
     * so this presenter gets no results after detach.
     */
    @Override
    public void onViewDetached() {
        if (!Tools.empty(disposables))
            this.disposables.dispose();
    }

    @Override
    public void setSenderSanctioned(boolean senderSanctioned) {
        isSenderSanctioned = senderSanctioned;
    }

    @Override
    public void setReceiverSanctioned(boolean receiverSanctioned) {
        isReceiverSanctioned = receiverSanctioned;
    }

    @Override
    public void setSenderSanctionedCheckResult(String senderSanctionedCheckResult) {
        this.senderSanctionedCheckResult = senderSanctionedCheckResult;
    }

    @Override
    public void setReceiverSanctionedCheckResult(String receiverSanctionedCheckResult) {
        this.receiverSanctionedCheckResult = receiverSanctionedCheckResult;
    }

    /**
     * Stores the bank that Pay Now requires when the chosen method lists banks, and shows it in
     * the view.
     */
    @Override
    public void setSelectedAvailableBank(AvailableBank availableBank) {
        this.selectedAvailableBank = availableBank;
        view.showSelectedBankTag();
        view.showSelectedBankItem();
        view.changeSelectedBankItem(availableBank);
    }

    /**
     * Null or empty content is ignored. Otherwise the page bytes in the platform's default charset
     * are Base64-encoded for the web view; NO_PADDING drops the trailing '=' but keeps Android's
     * line breaks.
     */
    @Override
    public void setWebPageContent(WebPageContent webPageContent) {
        if (webPageContent != null && !Tools.empty(webPageContent.getPageContent()))
            view.loadWebView(webPageContent.getPageTitle(), Base64.encodeToString(webPageContent.getPageContent().getBytes(), Base64.NO_PADDING));
    }
}
