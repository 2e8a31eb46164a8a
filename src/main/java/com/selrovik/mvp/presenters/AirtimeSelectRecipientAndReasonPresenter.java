/*
 * Drives the airtime screen where the user picks a recipient and a remittance reason, then agrees
 * and moves on to payment. The view pushes its starting data in through onViewAttached, which also
 * starts a mobile account check and fills the amount fields. Choosing a recipient starts a chain
 * of receiver checks: block list by mobile, block list by name, then sanctions. Pressing agree
 * starts a second chain: load the customer, check the sender's sanction status, and branch on
 * migration state, terms, or the details still required before opening the payment method screen.
 * Every request runs on the io scheduler, reports back on the main thread and is held in one
 * CompositeDisposable until the view detaches.
 */
package com.selrovik.mvp.presenters;

import android.util.Base64;

import preferences.AccessPreferences;

import com.selrovik.api.models.AccountVerificationRequest;
import com.selrovik.api.models.AccountVerificationResponse;
import com.selrovik.api.models.CalculateAmountAndFeesRequest;
import com.selrovik.api.models.CalculateAmountAndFeesResponse;
import com.selrovik.selrovik_dev_api.models.Currency;
import com.selrovik.api.models.Customer;
import com.selrovik.api.models.CustomerBlockListRequest;
import com.selrovik.api.models.CustomerSanctionedRequest;
import com.selrovik.api.models.LogoutResponse;
import com.selrovik.api.models.MigrateOrmUserResponse;
import com.selrovik.api.models.PayingCountry;
import com.selrovik.api.models.RecentTransfer;
import com.selrovik.selrovik_dev_api.models.Recipient;
import com.selrovik.api.models.RemittancePurpose;
import com.selrovik.api.models.SendingCountryConfig;
import com.selrovik.api.models.SystemId;
import com.selrovik.api.models.UserId;
import com.selrovik.api.models.WebPage;
import com.selrovik.api.models.WebPageContent;
import com.selrovik.api.models.base.EncryptedRequest;
import com.selrovik.api.models.base.Request;
import com.selrovik.selrovik_dev_api.models.base.Response;
import com.selrovik.api.models.base.SimpleResponse;
import com.selrovik.api.services.ApiService;
import com.selrovik.api.services.ApiServiceEncrypted;
import com.selrovik.application.AppMain;
import com.selrovik.mvp.contracts.AirtimeSelectRecipientAndReasonContract;
import com.selrovik.remit.R;
import com.selrovik.utils.Tools;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;
import scheduler.MainThreadScheduler;
import io.reactivex.disposables.CompositeDisposable;

