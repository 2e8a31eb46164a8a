/*
 * Drives the screen where the user picks a recipient and a reason for a transfer, and runs the
 * checks that must pass before payment. Selecting a recipient starts a chain of four encrypted
 * blocklist requests, one per field set, which checkForNextCall walks through using the
 * blockListCall counter. The chain ends with a receiver sanctions check, and the reasons list is
 * loaded while no reason is chosen. The agree action validates that state, fetches the customer
 * and runs the sender sanctions check. Then, based on the customer's OrmMigrationStateId and
 * additional-info flags, it opens terms, ID verification, the details screen or the payment-method
 * screen with every collected flag.
 */
package com.selrovik.mvp.presenters;

import android.util.Base64;

import preferences.AccessPreferences;

import com.selrovik.api.models.AdditionalRemitSubTypeLabels;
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
import com.selrovik.mvp.contracts.SendMoneySelectRecipientAndReasonContract;
import com.selrovik.remit.R;
import com.selrovik.utils.Tools;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;

import io.reactivex.schedulers.Schedulers;

import scheduler.MainThreadScheduler;

import io.reactivex.disposables.CompositeDisposable;

public class SendMoneySelectRecipientAndReasonPresenter implements SendMoneySelectRecipientAndReasonContract.Presenter {

    private final SendMoneySelectRecipientAndReasonContract.View view;
    private final AccessPreferences accessPreferences;
    private final ApiServiceEncrypted apiServiceEncrypted;
    private final ApiService apiService;
    /**
     * Built from the assets server connection rather than the API connection; only
     * getWebPageContents uses it.
     */
    private final ApiService assetsApiService;
    /**
     * Holds every request subscription so onViewDetached can cancel them all at once.
     */
    private final CompositeDisposable disposables;

    /**
     * Set in onViewAttached; setCalculateAmountAndFeesResponse reads both currency codes and the
     * sending currency's USD rate, so both must be set before it runs.
     */
    private Currency sendingCurrency, receivingCurrency;
    private SendingCountryConfig sendingCountryConfig;
    private PayingCountry payingCountry;
    /**
     * Kept in the same order as the titles handed to the reasons dialog, so a dialog position
     * indexes straight into this list.
     */
    private ArrayList<RemittancePurpose> remittancePurposes;
    private Recipient selectedRecipient;
    private RemittancePurpose selectedRemittancePurpose;
    /**
     * Only set on the recent-transfer path; the getRemittancePurposes reply reads it to preselect
     * the earlier reason.
     */
    private RecentTransfer recentTransfer;
    /**
     * Null until set; setCalculateAmountAndFeesResponse and onSelectRecipientViewClicked both do
     * nothing while it is empty.
     */
    private CalculateAmountAndFeesResponse cfr;
    /**
     * Filled by getCustomerByUserId or setSelectedRecipient(int);
     * onSenderCustomerSanctionedStatusFetched and onSanctionStatusComplete read it, so one of
     * those must have run first.
     */
    private Customer customer;
    /**
     * Receiving rate against USD used for the displayed exchange rate; it comes from the
     * additional subtype labels for subtype ids 13 and 19, and from the receiving currency
     * otherwise.
     */
    private Double rExchangeRate;
    /**
     * Only assigned on the subtype 13/19 path; otherwise it stays null and the fee dialog gets a
     * null promotion rate.
     */
    private Double exchangeRatePromo;
    private boolean isReceiverSanctioned = false;
    private boolean isReceiverBlockedList = false;
    /**
     * True when the current blocklist pass could not be completed (request not built, server error
     * or unreadable reply); onAgreeButtonClicked refuses to continue while it is set.
     */
    private boolean isReceiverBlockListFailed = false;
    private boolean isSenderSanctioned = false;
    /**
     * The two check results hold the first result object of each sanctions reply as JSON text, or
     * null when that check produced no result.
     */
    private String sSanctionedCheckResult, rSanctionedCheckResult,receiverBlockedListError;
    /**
     * One flag per blocklist pass, each holding the approvalRequired value that pass reported; all
     * four are handed to the payment-method screen.
     */
    private boolean rMobileBlackListed,rNameBlackListed,rNameMobileBlackListed,rNameCountryBlackListed;
    /**
     * Index of the current blocklist pass, 0 to 3; it selects the request fields and which flag
     * checkForNextCall fills.
     */
    private int blockListCall = 0;

