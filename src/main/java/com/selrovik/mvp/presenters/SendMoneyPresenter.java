/*
 * Drives the send-money screen: it loads the customer and promotional banners, builds a short list
 * of recent transfers, and walks a selected recent transfer through a chain of server lookups
 * before asking the view to open the next screen. Most requests go through the encrypted service,
 * with bodies encrypted and payloads decrypted using the key from the preferences, while the
 * banner page comes from the plain assets service. Every subscription is added to one composite
 * disposable, which is disposed when the view detaches. The recent-transfer steps share the
 * recentTransfer field, so onRecentTransferClicked has to run before the country, config and
 * remittance-type steps that read it.
 */
package com.selrovik.mvp.presenters;

import io.reactivex.schedulers.Schedulers;
import preferences.AccessPreferences;

import com.selrovik.api.models.Banner;
import com.selrovik.api.models.Country;
import com.selrovik.selrovik_dev_api.models.Currency;
import com.selrovik.api.models.Customer;
import com.selrovik.api.models.PayingCountry;
import com.selrovik.api.models.RecentTransfer;
import com.selrovik.api.models.RecentTransfersRequest;
import com.selrovik.api.models.RemittanceSubType;
import com.selrovik.api.models.RemittanceType;
import com.selrovik.api.models.RemittanceTypeRequest;
import com.selrovik.api.models.SendingCountryConfig;
import com.selrovik.api.models.SendingCountryConfigRequest;
import com.selrovik.api.models.SystemId;
import com.selrovik.api.models.TransactionDetail;
import com.selrovik.api.models.UserId;
import com.selrovik.api.models.WebPage;
import com.selrovik.api.models.WebPageContent;
import com.selrovik.api.models.base.EncryptedRequest;
import com.selrovik.api.models.base.Request;
import com.selrovik.api.models.base.SimpleResponse;
import com.selrovik.api.services.ApiService;
import com.selrovik.api.services.ApiServiceEncrypted;
import com.selrovik.application.AppMain;
import com.selrovik.mvp.contracts.SendMoneyContract;
import com.selrovik.remit.R;

import io.reactivex.observers.DisposableSingleObserver;

import java.util.ArrayList;

import io.reactivex.Single;

import static com.selrovik.utils.Tools.decryptArrayObject;
import static com.selrovik.utils.Tools.decryptObject;
import static com.selrovik.utils.Tools.empty;
import static com.selrovik.utils.Tools.emptyList;
import static com.selrovik.utils.Tools.encryptObject;

public class SendMoneyPresenter implements SendMoneyContract.Presenter {

    /**
     * Receives every result and error; each request observes on the Android main thread, so all
     * these calls reach it there.
     */
    private final SendMoneyContract.View view;
    /**
     * Supplies the user id, the accessing country id, the encryption key and the saved customer,
     * and stores the customer payload.
     */
    private final AccessPreferences ap;
    private final ApiService apiService;
    private final ApiServiceEncrypted encryptedApiService;
    /**
     * Null until onRecentTransferClicked sets it; the later steps fill in its sending country and
     * read its config and transaction detail, so they expect it to be set.
     */
    private RecentTransfer recentTransfer;
    /**
     * Collects every live subscription so onViewDetached can cancel them together.
     */
    private final io.reactivex.disposables.CompositeDisposable disposables;


    // CONSTRUCTOR ********************************************************************************************************************************************************************

    public SendMoneyPresenter(SendMoneyContract.View view, AccessPreferences ap) {
        this.view = view;
        this.ap = ap;

        // The plain service serves only the banner page; the encrypted service handles the
        // customer, country, config, remittance-type and transaction calls.
        apiService = AppMain.getApiClient().connectAssetsServer().create(ApiService.class);
        encryptedApiService = AppMain.getApiClient().connectApi().create(ApiServiceEncrypted.class);

        disposables = new io.reactivex.disposables.CompositeDisposable();
    }


    // METHODS ************************************************************************************************************************************************************************