public class AirtimeSelectRecipientAndReasonPresenter
        implements AirtimeSelectRecipientAndReasonContract.Presenter {
    /**
     * Holds the user id, the encryption key that every request body and response payload goes
     * through, the country id and the cached customer.
     */
    private final AccessPreferences session;
    private final AirtimeSelectRecipientAndReasonContract.View view;
    private final CompositeDisposable compositeDisposable;
    /**
     * Two clients talk to the API server, one for encrypted bodies and one for plain ones; asAsset
     * talks to the assets server and only fetches the terms page.
     */
    private final ApiServiceEncrypted encryptedApiService;
    private final ApiService apiService;
    private final ApiService asAsset;
    /**
     * Latest amount and fee result. It may be null, and while it is null the recipient picker does
     * nothing.
     */
    private CalculateAmountAndFeesResponse cfr;
    /**
     * Set by setSelectedRecipient(int) from the session cache and replaced by getCustomerByUserId.
     * onSenderCustomerSanctionedStatusFetched and onSanctionStatusComplete read it.
     */
    private Customer customer;
    private PayingCountry payingCountry;
    private Currency sendingCurrency;
    private Currency receivingCurrency;
    private RecentTransfer recentTransfer;
    private Recipient selectedRecipient;
    private RemittancePurpose selectedRemittancePurpose;
    /**
     * Results of the receiver and sender checks. Each check clears its own flags before sending,
     * so the flags describe only the latest call. The sanction flags go on to the payment screen,
     * and the block list flags stop onAgreeButtonClicked.
     */
    private boolean isReceiverSanctioned = false;
    private boolean isReceiverBlockedList = false;
    private boolean isReceiverBlockListFailed = false;
    private boolean isSenderSanctioned = false;
    /**
     * Set in onViewAttached from the view. When true, the reason from the earlier transfer is
     * preselected once the purposes arrive.
     */
    private boolean isRecentTransfer = false;

    private String recipientMobileNumber;
    /**
     * Kept in the same order as the descriptions given to the reasons dialog, so a dialog position
     * can index into it directly.
     */
    private ArrayList<RemittancePurpose> remittancePurposes;
    private SendingCountryConfig sendingCountryConfig;
    /**
     * JSON text of the first sanction result for the receiver and for the sender, passed to the
     * payment screen. They stay null when the check returns an empty array.
     */
    private String rSanctionedCheckResult;
    private String sSanctionedCheckResult;
    private String receiverBlockedListError;
    /**
     * Account verification result for the recipient mobile. It supplies the product list and
     * destination currency for the top-up dialog.
     */
    private AccountVerificationResponse avRes;
    private int blockListCall = 0;

    /**
     * constructor
     *
     * @param cv  the fragment view
     * @param acp the access preferences object
     */
    public AirtimeSelectRecipientAndReasonPresenter(AirtimeSelectRecipientAndReasonContract.View cv,
                                                    AccessPreferences acp) {
        this.view = cv;
        this.session = acp;
        // All three services are created once here. Everything added to compositeDisposable after
        // onViewDetached is disposed as soon as it is added, so a presenter is not reused after
        // detach.
        encryptedApiService = AppMain.getApiClient()
                .connectApi()
                .create(ApiServiceEncrypted.class);
        apiService = AppMain.getApiClient()
                .connectApi()
                .create(ApiService.class);
        asAsset = AppMain.getApiClient()
                .connectAssetsServer()
                .create(ApiService.class);
        compositeDisposable = new CompositeDisposable();
    }

    /**
     * builds the request for calculating the amount and fees
     *
     * @param sendingAmount the amount
     */
    private CalculateAmountAndFeesRequest getCalculateAmountAndFeesRequest(double sendingAmount) {
        // The request copies only the currency code and USD exchange rate into fresh Currency
        // objects rather than sending the held ones. Both currencies, sendingCountryConfig and a
        // payingCountry with a selected type and subtype must already be set, or this throws.
        CalculateAmountAndFeesRequest request = new CalculateAmountAndFeesRequest();
        request.setUserId(session.getUserId());
        request.setsCountryId(sendingCountryConfig.getCountryId());
        request.setpCountryId(payingCountry.getCountryId());
        request.setRemittanceTypeId(payingCountry
                .getSelectedRemittanceType()
                .getRemittanceTypeId());
        request.setRemittanceSubTypeId(payingCountry
                .getSelectedRemittanceSubType()
                .getRemittanceSubTypeId());
        request.setAmount(sendingAmount);
        Currency sendingCurrency = new Currency();
        sendingCurrency.setCurrencyCode(this.sendingCurrency.getCurrencyCode());
        sendingCurrency.setExchangeRateUsd(this.sendingCurrency.getExchangeRateUsd());
        Currency receivingCurrency = new Currency();
        receivingCurrency.setCurrencyCode(this.receivingCurrency.getCurrencyCode());
        receivingCurrency.setExchangeRateUsd(this.receivingCurrency.getExchangeRateUsd());

        request.setsCurrency(sendingCurrency);
        request.setpCurrency(receivingCurrency);
        // The direction is fixed to "pay", so sendingAmount is read as the amount to be paid out.
        request.setDirection("pay");
        return request;
    }

    /**
     * calculate you send {@code sendAmount}
     *
     * @param sendAmount the amount
     */
    @Override
    public void calculateYouSendAmount(final double sendAmount) {

        // Without both currencies the request cannot be built, so the user gets the calculation
        // error and nothing is sent.
        if(Tools.empty(sendingCurrency) || Tools.empty(receivingCurrency)) {
            view.showError(R.string.error_calculate_amount);
            return;
        }

        Request<CalculateAmountAndFeesRequest> requestBody = new Request<>(getCalculateAmountAndFeesRequest(sendAmount));
        compositeDisposable
                .add(encryptedApiService.getCalculatedAmountAndFees(requestBody)
                        .subscribeOn(Schedulers.io())
                        .observeOn(MainThreadScheduler.mainThread())
                        .subscribeWith(new DisposableSingleObserver<SimpleResponse>() {
                    @Override
                    public void onError(Throwable error) {
                        view.hideTopUpAmountProgressBar();
                        view.showError(R.string.error_calculate_amount);
                        // Clearing the result on failure disables onSelectRecipientViewClicked
                        // until a later calculation succeeds.
                        setCalculateAmountAndFeesResponse(null);
                    }

                    @Override
                    protected void onStart() {
                        super.onStart();
                        view.showTopUpAmountProgressBar();
                    }

                    @Override
                    public void onSuccess(SimpleResponse response) {

                        view.hideTopUpAmountProgressBar();
                        if (response.hasError()) {
                            view.showError(response.getErrorMessage());
                            setCalculateAmountAndFeesResponse(null);
                            return;
                        }
                        // setCalculateAmountAndFeesResponse both stores the decrypted result and
                        // redraws every amount field and the service fee dialog from it.
                        setCalculateAmountAndFeesResponse(Tools.decryptObject(session.getEncryptionKey(),
                                CalculateAmountAndFeesResponse.class,
                                response.getPayload()));
                    }
                }));
    }

    /**
     * Moves from the receiver mobile block list check to the receiver name check,
     * and from there to the receiver sanction check
     */
    @Override
    public void checkForNextCall() {

        // Worked sequence: setSelectedRecipient sets blockListCall to 0 and checks the mobile. If
        // that is clear, this method sees 0, sets 1 and checks the name. If that is clear too, it
        // sees 1, resets to 0 and runs the receiver sanction check, which ends the chain.
        if(blockListCall >0){
            blockListCall = 0;
            getReceiverCustomerSanctionedStatus();
        }
        else{
            blockListCall = 1;
            getReceiverCustomerBlockedList();
        }
    }

    /**
     * gets a customer by user id
     */
    @Override
    public void getCustomerByUserId() {
        // First step of the agree chain. A successful load saves the raw payload to the session
        // before the sender sanction check, because that check reads the customer back from the
        // session.
        UserId userId = new UserId();
        userId.setUserId(String.valueOf(session.getUserId()));
        String encryptedData = Tools.encryptObject(session.getEncryptionKey(), UserId.class, userId);
        if (Tools.empty(encryptedData)) {
            view.showError(R.string.get_customer_api_failed);
            return;
        }
        compositeDisposable
                .add(encryptedApiService.getCustomerByUserId(new EncryptedRequest(encryptedData))
                        .subscribeOn(Schedulers.io())
                        .observeOn(MainThreadScheduler.mainThread())
                        .subscribeWith(new DisposableSingleObserver<SimpleResponse>() {
                    @Override
                    public void onError(Throwable error) {
                        view.hideProgressBar();
                        view.showError(R.string.get_customer_api_failed);
                    }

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
                        // The decrypted customer replaces the field, so the later migration and
                        // additional info checks use this fresh copy and not the cached one.
                        customer = Tools.decryptObject(session.getEncryptionKey(), Customer.class, response.getPayload());
                        if (Tools.empty(customer)) {
                            view.showError(R.string.get_customer_api_failed);
                            return;
                        }
                        session.saveCustomer(response.getPayload());
                        getSenderCustomerSanctionedStatus();
                    }
                }));
    }

    /**
     * checks whether the selected recipient is block listed
     */
    @Override
    public void getReceiverCustomerBlockedList() {
        // The results are cleared before every check, so a flag from an earlier recipient or step
        // cannot reach onAgreeButtonClicked. A failed or errored check sets isReceiverBlockListFailed.
        isReceiverBlockedList = false;
        isReceiverBlockListFailed = false;
        receiverBlockedListError = null;
        CustomerBlockListRequest data = new CustomerBlockListRequest();
        // blockListCall picks the lookup key: 0 sends only the receiver mobile, any positive value
        // sends first and last name. It must only be changed through checkForNextCall or reset when
        // a recipient is selected, or the steps run out of order.
        if(blockListCall>0)
        {
            data.setFirstName(selectedRecipient.getReceiverFirstName());
            data.setLastName(selectedRecipient.getReceiverLastName());
        }
        else
            data.setMobile(selectedRecipient.getReceiverMobile());

        String encryptedData = Tools.encryptObject(session.getEncryptionKey(), CustomerBlockListRequest.class, data);
        if (Tools.empty(encryptedData)) {
            isReceiverBlockListFailed = true;
            view.showError(R.string.error_receiver_customer_sanctioned);
            return;
        }
        compositeDisposable
                .add(encryptedApiService.checkBlocklistCustomer(new EncryptedRequest(encryptedData))
                        .subscribeOn(Schedulers.io())
                        .observeOn(MainThreadScheduler.mainThread())
                        .subscribeWith(new DisposableSingleObserver<SimpleResponse>() {
                    @Override
                    public void onError(Throwable error) {
                        view.hideSelectRecipientViewProgressBar();
                        isReceiverBlockListFailed = true;
                        view.showError(R.string.error_receiver_customer_block_listed);
                    }

                    @Override
                    protected void onStart() {
                        super.onStart();
                        view.showSelectRecipientViewProgressBar();
                    }

                    @Override
                    public void onSuccess(SimpleResponse response) {
                        view.hideSelectRecipientViewProgressBar();
                        if (response.hasError()) {
                            isReceiverBlockListFailed = true;
                            view.showError(response.getErrorMessage());
                            return;
                        }

                        try {
                            // The payload is read as an array whose first element holds a
                            // "blackListedCustomer" array. An empty or null result means no hit
                            // and moves on to the next step.
                            JSONArray blockedCustomerList = Tools.getResultArray(session.getEncryptionKey(), response.getPayload());
                            if (blockedCustomerList == null || blockedCustomerList.length() <= 0) {
                                checkForNextCall();
                                return;
                            }
                            JSONObject customerList = blockedCustomerList.getJSONObject(0);
                            JSONArray blackListedCustomer = customerList.getJSONArray("blackListedCustomer");

                            // Scans until the first entry whose "blocked" is true. For entries
                            // [false, true], the loop stops at index 1 with the flag set, and
                            // later entries are not read.
                            for (int i= 0;i<blackListedCustomer.length();i++) {
                                isReceiverBlockedList = blackListedCustomer.getJSONObject(i).getBoolean("blocked");
                                if(isReceiverBlockedList)
                                    break;

                            }

                            if(isReceiverBlockedList) {
                                // The message shown comes from the first element's
                                // "blackListedCustomerError" object and is also kept so that
                                // onAgreeButtonClicked can show it again.
                                receiverBlockedListError = blockedCustomerList.getJSONObject(0).getJSONObject("blackListedCustomerError").getString("message");
                                view.showError(receiverBlockedListError);
                            }
                            else {
                                checkForNextCall();
                            }
                        }
                        catch (Exception e) {
                            // Missing keys or a failed parse count as a failed check, which also
                            // blocks the agree button.
                            isReceiverBlockListFailed = true;
                            view.showError(R.string.error_receiver_customer_block_listed);
                        }
                    }
                }));
    }

    /**
     * gets the sanctioned status
     */
    @Override
    public void getReceiverCustomerSanctionedStatus() {
        // Last receiver check in the chain. On success it only records the result and calls
        // nothing further.
        isReceiverSanctioned = false;
        rSanctionedCheckResult = null;
        CustomerSanctionedRequest data = new CustomerSanctionedRequest();
        // The sanction lookup sends first, middle and last name, while the name block list check
        // sends only first and last.
        data.setFirstName(selectedRecipient.getReceiverFirstName());
        data.setMiddleName(selectedRecipient.getReceiverMiddleName());
        data.setLastName(selectedRecipient.getReceiverLastName());
        String encryptedData = Tools.encryptObject(session.getEncryptionKey(), CustomerSanctionedRequest.class, data);
        if (Tools.empty(encryptedData)) {
            view.showError(R.string.error_receiver_customer_sanctioned);
            return;
        }
        compositeDisposable
                .add(encryptedApiService.getCustomerSanctionedStatus(new EncryptedRequest(encryptedData))
                        .subscribeOn(Schedulers.io())
                        .observeOn(MainThreadScheduler.mainThread())
                        .subscribeWith(new DisposableSingleObserver<SimpleResponse>() {
                    @Override
                    public void onError(Throwable error) {
                        view.hideSelectRecipientViewProgressBar();
                        view.showError(R.string.error_receiver_customer_sanctioned);
                    }

                    @Override
                    protected void onStart() {
                        super.onStart();
                        view.showSelectRecipientViewProgressBar();
                    }

                    @Override
                    public void onSuccess(SimpleResponse response) {
                        view.hideSelectRecipientViewProgressBar();
                        if (response.hasError()) {
                            view.showError(response.getErrorMessage());
                            return;
                        }
                        try {
                            JSONArray sanctionStatuses = Tools.getResultArray(session.getEncryptionKey(), response.getPayload());
                            // Only the first result is read. A string "isSanctioned" equal to "1"
                            // marks the receiver as sanctioned, and any other value, or an empty
                            // array, leaves the flag false.
                            if (sanctionStatuses != null && sanctionStatuses.length() > 0) {
                                rSanctionedCheckResult = sanctionStatuses.getJSONObject(0).toString();
                                isReceiverSanctioned = sanctionStatuses.getJSONObject(0)
                                        .getString("isSanctioned")
                                        .equals("1");
                            }
                        } catch (Exception e) {
                            view.showError(R.string.error_receiver_customer_sanctioned);
                        }
                    }
                }));
    }


    /**
     * gets the remittance purposes
     */
    @Override
    public void getRemittancePurposes() {
        // An empty SystemId is encrypted and sent as the request body, so the request carries no
        // fields set here.
        SystemId systemId = new SystemId();
        String encryptedSystemId = Tools.encryptObject(session.getEncryptionKey(), SystemId.class, systemId);
        if (Tools.empty(encryptedSystemId)) {
            view.showError(R.string.reason_fetch_failed);
            return;
        }
        compositeDisposable
                .add(encryptedApiService.getRemittancePurposes(new EncryptedRequest(encryptedSystemId))
                        .subscribeOn(Schedulers.io())
                        .observeOn(MainThreadScheduler.mainThread())
                        .subscribeWith(new DisposableSingleObserver<SimpleResponse>() {
                    @Override
                    public void onError(Throwable error) {
                        view.hideReasonsSpinnerProgressBar();
                        view.showError(R.string.reason_fetch_failed);
                    }

                    @Override
                    protected void onStart() {
                        super.onStart();
                        view.showReasonsSpinnerProgressBar();
                    }

                    @Override
                    public void onSuccess(SimpleResponse response) {
                        view.hideReasonsSpinnerProgressBar();
                        if (response.hasError()) {
                            view.showError(response.getErrorMessage());
                            return;
                        }

                        remittancePurposes = Tools.decryptArrayObject(session.getEncryptionKey(),
                                RemittancePurpose.class,
                                response.getPayload());
                        ArrayList<String> purposes = new ArrayList<>();
                        // Descriptions are collected in list order so the dialog positions match
                        // indexes into remittancePurposes.
                        for (RemittancePurpose remittancePurpose : remittancePurposes) {
                            purposes.add(remittancePurpose.getDescription());
                        }
                        view.initRemittancePurposesDialog(purposes);
                        // For a repeated transfer, the earlier reason is chosen by id once the
                        // list exists. If no id matches, nothing is selected.
                        if (isRecentTransfer) {
                            setSelectedRemittancePurposeById(recentTransfer.getTransactionDetail().getRemittancePurposeId());
                        }
                    }
                }));
    }

    /**
     * gets the sender's sanction status
     */
    @Override
    public void getSenderCustomerSanctionedStatus() {
        isSenderSanctioned = false;
        sSanctionedCheckResult = null;
        // Reads the customer that getCustomerByUserId just saved to the session, so this must run
        // after that save.
        Customer customer = session.getCustomer();
        CustomerSanctionedRequest data = new CustomerSanctionedRequest();
        data.setFirstName(customer.getFirstName());
        data.setMiddleName(customer.getMiddleName());
        data.setLastName(customer.getLastName());
        String encryptedData = Tools.encryptObject(session.getEncryptionKey(), CustomerSanctionedRequest.class, data);
        if (Tools.empty(encryptedData)) {
            view.showError(R.string.error_receiver_customer_sanctioned);
            return;
        }
        compositeDisposable
                .add(encryptedApiService.getCustomerSanctionedStatus(new EncryptedRequest(encryptedData))
                        .subscribeOn(Schedulers.io())
                        .observeOn(MainThreadScheduler.mainThread())
                        .subscribeWith(new DisposableSingleObserver<SimpleResponse>() {
                    @Override
                    public void onError(Throwable error) {
                        view.hideProgressBar();
                        view.showError(R.string.error_sender_customer_sanctioned);
                    }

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
                        try {
                            JSONArray sanctionStatuses = Tools.getResultArray(session.getEncryptionKey(), response.getPayload());
                            // Uses the same "isSanctioned" rule as the receiver check. Unlike the
                            // receiver check, it continues the flow even when the array is empty,
                            // with the sender treated as not sanctioned.
                            if (sanctionStatuses != null && sanctionStatuses.length() > 0) {
                                sSanctionedCheckResult = sanctionStatuses.getJSONObject(0).toString();
                                isSenderSanctioned = sanctionStatuses.getJSONObject(0)
                                        .getString("isSanctioned")
                                        .equals("1");
                            }
                            // An exception thrown further along the agree flow is also caught
                            // below and reported as a sender sanction error.
                            onSenderCustomerSanctionedStatusFetched();
                        } catch (Exception e) {
                            view.showError(R.string.error_sender_customer_sanctioned);
                        }
                    }
                }));
    }

    /**
     * web page content
     */
    @Override
    public void getWebPageContents() {

        // Fetches the "terms" page from the assets server. This runs only when the customer's
        // migration state is 1.
        compositeDisposable.add(asAsset.getWebPageContents("terms")
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribeWith(new DisposableSingleObserver<WebPage>() {
            @Override
            public void onError(Throwable error) {
                view.hideProgressBar();
                view.showError(R.string.error_fetch_web_page_contents);
            }

            @Override
            protected void onStart() {
                super.onStart();
                view.showProgressBar();
            }

            @Override
            public void onSuccess(WebPage webPage) {
                view.hideProgressBar();
                if (Tools.emptyList(webPage.getContents())) {
                    view.showError(R.string.error_fetch_web_page_contents);
                    return;
                }
                WebPageContent defaultWebPageContent = null;
                // A country match returns at once. Entries with sending country 0 act as a
                // fallback, and the last such entry wins. Example: entries {0: A, 5: B} give B for
                // country 5 and A for country 7. With no match and no 0 entry, null is passed on
                // and the user sees an error.
                for (WebPageContent webPageContent : webPage.getContents()) {
                    if (webPageContent.getSendingCountryId() == session.getCountryId()) {
                        setWebPageContent(webPageContent);
                        return;
                    }
                    if (webPageContent.getSendingCountryId() == 0) {
                        defaultWebPageContent = webPageContent;
                    }
                }
                setWebPageContent(defaultWebPageContent);
            }
        }));
    }

    /**
     * start logout flow
     */
    @Override
    public void logout() {
        // Sends an encrypted empty SystemId through the plain API service, which reads the reply
        // as a typed Response.
        SystemId systemId = new SystemId();
        String encryptedSystemId = Tools.encryptObject(session.getEncryptionKey(), SystemId.class, systemId);
        if (Tools.empty(encryptedSystemId)) {
            view.showError(R.string.logout_failed);
            return;
        }
        compositeDisposable.add(apiService.logout(new EncryptedRequest(encryptedSystemId))
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribeWith(new DisposableSingleObserver<Response<LogoutResponse>>() {
            @Override
            public void onError(Throwable error) {
                view.hideProgressBar();
                view.showError(R.string.logout_failed);
            }

            @Override
            protected void onStart() {
                super.onStart();
                view.showProgressBar();
            }

            @Override
            public void onSuccess(Response<LogoutResponse> response) {
                view.hideProgressBar();
                if (response.hasError()) {
                    view.showError(response.getErrorMessage());
                    return;
                }
                // The logout counts as done only when the payload has a non-empty result list.
                // Only then is the session cleared and the main screen opened.
                if (Tools.empty(response.getPayload()) || Tools.emptyList(response.getPayload().getResult())) {
                    view.showError(R.string.logout_failed);
                    return;
                }
                session.clear();
                view.startMainActivity();
            }
        }));
    }

    /**
     * called when the agree button is clicked
     */
    @Override
    public void onAgreeButtonClicked() {
        // Checks run in a fixed order: recipient chosen, not block listed, block list check not
        // failed, reason chosen. Only when all pass does the sender side of the flow start.
        if (Tools.empty(selectedRecipient)) {
            view.showAlertMessage(R.string.please_select_recipient);
            return;
        }
        else if (isReceiverBlockedList) {
            view.showError(receiverBlockedListError);
            return;
        }
        else if (isReceiverBlockListFailed) {
            view.showError(R.string.error_receiver_customer_block_listed);
            return;
        }
        else if (Tools.empty(selectedRemittancePurpose)) {
            view.showAlertMessage(R.string.please_select_reason);
            return;
        }
        getCustomerByUserId();
    }

    @Override
    public void onAirtimeSelected(Integer airtime, String currentSendCurrency) {
        // The airtime value is widened to a double and used as the amount to pay out.
        calculateYouSendAmount(airtime);
    }


    /**
     * update after sanction status is done
     */
    @Override
    public void onSanctionStatusComplete() {
        // The details screen is opened only when extra sender info is required and not yet
        // available. Example: required 1 and available 0 opens it, while required 0 goes straight
        // on to payment.
        if ((customer.getIsSenderAddInfoRequired() != 0) && (1 != customer.getIsSenderAddInfoAvailable())) {
            view.startCompleteYourDetailsActivity();
        } else {
            onSenderAdditionalInfoCompleted();
        }
    }

    /**
     * updates view for reasons when clicked
     */
    @Override
    public void onSelectReasonViewClicked() {
        view.showRemittancePurposesDialog();
    }

    /**
     * opens the add recipient screen once the amounts have been calculated
     */
    @Override
    public void onSelectRecipientViewClicked() {
        // Nothing happens until a calculation has succeeded, because the add recipient screen
        // needs the USD pay amount.
        if (Tools.empty(cfr)) {
            return;
        }
        view.startAddRecipientActivity(
                sendingCountryConfig.getCountryId(),
                payingCountry,
                Tools.round(cfr.getPayAmountUSD()),
                recipientMobileNumber);
    }

    /**
     * When completed update
     */
    @Override
    public void onSenderAdditionalInfoCompleted() {
        // Final step of the agree flow. Everything gathered here, including the sanction flags and
        // their raw JSON, goes to the payment method screen.
        view.startSelectPaymentMethodActivity(
                payingCountry,
                sendingCurrency,
                receivingCurrency,
                selectedRecipient,
                selectedRemittancePurpose,
                isSenderSanctioned,
                isReceiverSanctioned,
                rSanctionedCheckResult,
                sSanctionedCheckResult,
                cfr);
    }

    /**
     * continues according to the customer's ORM migration state
     */
    @Override
    public void onSenderCustomerSanctionedStatusFetched() {
        // Migration state 1 shows the terms dialog, state 2 opens ID verification, and null or any
        // other value continues to the additional info check.
        if (customer.getOrmMigrationStateId() != null && customer.getOrmMigrationStateId() == 1) {
            getWebPageContents();
        }else if (customer.getOrmMigrationStateId() != null && customer.getOrmMigrationStateId() == 2) {
            view.startIdVerificationActivity();
        }  else {
            onSanctionStatusComplete();
        }
    }

    /**
     * when the button for top up is pressed
     */
    @Override
    public void onTopUpAmountViewClicked() {
        // The dialog opens only after the account verification for the recipient mobile has
        // returned products and a destination currency. Before that, the click does nothing.
        if (Tools.empty(avRes) || Tools.emptyList(avRes.getProductList()) || Tools.empty(avRes.getDestinationCurrency())) {
            return;
        }
        view.showSelectTopUpAmountDialog(
                avRes.getProductList(),
                avRes.getDestinationCurrency());
    }

    /**
     * when the button for total is pressed
     */
    @Override
    public void onTotalToPayViewClicked() {
        view.showServiceFeeDialog();
    }

    /**
     * view is attached
     */
    @Override
    public void onViewAttached() {
        view.changeTitle(R.string.select_recipient);
        // The assignment stores the view's answer in isRecentTransfer and tests it in one step.
        // For a repeated transfer, the country data comes from the transfer and a recipient is
        // selected right away.
        if (isRecentTransfer = view.isRecentTransfer()) {
            setRecentTransfer(view.getRecentTransfer());
        } else {
            setSendingCountryConfig(view.getSendingCountryConfig());
            setPayingCountry(view.getPayingCountry());
        }
        // The currencies must be set before the amount result, because
        // setCalculateAmountAndFeesResponse reads their codes. The paying country must be set
        // before the mobile number, because verification stops silently without it.
        setSendingCurrency(view.getSendingCurrency());
        setReceivingCurrency(view.getReceivingCurrency());
        setCalculateAmountAndFeesResponse(view.getCalculateAmountAndFeesResponse());
        setRecipientMobileNumber(view.getRecipientMobileNumber());
    }

    /**
     * view is detached
     */
    @Override
    public void onViewDetached() {
        if (!Tools.empty(compositeDisposable)) {
            // Disposing cancels every pending request, so none of their callbacks can touch the
            // view after it detaches.
            compositeDisposable.dispose();
        }
    }

    @Override
    public void setCalculateAmountAndFeesResponse(CalculateAmountAndFeesResponse cfr) {
        // A null value is stored too. That clears the last result without changing what the view
        // shows.
        this.cfr = cfr;
        if (Tools.empty(cfr)) {
            return;
        }
        view.changeYouSendAmount(Tools.round(cfr.getSendAmountLocalCurrency()));
        view.changeTheyReceiveAmount(Tools.round(cfr.getPayAmountLocalCurrency()));
        // The top-up amount is shown unrounded with the receiving currency code, while the other
        // fields use Tools.round.
        view.changeTopUpAmount(String.valueOf(cfr.getPayAmountLocalCurrency()), receivingCurrency.getCurrencyCode());
        view.changeTotalToPayAmount(sendingCurrency.getCurrencyCode() + " " + Tools.round(cfr.getTotalAmountLocalCurrency()));
        view.changeTotalToPayCurrencyName(sendingCurrency.getCurrencyCode());
        view.initServiceFeeDialog(
                sendingCurrency.getCurrencyCode(),
                receivingCurrency.getCurrencyCode(),
                Tools.round(cfr.getSendAmountLocalCurrency()),
                Tools.round(cfr.getPayAmountLocalCurrency()),
                Tools.round(cfr.getServiceFeeLocalCurrency()),
                Tools.round(cfr.getTotalAmountLocalCurrency()));
    }

    @Override
    public void setPayingCountry(PayingCountry payingCountry) {
        this.payingCountry = payingCountry;
        if (Tools.empty(payingCountry)) {
            return;
        }
        view.changeTheyReceiveCountryFlag(payingCountry.getFlagUrl());
        view.changeReceivingMethod(payingCountry
                .getSelectedRemittanceSubType()
                .getRemittanceSubTypeLabel());
    }

    @Override
    public void setReceivingCurrency(Currency receivingCurrency) {
        this.receivingCurrency = receivingCurrency;
        if (Tools.empty(receivingCurrency)) {
            return;
        }
        view.changeTheyReceiveCurrencyName(receivingCurrency.getCurrencyCode());
    }

    @Override
    public void setRecentTransfer(RecentTransfer recentTransfer) {
        this.recentTransfer = recentTransfer;
        // The transfer's countries must be set before the recipient, because selecting a recipient
        // starts the reason step, which can call back into the transfer data.
        setSendingCountryConfig(recentTransfer.getSendingCountryConfig());
        setPayingCountry(recentTransfer.getPayingCountry());
        setSelectedRecipient(recentTransfer.getTransactionDetail().getReceiverId());
    }

    @Override
    public void setRecipientMobileNumber(String recipientMobileNumber) {
        this.recipientMobileNumber = recipientMobileNumber;
        // Each new number starts a fresh account verification, and its result replaces avRes.
        verifyMMTAccount(recipientMobileNumber);
    }

    @Override
    public void setSelectedRecipient(Recipient selectedRecipient) {
        this.selectedRecipient = selectedRecipient;
        view.changeSelectRecipientView(selectedRecipient.getReceiverName(), selectedRecipient.getReceiverMobile());

        // The reset makes the chain start from the mobile block list check for each new recipient,
        // even if an earlier chain stopped halfway.
        blockListCall = 0;
        getReceiverCustomerBlockedList();
        // The reason step is entered and the purposes are fetched only while no reason is chosen.
        // Changing the recipient after that keeps the current reason.
        if (Tools.empty(selectedRemittancePurpose)) {
            view.changeTitle(R.string.select_reason);
            view.showSelectReason();
            getRemittancePurposes();
        }
    }

    @Override
    public void setSelectedRemittancePurpose(int position) {
        // Returns when the purposes have not loaded yet. The position is expected to be a valid
        // index from the dialog built in getRemittancePurposes.
        if (Tools.emptyList(remittancePurposes)) {
            return;
        }
        setSelectedRemittancePurpose(remittancePurposes.get(position));
    }

    @Override
    public void setSelectedRemittancePurposeById(int remittancePurposeId) {
        if (Tools.emptyList(remittancePurposes)) {
            return;
        }
        // The first purpose with a matching id is selected. With no match, the selection stays as
        // it was.
        for (RemittancePurpose remittancePurpose : remittancePurposes) {
            if (remittancePurpose.getRemittancePurposeId() == remittancePurposeId) {
                setSelectedRemittancePurpose(remittancePurpose);
                break;
            }
        }
    }

    @Override
    public void setSendingCountryConfig(SendingCountryConfig sendingCountryConfig) {
        this.sendingCountryConfig = sendingCountryConfig;
        if (Tools.empty(sendingCountryConfig)) {
            return;
        }
        view.changeYouSendCountryFlag(sendingCountryConfig.getFlagUrl());
    }

    @Override
    public void setSendingCurrency(Currency sendingCurrency) {
        this.sendingCurrency = sendingCurrency;
        if (Tools.empty(sendingCurrency)) {
            return;
        }
        view.changeYouSendCurrencyName(sendingCurrency.getCurrencyCode());
    }

    @Override
    public void setWebPageContent(WebPageContent webPageContent) {
        if (Tools.empty(webPageContent) || Tools.empty(webPageContent.getPageContent())) {
            view.showError(R.string.error_fetch_web_page_contents);
            return;
        }
        // The page text is turned into bytes with the platform default charset and Base64 encoded
        // without padding before it goes to the dialog.
        view.showTermsDialog(Base64.encodeToString(webPageContent.getPageContent().getBytes(), Base64.NO_PADDING));
    }

    @Override
    public void startMigrateOrmUser() {
        // Sends a plain Request with an empty SystemId. If the first result says the user was
        // migrated (value 1), the user is logged out. Any other value, or an empty result, does
        // nothing.
        compositeDisposable.add(apiService.startMigrateOrmUser(new Request<>(new SystemId()))
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribeWith(new DisposableSingleObserver<Response<MigrateOrmUserResponse>>() {
            @Override
            public void onError(Throwable error) {
                view.hideProgressBar();
                view.showError(R.string.countries_api_failed);
            }

            @Override
            protected void onStart() {
                super.onStart();
                view.showProgressBar();
            }

            @Override
            public void onSuccess(Response<MigrateOrmUserResponse> response) {
                view.hideProgressBar();
                if (response.hasError()) {
                    view.showError(response.getErrorMessage());
                    return;
                }
                if (Tools.emptyList(response.getPayload().getResult())) {
                    return;
                }
                if (response.getPayload().getResult().get(0).getIsOrmUserMigrated() == 1) {
                    logout();
                }
            }
        }));
    }

    /**
     * verify the mmt account
     *
     * @param recipientMobileNumber the number
     */
    @Override
    public void verifyMMTAccount(String recipientMobileNumber) {
        // Verification needs a paying country with a selected type and subtype. Without them it
        // returns with no error, which is why onViewAttached sets the country before the number.
        if (payingCountry == null || payingCountry.getSelectedRemittanceType() == null || payingCountry.getSelectedRemittanceSubType() == null) {
            return;
        }
        String encryptionKey = session.getEncryptionKey();
        // The mobile number goes in twice: once with a "+" prefix and once as given. For example,
        // "123" is sent as both "+123" and "123".
        AccountVerificationRequest avRequestData = new AccountVerificationRequest(
                payingCountry
                        .getSelectedRemittanceSubType()
                        .getOrmDefaultPPartnerBranchCode(),
                payingCountry.getCountryCode(),
                "+" + recipientMobileNumber,
                payingCountry
                        .getSelectedRemittanceType()
                        .getRemittanceTypeId(),
                payingCountry
                        .getSelectedRemittanceSubType()
                        .getRemittanceSubTypeId(),
                recipientMobileNumber);
        String encryptedData = Tools.encryptObject(
                encryptionKey,
                AccountVerificationRequest.class,
                avRequestData);
        if (Tools.empty(encryptedData)) {
            view.showError(R.string.mobile_verification_failed);
            return;
        }
        compositeDisposable
                .add(encryptedApiService.getAccountVerification(new EncryptedRequest(encryptedData))
                        .subscribeOn(Schedulers.io())
                        .observeOn(MainThreadScheduler.mainThread())
                        .subscribeWith(new DisposableSingleObserver<SimpleResponse>() {
                    @Override
                    public void onError(Throwable error) {
                        view.hideTopUpAmountProgressBar();
                        view.showError(R.string.mobile_verification_failed);
                    }

                    @Override
                    protected void onStart() {
                        super.onStart();
                        view.showTopUpAmountProgressBar();
                    }

                    @Override
                    public void onSuccess(SimpleResponse response) {
                        view.hideTopUpAmountProgressBar();
                        if (response.hasError()) {
                            view.showError(response.getErrorMessage());
                            return;
                        }
                        // The result is only stored here. It is used when the top-up amount view
                        // is clicked.
                        avRes = Tools.decryptObject(session.getEncryptionKey(),
                                AccountVerificationResponse.class,
                                response.getPayload());
                    }
                }));
    }

    @Override
    public void setSelectedRemittancePurpose(RemittancePurpose remittancePurpose) {
        this.selectedRemittancePurpose = remittancePurpose;
        // Choosing a reason moves the screen to its agree and pay state and shows the agree
        // button.
        view.changeSelectReasonView(remittancePurpose.getDescription());
        view.changeTitle(R.string.agree_and_pay);
        view.showAgreeButton();
    }

    @Override
    public void setSelectedRecipient(int receiverId) {
        // Looks up the recipient in the session's cached customer and also replaces the customer
        // field with that copy. Only the first recipient with a matching id is selected, and an
        // empty cache selects nothing.
        customer = session.getCustomer();
        if (Tools.empty(customer) || Tools.emptyList(customer.getRecipients())) {
            return;
        }
        for (Recipient recipient : customer.getRecipients()) {
            if (recipient.getReceiverId() == receiverId) {
                setSelectedRecipient(recipient);
                break;
            }
        }
    }
}