    /**
     * All three services come from the shared API client. The encrypted one carries the checks and
     * lookups, and the plain one carries logout and migration.
     */
    public SendMoneySelectRecipientAndReasonPresenter(SendMoneySelectRecipientAndReasonContract.View view, AccessPreferences accessPreferences) {
        this.view = view;
        this.accessPreferences = accessPreferences;
        apiServiceEncrypted = AppMain.getApiClient().connectApi().create(ApiServiceEncrypted.class);
        apiService = AppMain.getApiClient().connectApi().create(ApiService.class);
        assetsApiService = AppMain.getApiClient().connectAssetsServer().create(ApiService.class);
        disposables = new CompositeDisposable();
    }

    // Each blocklist pass checks a different field set: mobile, name, name + mobile, then name + country.
    private CustomerBlockListRequest getCustomerBlockListRequest(){
        // Fields not assigned for a pass are never set on this fresh request, so each pass sends
        // only its own field set.
        CustomerBlockListRequest customerBlockListRequest = new CustomerBlockListRequest();
        if(blockListCall == 0){
            customerBlockListRequest.setMobile(selectedRecipient.getReceiverMobile());
        }else if(blockListCall == 1){
            customerBlockListRequest.setFirstName(selectedRecipient.getReceiverFirstName());
            customerBlockListRequest.setMiddleName(selectedRecipient.getReceiverMiddleName());
            customerBlockListRequest.setLastName(selectedRecipient.getReceiverLastName());

        }else if(blockListCall ==2){
            customerBlockListRequest.setMobile(selectedRecipient.getReceiverMobile());
            customerBlockListRequest.setFirstName(selectedRecipient.getReceiverFirstName());
            customerBlockListRequest.setMiddleName(selectedRecipient.getReceiverMiddleName());
            customerBlockListRequest.setLastName(selectedRecipient.getReceiverLastName());
        }else{
            customerBlockListRequest.setCountryId(selectedRecipient.getReceiverCountryId());
            customerBlockListRequest.setFirstName(selectedRecipient.getReceiverFirstName());
            customerBlockListRequest.setMiddleName(selectedRecipient.getReceiverMiddleName());
            customerBlockListRequest.setLastName(selectedRecipient.getReceiverLastName());
        }
        return customerBlockListRequest;
    }

    /**
     * Records the outcome of the pass that just finished and starts the next one. For example,
     * with blockListCall 1 the status goes to rNameBlackListed, the counter becomes 2 and the name
     * + mobile pass is sent. After the fourth pass (counter 3) the counter returns to 0 and the
     * receiver sanctions check runs instead, ending the chain.
     */
    @Override
    public void checkForNextCall(boolean status){
        if(blockListCall>2){
            rNameCountryBlackListed = status;
            blockListCall = 0;
            getReceiverCustomerSanctionedStatus();
        }else{
            if(blockListCall ==0){
                rMobileBlackListed = status;
            }
            if(blockListCall ==1){
                rNameBlackListed = status;
            }
            if(blockListCall ==2){
                rNameMobileBlackListed = status;
            }
            blockListCall+=1;
            getReceiverCustomerBlockedList();
        }
    }

    /**
     * First step after the agree button. It encrypts the stored user id, loads the customer, keeps
     * it in the field and in preferences, then starts the sender sanctions check. An empty
     * encrypted payload counts as failure before any request is sent.
     */
    @Override
    public void getCustomerByUserId() {
        UserId userId = new UserId();
        userId.setUserId(String.valueOf(accessPreferences.getUserId()));
        String userInfoPayload = Tools.encryptObject(accessPreferences.getEncryptionKey(), UserId.class, userId);
        if (Tools.empty(userInfoPayload)) {
            view.showError(R.string.get_customer_api_failed);
            return;
        }
        disposables.add(apiServiceEncrypted.getCustomerByUserId(new EncryptedRequest(userInfoPayload)).subscribeOn(Schedulers.io()).observeOn(MainThreadScheduler.mainThread()).subscribeWith(new io.reactivex.observers.DisposableSingleObserver<SimpleResponse>() {
            @Override
            protected void onStart() {
                super.onStart();
                view.showProgressBar();
            }

            @Override
            public void onSuccess(SimpleResponse value) {
                view.hideProgressBar();
                if (value.hasError()) {
                    view.showError(value.getErrorMessage());
                    return;
                }
                customer = Tools.decryptObject(accessPreferences.getEncryptionKey(), Customer.class, value.getPayload());
                if (Tools.empty(customer)) {
                    view.showError(R.string.get_customer_api_failed);
                    return;
                }
                // Saving here matters because getSenderCustomerSanctionedStatus reads the customer
                // back from preferences, not from the field.
                accessPreferences.saveCustomer(value.getPayload());
                getSenderCustomerSanctionedStatus();
            }

            @Override
            public void onError(Throwable e) {
                view.hideProgressBar();
                view.showError(R.string.get_customer_api_failed);
            }
        }));
    }