    @Override
    public void onViewAttached() {
        // Both loads start together on attach; they are independent and can finish in either
        // order.
        getCustomerByUserId();
        getORMTransactions();
    }

    @Override
    public void onViewDetached() {
        // Disposing cancels any request still in flight, so no callback reaches the detached view.
        if ( !empty(disposables) ) disposables.dispose();
    }

    /**
     * Starts the new-recipient flow: countries are fetched, then decryptSendingCountriesPayload
     * opens the config screen for the accessing country.
     */
    @Override
    public void onSendToNewRecipientClicked() {
        view.shirnkSendToNewRecipientBtn();
        getSendingCountries();
    }

    /**
     * Step one of the recent-transfer chain, followed by getSendingCountryForRecentTransfer,
     * fetchSendingCountryConfigEncrypted, decryptSendingCountryPayload and
     * getPayingCountryRemittanceTypes.
     */
    @Override
    public void onRecentTransferClicked(RecentTransfer recentTransfer) {
        // Stored first because each later step of the chain reads this field instead of receiving
        // the transfer as a parameter.
        this.recentTransfer = recentTransfer;
        getSendingCountryForRecentTransfer(ap.getCountryId());  // currently accessing country SysId
    }

    /**
     * Only forwards the country to the view; the new-recipient flow and every fallback path of the
     * recent-transfer chain end here.
     */
    @Override
    public void setSendingCountry(Country sendingCountry) {
        view.startSelectSendingCountryConfigActivity(sendingCountry);
    }