    /**
     * Sends the blocklist request for the current pass. A reply containing a blocked entry stops
     * the chain and keeps the server's message for onAgreeButtonClicked; otherwise
     * checkForNextCall advances to the next pass. Any failure sets isReceiverBlockListFailed and
     * also stops the chain.
     */
    @Override
    public void getReceiverCustomerBlockedList() {
        // These are reset before every pass, so a block or a failed check found earlier does not
        // carry over into a later check.
        isReceiverBlockedList = false;
        isReceiverBlockListFailed = false;
        receiverBlockedListError = null;
        CustomerBlockListRequest customerBlockListRequest = getCustomerBlockListRequest();
        String customerBlockListRequestPayload = Tools.encryptObject(accessPreferences.getEncryptionKey(), CustomerBlockListRequest.class, customerBlockListRequest);
        // The failed flag is set before returning, so the agree button stays blocked when the
        // request could not even be built.
        if (Tools.empty(customerBlockListRequestPayload)) {
            isReceiverBlockListFailed = true;
            view.showError(R.string.error_receiver_customer_sanctioned);
            return;
        }
        disposables.add(apiServiceEncrypted.checkBlocklistCustomer(new EncryptedRequest(customerBlockListRequestPayload)).subscribeOn(Schedulers.io()).observeOn(MainThreadScheduler.mainThread()).subscribeWith(new io.reactivex.observers.DisposableSingleObserver<SimpleResponse>() {
            @Override
            protected void onStart() {
                super.onStart();
                view.showSelectRecipientViewProgressBar();
            }

            @Override
            public void onSuccess(SimpleResponse value) {
                view.hideSelectRecipientViewProgressBar();
                if (value.hasError()) {
                    isReceiverBlockListFailed = true;
                    view.showError(value.getErrorMessage());
                    return;
                }
                try {
                    JSONArray jsonArray = Tools.getResultArray(accessPreferences.getEncryptionKey(), value.getPayload());
                    // An empty or missing result array counts as not flagged and still moves on to
                    // the next pass.
                    boolean isBlacklisted = false;
                    if (jsonArray != null && jsonArray.length() > 0) {
                        JSONArray blackListedCustomers = jsonArray.getJSONObject(0).getJSONArray("blackListedCustomer");
                        // Entries are read in order and the first blocked one ends the pass.
                        // Otherwise isBlacklisted keeps the approvalRequired value of the last
                        // entry, e.g. entries with false then true pass true on.
                        for (int i = 0; i < blackListedCustomers.length(); i++) {
                            isReceiverBlockedList = blackListedCustomers.getJSONObject(i).getBoolean("blocked");
                            if (isReceiverBlockedList) {
                                // The error message sits beside the list in the first result
                                // object, not inside the blocked entry.
                                receiverBlockedListError = jsonArray.getJSONObject(0).getJSONObject("blackListedCustomerError").getString("message");
                                view.showError(receiverBlockedListError);
                                return;
                            }
                            isBlacklisted = blackListedCustomers.getJSONObject(i).getBoolean("approvalRequired");
                        }
                    }
                    checkForNextCall(isBlacklisted);

                } catch (Exception e) {
                    // Missing keys, or a payload that cannot be read as a result array, land here
                    // and block the agree action just like a server error.
                    isReceiverBlockListFailed = true;
                    view.showError(R.string.error_receiver_customer_block_listed);
                }
            }

            @Override
            public void onError(Throwable e) {
                view.hideSelectRecipientViewProgressBar();
                isReceiverBlockListFailed = true;
                view.showError(R.string.error_receiver_customer_block_listed);
            }
        }));
    }

    /**
     * Final step of the blocklist chain; it checks the recipient's names. If the first result
     * object has isSanctioned equal to "1", the receiver is marked sanctioned. Nothing further is
     * started, so these values are only read later when the payment-method screen is opened.
     */
    @Override
    public void getReceiverCustomerSanctionedStatus() {
        // Cleared first so a result from an earlier recipient is never reused when this check
        // fails or returns nothing.
        isReceiverSanctioned = false;
        rSanctionedCheckResult = null;
        CustomerSanctionedRequest customerSanctionedRequest = new CustomerSanctionedRequest();
        customerSanctionedRequest.setFirstName(selectedRecipient.getReceiverFirstName());
        customerSanctionedRequest.setMiddleName(selectedRecipient.getReceiverMiddleName());
        customerSanctionedRequest.setLastName(selectedRecipient.getReceiverLastName());
        String customerSanctionedRequestPayload = Tools.encryptObject(accessPreferences.getEncryptionKey(), CustomerSanctionedRequest.class, customerSanctionedRequest);
        if (Tools.empty(customerSanctionedRequestPayload)) {
            view.showError(R.string.error_receiver_customer_sanctioned);
            return;
        }
        disposables.add(apiServiceEncrypted.getCustomerSanctionedStatus(new EncryptedRequest(customerSanctionedRequestPayload)).subscribeOn(Schedulers.io()).observeOn(MainThreadScheduler.mainThread()).subscribeWith(new io.reactivex.observers.DisposableSingleObserver<SimpleResponse>() {
            @Override
            protected void onStart() {
                super.onStart();
                view.showSelectRecipientViewProgressBar();
            }

            @Override
            public void onSuccess(SimpleResponse value) {
                view.hideSelectRecipientViewProgressBar();
                if (value.hasError()) {
                    view.showError(value.getErrorMessage());
                    return;
                }
                try {
                    JSONArray jsonArray = Tools.getResultArray(accessPreferences.getEncryptionKey(), value.getPayload());
                    if (jsonArray != null && jsonArray.length() > 0) {
                        rSanctionedCheckResult = jsonArray.getJSONObject(0).toString();
                        isReceiverSanctioned = jsonArray.getJSONObject(0).getString("isSanctioned").equals("1");

                    }
                } catch (Exception e) {
                    view.showError(R.string.error_receiver_customer_sanctioned);
                }
            }

            @Override
            public void onError(Throwable e) {
                view.hideSelectRecipientViewProgressBar();
                view.showError(R.string.error_receiver_customer_sanctioned);
            }
        }));
    }

    /**
     * Loads the reasons with an encrypted empty SystemId, stores them, and gives the dialog one
     * description per purpose in list order.
     */
    @Override
    public void getRemittancePurposes() {
        SystemId systemId = new SystemId();
        String systemIdPayload = Tools.encryptObject(accessPreferences.getEncryptionKey(), SystemId.class, systemId);
        if (Tools.empty(systemIdPayload)) {
            view.showError(R.string.reason_fetch_failed);
            return;
        }
        disposables.add(apiServiceEncrypted.getRemittancePurposes(new EncryptedRequest(systemIdPayload)).subscribeOn(Schedulers.io()).observeOn(MainThreadScheduler.mainThread()).subscribeWith(new io.reactivex.observers.DisposableSingleObserver<SimpleResponse>() {
            @Override
            protected void onStart() {
                super.onStart();
                view.showReasonsSpinnerProgressBar();
            }

            @Override
            public void onSuccess(SimpleResponse value) {
                view.hideReasonsSpinnerProgressBar();
                if (value.hasError()) {
                    view.showError(value.getErrorMessage());
                    return;
                }
                remittancePurposes = Tools.decryptArrayObject(accessPreferences.getEncryptionKey(), RemittancePurpose.class, value.getPayload());
                ArrayList<String> remittancePurposesTitles = new ArrayList<>();
                for (RemittancePurpose purpose : remittancePurposes) {
                    remittancePurposesTitles.add(purpose.getDescription());
                }
                view.initRemittancePurposesDialog(remittancePurposesTitles);

                // On the recent-transfer path the earlier reason is chosen automatically once the
                // list exists. recentTransfer is already set because setRecentTransfer assigns it
                // before selecting the recipient.
                if (view.isRecentTransfer()) {
                    setSelectedRemittancePurposeById(recentTransfer.getTransactionDetail().getRemittancePurposeId());
                }
            }

            @Override
            public void onError(Throwable e) {
                view.hideReasonsSpinnerProgressBar();
                view.showError(R.string.reason_fetch_failed);
            }
        }));
    }