    /**
     * Requests the customer for the stored user id, saves it and then loads the banners. The user
     * id is wrapped in a UserId model and encrypted; an empty result means encryption failed, so
     * an error is shown and no request is sent.
     */
    @Override
    public void getCustomerByUserId() {
        // encrypt request model
        UserId userId = new UserId();
        userId.setUserId(String.valueOf(ap.getUserId()));
        String encryptedUserId = encryptObject(ap.getEncryptionKey(), UserId.class, userId);
        if ( empty(encryptedUserId) ) {
            view.showError(R.string.get_customer_api_failed);
            return;
        }
        disposables.add(encryptedApiService.getCustomerByUserId(new EncryptedRequest(encryptedUserId))
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<SimpleResponse>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onSuccess(SimpleResponse response) {
                        // A server-side error arrives as a successful response, so it is checked
                        // before decrypting and its own message is shown.
                        if ( response.hasError() ) {
                            view.showError(response.getErrorMessage());
                            return;
                        }

                        // decrypt response
                        Customer customer = decryptObject(ap.getEncryptionKey(), Customer.class, response.getPayload());
                        // An empty result means the payload did not decrypt into a customer, so
                        // nothing is saved.
                        if ( empty(customer) ) {
                            view.showError(R.string.get_customer_api_failed);
                            return;
                        }
                        // The still-encrypted payload string is what gets saved; the view then
                        // gets the customer as read back from the preferences, not the local
                        // decrypted object.
                        ap.saveCustomer(response.getPayload());  // save customer
                        view.setCustomer(ap.getCustomer());  // set saved user

                        // Banners are loaded only after the customer is saved, because
                        // setWebPageContent reads the saved customer to filter them.
                        getWebPageContents();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showError(R.string.get_customer_api_failed);
                    }
                })
        );

    }

    /**
     * Loads the sending country config and the user's recent transactions together and shows up to
     * five recent transfers built from both by buildRecentTransfers.
     */
    @Override
    public void getORMTransactions() {
        // observable 1
        SendingCountryConfigRequest sendingCountryRequest = new SendingCountryConfigRequest();
        sendingCountryRequest.setsCountryId(ap.getCountryId());  // currently accessing country SysId
        Single<SimpleResponse> sendingCountryObservable = encryptedApiService.getSendingCountryConfig(new Request<>(sendingCountryRequest))
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());

        // observable 2
        RecentTransfersRequest recentTransfersRequest = new RecentTransfersRequest();
        recentTransfersRequest.setUserId(String.valueOf(ap.getUserId()));
        recentTransfersRequest.setNumberOfDays("180");  // number of days to check for transactions
        String encryptedBody = encryptObject(ap.getEncryptionKey(), RecentTransfersRequest.class, recentTransfersRequest);
        // Checked before anything is subscribed, so on failure neither request is made and only a
        // message is shown.
        if ( empty(encryptedBody) ) {
            view.showMessage(R.string.error_recent_recipients_list);
            return;
        }
        Single<SimpleResponse> orm = encryptedApiService.getORMTransactions(new EncryptedRequest(encryptedBody))
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());

        // zip emits only once both responses have arrived; an error from either one goes to
        // onError and the other result is dropped.
        Single<ArrayList<RecentTransfer>> resultObservable =
                Single.zip(sendingCountryObservable, orm,
                        (sendingCountry, ormTransactions) -> buildRecentTransfers(sendingCountry, ormTransactions)
                );

        disposables.add(resultObservable.subscribeWith(new DisposableSingleObserver<ArrayList<RecentTransfer>>() {
            @Override
            protected void onStart() {
                super.onStart();
                // The progress bar is shown on subscription and hidden again on both success and
                // error.
                view.showProgressBar();
            }

            @Override
            public void onSuccess(ArrayList<RecentTransfer> recentTransfers) {
                view.hideProgressBar();
                // An empty list shows the tag line instead. Otherwise at most five entries are
                // shown: with 8 transfers, subList(0, 5) is copied into a new list of 5; with 3,
                // the list is passed on unchanged.
                if ( emptyList(recentTransfers) ) {
                    view.showTagLineSection();
                    return;
                }
                // filter only first 5 values
                ArrayList<RecentTransfer> values = recentTransfers.size() > 5 ?
                        new ArrayList<>(recentTransfers.subList(0, 5)) : recentTransfers;
                view.hideTagLineSection();
                view.showRecentlyTransferTextView();
                view.showRecyclerView(values);
            }

            @Override
            public void onError(Throwable e) {
                view.hideProgressBar();
                view.showMessage(R.string.error_recent_recipients_list);
            }
        }));
    }

    // combines the sending country config and the ORM transactions into recent transfers,
    // keeping only the last transaction per receiver, remittance type and sub type
    private ArrayList<RecentTransfer> buildRecentTransfers(SimpleResponse sendingCountryResponse,
            SimpleResponse ormResponse) throws Exception {
        // Both responses must be free of errors; otherwise a message is shown and null is returned
        // instead of a list.
        if ( !sendingCountryResponse.hasError() && !ormResponse.hasError() ) {
            SendingCountryConfig config = decryptObject(ap.getEncryptionKey(), SendingCountryConfig.class,
                    sendingCountryResponse.getPayload());
            ArrayList<TransactionDetail> transactions = decryptArrayObject(ap.getEncryptionKey(),
                    TransactionDetail.class, ormResponse.getPayload());
            ArrayList<TransactionDetail> duplicates = new ArrayList<>();
            // Pairwise scan: each entry is compared with every entry after it, and a later entry
            // with the same receiver id, remittance type id and sub type id is collected, so the
            // first entry in list order survives. Example: [A(r1,t1,s1), B(r1,t1,s1), C(r2,t1,s1)]
            // collects B while A is current, nothing for B or C, leaving [A, C].
            int i = 0;
            while ( i < transactions.size() ) {
                TransactionDetail detail = transactions.get(i);
                // i is advanced before the inner loop so j starts at the entry right after detail.
                i++;
                for ( int j = i; j < transactions.size(); j++ ) {
                    TransactionDetail other = transactions.get(j);
                    if ( detail.getReceiverId() == other.getReceiverId()
                            && detail.getRemittanceTypeId() == other.getRemittanceTypeId()
                            && detail.getRemittanceSubTypeId() == other.getRemittanceSubTypeId() ) {
                        duplicates.add(other);
                    }
                }
            }
            // removeAll drops every element equal to a collected one; an entry collected more than
            // once, such as a third match seen from both earlier entries, is simply removed.
            transactions.removeAll(duplicates);
            ArrayList<RecentTransfer> recentTransfers = new ArrayList<>();
            for ( TransactionDetail detail : transactions ) {
                RecentTransfer transfer = new RecentTransfer();
                transfer.setTransactionDetail(detail);
                // Without a config the transfer keeps only its transaction detail, with no
                // country, config or currencies set.
                if ( !empty(config) ) {
                    // The loop does not break, so if several paying countries share the receiver's
                    // country id, the last match wins.
                    for ( Country country : config.getPayingCountries() ) {
                        if ( detail.getReceiverCountryId() == country.getCountryId() ) {
                            transfer.setReceiverCountry(country);
                            // Each matching transfer gets its own clone, narrowed to its paying
                            // country with the paying-country list set to null; setting these
                            // fields on the clone leaves the shared config as it was for the next
                            // transfer.
                            SendingCountryConfig transferConfig = (SendingCountryConfig) config.clone();
                            transferConfig.setSelectedPayingCountry(country);
                            transferConfig.setPayingCountries(null);
                            transfer.setSendingCountryConfig(transferConfig);
                        }
                    }
                    // Both currency codes are compared with each configured currency; a code that
                    // matches none leaves that currency unset.
                    for ( Currency currency : config.getCurrencies() ) {
                        if ( detail.getPayingCurrencyCode().equals(currency.getCurrencyCode()) ) {
                            transfer.setPayingCurrency(currency);
                        }
                        if ( detail.getSendingCurrencyCode().equals(currency.getCurrencyCode()) ) {
                            transfer.setSendingCurrency(currency);
                        }
                    }
                }
                recentTransfers.add(transfer);
            }
            return recentTransfers;
        }
        view.showMessage(R.string.error_recent_recipients_list);
        return null;
    }

    /**
     * Step three of the recent-transfer chain: fetches the current config for the sending country
     * set in step two and hands its payload to decryptSendingCountryPayload. The request model is
     * wrapped in Request here rather than encrypted into an EncryptedRequest.
     */
    @Override
    public void fetchSendingCountryConfigEncrypted() {
        SendingCountryConfigRequest scc = new SendingCountryConfigRequest();
        scc.setsCountryId(recentTransfer.getSendingCountry().getCountryId());
        disposables.add(encryptedApiService.getSendingCountryConfig(new Request<>(scc))
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<SimpleResponse>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        view.showProgressBar();
                    }

                    @Override
                    public void onSuccess(SimpleResponse response) {
                        view.hideProgressBar();
                        // check for response error
                        if ( response.hasError() ) {
                            view.showError(response.getErrorMessage());
                            return;
                        }

                        decryptSendingCountryPayload(response.getPayload());
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideProgressBar();
                    }
                })
        );
    }

    /**
     * Opens the config screen for the country whose id equals the accessing country id; if no
     * country matches, nothing happens.
     */
    @Override
    public void decryptSendingCountriesPayload(String payload) {
        // decrypt countries response
        ArrayList<Country> countries = decryptArrayObject(ap.getEncryptionKey(), Country.class, payload);
        for ( Country country : countries ) {
            if ( ap.getCountryId() == country.getCountryId() ) {
                setSendingCountry(country); // call start activity
                break;
            }
        }
    }

    /**
     * Decides whether the recent transfer can go on as it was: the fresh config must still offer
     * the paying country selected in the transfer's stored config. A missing config, an empty
     * paying-country list or a transfer without a stored config falls back to setSendingCountry.
     * Example: stored paying country id 12 with fresh ids [7, 12] goes on to the remittance-type
     * check; with [7, 9] it falls back.
     */
    @Override
    public void decryptSendingCountryPayload(String payload) {
        // decrypt payload response
        SendingCountryConfig currentSendingCountryConfig = decryptObject(ap.getEncryptionKey(), SendingCountryConfig.class, payload);

        if ( empty(currentSendingCountryConfig) || emptyList(currentSendingCountryConfig.getPayingCountries())
                || empty(recentTransfer.getSendingCountryConfig()) ) {
            setSendingCountry(recentTransfer.getSendingCountry());
            return;
        }
        // check if still same country
        boolean isSame = false;
        for ( Country pc : currentSendingCountryConfig.getPayingCountries() ) {
            if ( pc.getCountryId() ==
                    recentTransfer.getSendingCountryConfig().getSelectedPayingCountry().getCountryId() ) {
                isSame = true;
                break;
            }
        }
        if ( isSame ) {
            // fetch paying country remittance types
            getPayingCountryRemittanceTypes();
        } else setSendingCountry(recentTransfer.getSendingCountry());
    }

    /**
     * Final step: requests the remittance types for the sending and selected paying country pair,
     * then checks whether the transfer's type and sub type are still offered. It reads the
     * selected paying country from the transfer's stored config, so that config must be set.
     */
    @Override
    public void getPayingCountryRemittanceTypes() {
        RemittanceTypeRequest remittanceTypeRequest = new RemittanceTypeRequest();
        // Without a sending country the sending id is left unset in the request.
        if ( recentTransfer.getSendingCountry() != null )
            remittanceTypeRequest.setsCountryId(recentTransfer.getSendingCountry().getCountryId());
        remittanceTypeRequest.setpCountryId(recentTransfer.getSendingCountryConfig().getSelectedPayingCountry().getCountryId());  // sends sending and paying country sysIds to get the respected remittance types
        disposables.add(encryptedApiService.getPayingCountryRemittanceTypes(new Request<>(remittanceTypeRequest))
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<SimpleResponse>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        view.showProgressBar();
                    }

                    @Override
                    public void onSuccess(SimpleResponse response) {
                        view.hideProgressBar();
                        if ( response.hasError() ) {
                            view.showError(response.getErrorMessage());
                            return;
                        }

                        // decrypt response
                        PayingCountry payingCountry = decryptObject(ap.getEncryptionKey(), PayingCountry.class, response.getPayload());
                        // An empty result means the payload did not decrypt into a paying country.
                        if ( empty(payingCountry) ) {
                            view.showError(R.string.remittance_types_error);
                            return;
                        }
                        if ( emptyList(payingCountry.getRemittanceTypes()) ) {
                            view.showError(R.string.remittance_types_empty);
                            return;
                        }
                        // When both the type id and sub type id match, the screen opens with the
                        // whole recent transfer and true; otherwise, including a matching type
                        // with no matching sub type, it opens with only the sending country and
                        // config so the type is chosen again.
                        for ( RemittanceType remittanceType : payingCountry.getRemittanceTypes() ) {
                            if ( recentTransfer.getTransactionDetail().getRemittanceTypeId()
                                    == remittanceType.getRemittanceTypeId() ) {
                                for ( RemittanceSubType remittanceSubType : remittanceType.getRemittanceSubTypes() ) {
                                    if ( recentTransfer.getTransactionDetail().getRemittanceSubTypeId()
                                            == remittanceSubType.getRemittanceSubTypeId() ) {
                                        view.startSelectRemittanceTypeActivity(recentTransfer, true);
                                        return;
                                    }
                                }
                            }
                        }
                        view.startSelectRemittanceTypeActivity(recentTransfer.getSendingCountry(),
                                recentTransfer.getSendingCountryConfig());
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideProgressBar();
                        view.showError(R.string.remittance_types_error);
                    }
                })
        );
    }

    /**
     * Fetches the sending-country list for the new-recipient flow and passes the payload to
     * decryptSendingCountriesPayload.
     */
    @Override
    public void getSendingCountries() {
        disposables.add(encryptedApiService.getSendingCountries(new Request<>(new SystemId()))
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<SimpleResponse>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        view.showProgressBar();
                    }

                    @Override
                    public void onSuccess(SimpleResponse response) {
                        view.hideProgressBar();

                        // check for response error
                        if ( response.hasError() ) {
                            view.showError(response.getErrorMessage());
                            return;
                        }
                        decryptSendingCountriesPayload(response.getPayload());
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideProgressBar();
                        view.showError(R.string.countries_api_failed);
                    }
                }));
    }

    /**
     * Step two of the recent-transfer chain: fetches the same country list, stores the country
     * with the given id on the recent transfer and then fetches its config. If no country matches,
     * the chain stops with no message.
     */
    @Override
    public void getSendingCountryForRecentTransfer(int countrySysId) {
        disposables.add(encryptedApiService.getSendingCountries(new Request<>(new SystemId()))
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<SimpleResponse>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        view.showProgressBar();
                    }

                    @Override
                    public void onSuccess(SimpleResponse response) {
                        view.hideProgressBar();

                        // check for response error
                        if ( response.hasError() ) {
                            view.showError(response.getErrorMessage());
                            return;
                        }

                        // decrypt countries response
                        ArrayList<Country> countries = decryptArrayObject(ap.getEncryptionKey(), Country.class, response.getPayload());

                        // The break keeps only the first matching country, so the config is
                        // fetched once.
                        for ( Country country : countries ) {
                            if ( countrySysId == country.getCountryId() ) {
                                recentTransfer.setSendingCountry(country);
                                fetchSendingCountryConfigEncrypted();
                                break;
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideProgressBar();
                        view.showError(R.string.countries_api_failed);
                    }
                }));
    }

    /**
     * Loads the banner page from the plain service and picks the content for the accessing
     * country. Errors are ignored, which leaves the screen without banners.
     */
    @Override
    public void getWebPageContents() {
        String webPageName = "mobilebanners";
        disposables.add(apiService
                .getWebPageContents(webPageName)
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<WebPage>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onSuccess(WebPage webPage) {
                        // A page without contents shows no banners.
                        if ( emptyList(webPage.getContents()) ) return;

                        WebPageContent webPageContent = null;
                        for ( WebPageContent content : webPage.getContents() ) {
                            // An exact country match is used at once. Content with sending country
                            // id 0 is kept as a fallback, the last such entry winning, unless the
                            // accessing country id is 244 or 245. Example: contents [X(0), Y(5)]
                            // give Y for country 5, X for country 7 and nothing for country 244.
                            if ( content.getSendingCountryId() == ap.getCountryId() ) {  // compare web content banner country id with current user's sending country id
                                setWebPageContent(content);
                                return;
                            } else if ( ap.getCountryId() != 244 && ap.getCountryId() != 245 && content.getSendingCountryId() == 0 ) {
                                // remember the content with country sysId 0 as fallback
                                webPageContent = content;
                            }
                        }

                        // no content for the user's country, use the content with country sysId 0 if any
                        if ( webPageContent != null ) setWebPageContent(webPageContent);

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }));
    }

    /**
     * Filters the content's banners to the enabled ones and shows them if any remain. A banner
     * whose image link equals walletTab, ignoring case, is kept only when the saved customer's
     * getUserCanSeeBankingTab value is not empty, so the customer must already be saved; every
     * other enabled banner is kept.
     */
    @Override
    public void setWebPageContent(WebPageContent content) {
        if ( emptyList(content.getBanners()) ) return;
        // show only banners which the customer is allowed to access

        ArrayList<Banner> banners = new ArrayList<>();
        for ( Banner banner : content.getBanners() ) {
            // filter banners
            if ( banner.getEnable() ) {
                if ( banner.getImageLink().equalsIgnoreCase("walletTab") ) {
                    if ( !empty(ap.getCustomer().getUserCanSeeBankingTab()) ) {
                        banners.add(banner);
                    }
                } else banners.add(banner);
            }
        }

        // When filtering leaves nothing, showBanners is not called.
        if ( emptyList(banners) ) return;

        view.showBanners(banners);
    }

}