    /**
     * Runs the sanctions check on the names of the customer stored in preferences, then hands over
     * to onSenderCustomerSanctionedStatusFetched. An empty result leaves the sender marked not
     * sanctioned and still continues. A server error, request failure or unreadable reply stops
     * the flow.
     */
    @Override
    public void getSenderCustomerSanctionedStatus() {
        isSenderSanctioned = false;
        sSanctionedCheckResult = null;
        Customer customer = accessPreferences.getCustomer();
        CustomerSanctionedRequest customerSanctionedRequest = new CustomerSanctionedRequest();
        customerSanctionedRequest.setFirstName(customer.getFirstName());
        customerSanctionedRequest.setMiddleName(customer.getMiddleName());
        customerSanctionedRequest.setLastName(customer.getLastName());
        String customerSanctionedRequestPayload = Tools.encryptObject(accessPreferences.getEncryptionKey(), CustomerSanctionedRequest.class, customerSanctionedRequest);
        if (Tools.empty(customerSanctionedRequestPayload)) {
            view.showError(R.string.error_receiver_customer_sanctioned);
            return;
        }
        disposables.add(apiServiceEncrypted.getCustomerSanctionedStatus(new EncryptedRequest(customerSanctionedRequestPayload)).subscribeOn(Schedulers.io()).observeOn(MainThreadScheduler.mainThread()).subscribeWith(new io.reactivex.observers.DisposableSingleObserver<SimpleResponse>() {
            @Override
            protected void onStart() {
                super.onStart();
                view.showProgressBar();
            }

            @Override
            public void onSuccess(SimpleResponse value) {
                view.hideProgressBar();
                if (value.hasError()) {
                    view.showError(value.getErrorMessage());
                    return;
                }
                try {
                    JSONArray jsonArray = Tools.getResultArray(accessPreferences.getEncryptionKey(), value.getPayload());
                    if (jsonArray != null && jsonArray.length() > 0) {
                        sSanctionedCheckResult = jsonArray.getJSONObject(0).toString();
                        isSenderSanctioned = jsonArray.getJSONObject(0).getString("isSanctioned").equals("1");
                    }
                    onSenderCustomerSanctionedStatusFetched();
                } catch (Exception e) {
                    view.showError(R.string.error_sender_customer_sanctioned);
                }
            }

            @Override
            public void onError(Throwable e) {
                view.hideProgressBar();
                view.showError(R.string.error_sender_customer_sanctioned);
            }
        }));
    }

    /**
     * Fetches the "terms" page set from the assets server and passes the chosen entry to
     * setWebPageContent.
     */
    @Override
    public void getWebPageContents() {
        disposables.add(assetsApiService.getWebPageContents("terms").subscribeOn(Schedulers.io()).observeOn(MainThreadScheduler.mainThread()).subscribeWith(new io.reactivex.observers.DisposableSingleObserver<WebPage>() {
            @Override
            protected void onStart() {
                super.onStart();
                view.showProgressBar();
            }

            @Override
            public void onSuccess(WebPage value) {
                view.hideProgressBar();

                if (Tools.emptyList(value.getContents())) {
                    view.showError(R.string.error_fetch_web_page_contents);
                    return;
                }

                // Prefer the page for the user's sending country, falling back to the generic one (country id 0).
                WebPageContent termsPageContent = null;
                // An exact country match returns at once. Among several id-0 entries the last one
                // wins: for contents with countries 0, 5, 0 and a user in country 7, the second
                // id-0 entry is shown. With no match and no id-0 entry, null goes to
                // setWebPageContent, which reports the error.
                for (WebPageContent pageContent : value.getContents()) {
                    if (pageContent.getSendingCountryId() == accessPreferences.getCountryId()) {
                        setWebPageContent(pageContent);
                        return;
                    }
                    if (pageContent.getSendingCountryId() == 0) {
                        termsPageContent = pageContent;
                    }
                }
                setWebPageContent(termsPageContent);
            }

            @Override
            public void onError(Throwable e) {
                view.hideProgressBar();
                view.showError(R.string.error_fetch_web_page_contents);
            }
        }));
    }

    /**
     * Logs out on the server with an encrypted empty SystemId; only a reply with a non-empty
     * result list counts as success.
     */
    @Override
    public void logout() {
        SystemId systemId = new SystemId();
        String systemIdPayload = Tools.encryptObject(accessPreferences.getEncryptionKey(), SystemId.class, systemId);

        if (Tools.empty(systemIdPayload)) {
            view.showError(R.string.logout_failed);
            return;
        }

        disposables.add(apiService.logout(new EncryptedRequest(systemIdPayload)).subscribeOn(Schedulers.io()).observeOn(MainThreadScheduler.mainThread()).subscribeWith(new io.reactivex.observers.DisposableSingleObserver<Response<LogoutResponse>>() {
            @Override
            protected void onStart() {
                super.onStart();
                view.showProgressBar();
            }

            @Override
            public void onSuccess(Response<LogoutResponse> value) {
                view.hideProgressBar();

                if (value.hasError()) {
                    view.showError(value.getErrorMessage());
                    return;
                }

                // A reply without error but with no payload or an empty result is still treated as
                // a failed logout, and preferences are kept.
                if (Tools.empty(value.getPayload()) || Tools.emptyList(value.getPayload().getResult())) {
                    view.showError(R.string.logout_failed);
                    return;
                }

                accessPreferences.clear();
                view.startMainActivity();
            }

            @Override
            public void onError(Throwable e) {
                view.hideProgressBar();
                view.showError(R.string.logout_failed);
            }
        }));
    }

    /**
     * Checks run in this order: a recipient is chosen, the receiver is not blocked, the blocklist
     * check did not fail, and a reason is chosen. Only then does the sender-side chain start with
     * getCustomerByUserId.
     */
    @Override
    public void onAgreeButtonClicked() {

        if (Tools.empty(selectedRecipient)) {
            view.showAlertMessage(R.string.please_select_recipient);
            return;
        }

        if(isReceiverBlockedList)
        {
            view.showError(receiverBlockedListError);
            return;
        }

        if (isReceiverBlockListFailed) {
            view.showError(R.string.error_receiver_customer_block_listed);
            return;
        }

        if (Tools.empty(selectedRemittancePurpose)) {
            view.showAlertMessage(R.string.please_select_reason);
            return;
        }

        getCustomerByUserId();
    }

    /**
     * Reached once the sanctions results are in. When no additional sender info is required (0) or
     * it is already available (1), it goes straight to the payment-method screen; otherwise it
     * opens the details screen.
     */
    @Override
    public void onSanctionStatusComplete() {
        if (customer.getIsSenderAddInfoRequired() == 0 || customer.getIsSenderAddInfoAvailable() == 1) {
            onSenderAdditionalInfoCompleted();
        } else {
            view.startCompleteYourDetailsActivity();
        }
    }

    @Override
    public void onSelectReasonViewClicked() {
        view.showRemittancePurposesDialog();
    }

    /**
     * Changing the recipient is only offered for a new transfer whose amounts are known. The
     * add-recipient screen gets the sending country id, the paying country and the USD pay amount
     * rounded by Tools.round.
     */
    @Override
    public void onSelectRecipientViewClicked() {
        if (!view.isRecentTransfer() && !Tools.empty(cfr)) {
            view.startAddRecipientActivity(sendingCountryConfig.getCountryId(), payingCountry, Tools.round(cfr.getPayAmountUSD()));
        }
    }

    /**
     * Passes every value collected so far. The four blocklist flags and the receiver result come
     * from the chain started by setSelectedRecipient, and the sender result from the chain started
     * by getCustomerByUserId.
     */
    @Override
    public void onSenderAdditionalInfoCompleted() {
        view.startSelectPaymentMethodActivity(payingCountry, sendingCurrency, receivingCurrency, selectedRecipient, selectedRemittancePurpose, isSenderSanctioned, isReceiverSanctioned, rSanctionedCheckResult, sSanctionedCheckResult, cfr, rMobileBlackListed, rNameBlackListed, rNameMobileBlackListed, rNameCountryBlackListed);
    }

    /**
     * Branches on OrmMigrationStateId: 1 loads the terms page, 2 opens ID verification, and null
     * or any other value continues with onSanctionStatusComplete. It reads the customer field set
     * by getCustomerByUserId.
     */
    @Override
    public void onSenderCustomerSanctionedStatusFetched() {
        if (customer.getOrmMigrationStateId() != null) {
            if (customer.getOrmMigrationStateId() == 1) {
                getWebPageContents();
            } else if (customer.getOrmMigrationStateId() == 2) {
                view.startIdVerificationActivity();
            } else {
                onSanctionStatusComplete();
            }
        } else {
            onSanctionStatusComplete();
        }
    }

    @Override
    public void onTotalToPayViewClicked() {
        view.showServiceFeeDialog();
    }

    /**
     * Loads all inputs from the view. The recent-transfer path takes recipient and countries from
     * the transfer; the other path reads them from the view one by one. Currencies and
     * rExchangeRate are set before the amounts response because setCalculateAmountAndFeesResponse
     * reads them.
     */
    @Override
    public void onViewAttached() {
        view.changeTitle(R.string.select_recipient);

        if (view.isRecentTransfer()) {
            setRecentTransfer(view.getRecentTransfer());
        } else {
            setSelectedRecipient(view.getRecipient());
            setSendingCountryConfig(view.getSendingCountryConfig());
            setPayingCountry(view.getPayingCountry());
        }
        setSendingCurrency(view.getSendingCurrency());
        setReceivingCurrency(view.getReceivingCurrency());

        AdditionalRemitSubTypeLabels additionalRemitSubTypeLabels = view.getAdditionalRemitSubTypeLabels();
        // Subtype ids 13 and 19 take their rates from the additional labels, and only this path
        // reads a promotion rate.
        if (additionalRemitSubTypeLabels != null &&
                (additionalRemitSubTypeLabels.getRemittanceSubTypeId() == 13 || additionalRemitSubTypeLabels.getRemittanceSubTypeId() == 19)) {
            rExchangeRate = additionalRemitSubTypeLabels.getExchangeRateUsd();
            exchangeRatePromo = additionalRemitSubTypeLabels.getExchangeRatePromotion();
        } else {
            rExchangeRate = receivingCurrency.getExchangeRateUsd();
        }
        setCalculateAmountAndFeesResponse(view.getCalculateAmountAndFeesResponse());
    }

    /**
     * Disposing the composite cancels pending requests. RxJava also disposes anything added to it
     * afterwards immediately, so this presenter cannot start new requests after detaching.
     */
    @Override
    public void onViewDetached() {
        if (!Tools.empty(disposables)) {
            disposables.dispose();
        }
    }

    /**
     * Shows the amounts and prepares the fee dialog. The displayed rate is rExchangeRate divided
     * by the sending currency's USD rate, printed with at most five decimals: 2.0 / 3.0 gives
     * "0.66667", and a null rExchangeRate gives "0". An empty promotion rate is passed as null,
     * and an empty tax as an empty string.
     */
    @Override
    public void setCalculateAmountAndFeesResponse(CalculateAmountAndFeesResponse calculateAmountAndFeesResponse) {
        cfr = calculateAmountAndFeesResponse;
        // Storing before the check means an empty response also clears the previous one.
        if (Tools.empty(cfr)) {
            return;
        }
        view.changeYouSendAmount(Tools.round(cfr.getSendAmountLocalCurrency()));
        view.changeTheyReceiveAmount(Tools.round(cfr.getPayAmountLocalCurrency()));
        view.changeTotalToPayAmount(sendingCurrency.getCurrencyCode() + " " + Tools.round(cfr.getTotalAmountLocalCurrency()));
        NumberFormat format = new DecimalFormat("#.#####");
        view.initServiceFeeDialog(
                sendingCurrency.getCurrencyCode(),
                receivingCurrency.getCurrencyCode(),
                Tools.round(cfr.getSendAmountLocalCurrency()),
                Tools.round(cfr.getPayAmountLocalCurrency()),
                Tools.round(cfr.getServiceFeeLocalCurrency()),
                Tools.round(cfr.getTotalAmountLocalCurrency()),
                format.format((rExchangeRate == null ? 0.0 : rExchangeRate) / sendingCurrency.getExchangeRateUsd()),
                Tools.empty(exchangeRatePromo) ? null : Tools.round(exchangeRatePromo),
                null,
                Tools.empty(cfr.getTaxAmountLocalCurrency()) ? "" : Tools.round(cfr.getTaxAmountLocalCurrency())
        );
    }

    /**
     * Stores the country even when empty so later reads see it. Only a present country updates the
     * flag and the receiving-method label, which comes from its selected subtype.
     */
    @Override
    public void setPayingCountry(PayingCountry payingCountry) {
        this.payingCountry = payingCountry;
        if (Tools.empty(payingCountry)) {
            return;
        }
        view.changeTheyReceiveCountryFlag(payingCountry.getFlagUrl(), payingCountry.getCountryName());
        view.changeReceivingMethod(payingCountry.getSelectedRemittanceSubType().getRemittanceSubTypeLabel());
    }

    @Override
    public void setReceivingCurrency(Currency receivingCurrency) {
        this.receivingCurrency = receivingCurrency;
        if (Tools.empty(receivingCurrency)) {
            return;
        }
        view.changeTheyReceiveCurrencyName(receivingCurrency.getCurrencyCode());
    }

    /**
     * The field is assigned first because selecting the recipient can start getRemittancePurposes,
     * whose reply reads recentTransfer.
     */
    @Override
    public void setRecentTransfer(RecentTransfer recentTransfer) {
        this.recentTransfer = recentTransfer;
        setSendingCountryConfig(recentTransfer.getSendingCountryConfig());
        setPayingCountry(recentTransfer.getPayingCountry());
        setSelectedRecipient(recentTransfer.getTransactionDetail().getReceiverId());
    }

    /**
     * Each new recipient restarts the blocklist chain at pass 0 with all four flags cleared. The
     * reason step is opened, and reasons fetched, only while no reason is picked, so changing
     * recipient keeps the chosen reason.
     */
    @Override
    public void setSelectedRecipient(Recipient recipient) {
        this.selectedRecipient = recipient;
        if (recipient == null) {
            return;
        }
        view.changeSelectRecipientView(Tools.capitalize(recipient.getReceiverName()), recipient.getReceiverMobile());
        blockListCall = 0;
        rMobileBlackListed = rNameBlackListed = rNameMobileBlackListed = rNameCountryBlackListed = false;
        getReceiverCustomerBlockedList();

        if (Tools.empty(selectedRemittancePurpose)) {
            view.changeTitle(R.string.select_reason);
            view.showSelectReason();
            getRemittancePurposes();
        }
    }

    /**
     * Takes the position chosen in the reasons dialog, which matches an index in
     * remittancePurposes because the titles were built in the same order. It does nothing before
     * the list has loaded.
     */
    @Override
    public void setSelectedRemittancePurpose(int selectedRemittancePurpose) {
        if (Tools.emptyList(remittancePurposes)) {
            return;
        }
        setSelectedRemittancePurpose(remittancePurposes.get(selectedRemittancePurpose));
    }

    /**
     * Expects a non-null purpose, since its description is read at once; choosing one moves the
     * screen to the agree step.
     */
    @Override
    public void setSelectedRemittancePurpose(RemittancePurpose selectedRemittancePurpose) {
        this.selectedRemittancePurpose = selectedRemittancePurpose;
        view.changeSelectReasonView(selectedRemittancePurpose.getDescription());
        view.changeTitle(R.string.agree_and_pay);
        view.showAgreeButton();
    }

    /**
     * Matches on purpose id and takes the first match; an unknown id leaves the current selection
     * unchanged.
     */
    @Override
    public void setSelectedRemittancePurposeById(int remittancePurposeId) {
        if (Tools.emptyList(remittancePurposes)) {
            return;
        }
        for (RemittancePurpose purpose : remittancePurposes) {
            if (purpose.getRemittancePurposeId() == remittancePurposeId) {
                setSelectedRemittancePurpose(purpose);
                return;
            }
        }
    }

    /**
     * Reloads the customer from preferences into the field, then selects the first saved recipient
     * whose receiverId matches. No stored customer, no stored recipients or no match does nothing.
     */
    @Override
    public void setSelectedRecipient(int recipientId) {
        customer = accessPreferences.getCustomer();

        if (Tools.empty(customer) || Tools.emptyList(customer.getRecipients())) {
            return;
        }

        Iterator<Recipient> iterator = customer.getRecipients().iterator();
        while (iterator.hasNext()) {
            Recipient recipient = iterator.next();
            if (recipient.getReceiverId() == recipientId) {
                setSelectedRecipient(recipient);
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
        view.changeYouSendCountryFlag(sendingCountryConfig.getFlagUrl(), sendingCountryConfig.getCountryName());

    }

    @Override
    public void setSendingCurrency(Currency sendingCurrency) {
        this.sendingCurrency = sendingCurrency;
        if (Tools.empty(sendingCurrency)) {
            return;
        }
        view.changeYouSendCurrencyName(sendingCurrency.getCurrencyCode());
    }

    /**
     * Empty content or empty page text counts as a failed fetch. The page text's bytes, in the
     * platform default charset, are Base64-encoded without padding before being handed to the
     * terms dialog.
     */
    @Override
    public void setWebPageContent(WebPageContent content) {
        if (Tools.empty(content) || Tools.empty(content.getPageContent())) {
            view.showError(R.string.error_fetch_web_page_contents);
            return;
        }
        view.showTermsDialog(Base64.encodeToString(content.getPageContent().getBytes(), Base64.NO_PADDING));
    }

    /**
     * Asks the server to migrate the user and logs out when the first result reports
     * IsOrmUserMigrated 1. An empty result list ends silently with no message.
     */
    @Override
    public void startMigrateOrmUser() {
        disposables.add(apiService.startMigrateOrmUser(new Request<SystemId>(new SystemId())).subscribeOn(Schedulers.io()).observeOn(MainThreadScheduler.mainThread()).subscribeWith(new io.reactivex.observers.DisposableSingleObserver<Response<MigrateOrmUserResponse>>() {
            @Override
            protected void onStart() {
                super.onStart();
                view.showProgressBar();
            }

            @Override
            public void onSuccess(Response<MigrateOrmUserResponse> value) {
                view.hideProgressBar();
                if (value.hasError()) {
                    view.showError(value.getErrorMessage());
                    return;
                }
                if (Tools.emptyList(value.getPayload().getResult())) {
                    return;
                }

                if (value.getPayload().getResult().get(0).getIsOrmUserMigrated() == 1) {
                    logout();
                }
            }

            @Override
            public void onError(Throwable e) {
                view.hideProgressBar();
                view.showError(R.string.countries_api_failed);
            }
        }));
    }
}
