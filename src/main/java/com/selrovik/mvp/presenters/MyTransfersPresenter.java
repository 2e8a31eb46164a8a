/*
 * Lists the user's past transfers over a chosen day window and lets the view open receipts, help
 * and a filter dialog. Each fetch sends two encrypted-service requests, one for the
 * sending-country config and one for the transaction list, and zips them. The list is emitted only
 * after both answer and each transaction has been matched to its paying country. The day window
 * lives in numberOfDays: onViewAttached sets it to the current month's length and computes allDays
 * from the account creation date. setSelectedFilterOption changes the window before refetching,
 * swipe refresh repeats the fetch with the current window, and all subscriptions go into one
 * composite disposed on detach.
 */
package com.selrovik.mvp.presenters;

import io.reactivex.schedulers.Schedulers;
import preferences.AccessPreferences;

import com.selrovik.api.models.Country;
import com.selrovik.api.models.Customer;
import com.selrovik.api.models.RecentTransfersRequest;
import com.selrovik.api.models.SendingCountryConfig;
import com.selrovik.api.models.SendingCountryConfigRequest;
import com.selrovik.api.models.TransactionDetail;
import com.selrovik.api.models.base.EncryptedRequest;
import com.selrovik.api.models.base.Request;
import com.selrovik.api.models.base.SimpleResponse;
import com.selrovik.api.services.ApiServiceEncrypted;
import com.selrovik.application.AppMain;
import com.selrovik.mvp.contracts.MyTransfersContract;
import com.selrovik.remit.R;
import com.selrovik.utils.Tools;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import io.reactivex.Single;

import io.reactivex.disposables.CompositeDisposable;

public class MyTransfersPresenter implements MyTransfersContract.Presenter {
    
    private final MyTransfersContract.View view;
    private final AccessPreferences accessPreferences;
    private final ApiServiceEncrypted apiServiceEncrypted;
    private final CompositeDisposable compositeDisposable;
    /**
     * Length of the month current at construction, between 28 and 31; it is what the "Last 30
     * days" option actually sends, for example "31" in a 31-day month.
     */
    private final int monthMaxDays;
    /**
     * Labels shown in the filter dialog; setSelectedFilterOption switches on these exact strings,
     * so a label changed here without its case falls to the default branch.
     */
    private final ArrayList<String> filterOptions = new ArrayList<>(3);
    /**
     * Captured once, so the elapsed-time sum in onViewAttached measures from construction time,
     * not from the moment of attach.
     */
    private final Calendar calendar;
    /**
     * Sent by "All transfers"; it keeps this starting value whenever the customer or its creation
     * date is missing.
     */
    private long allDays = 5555L;
    /**
     * Day window sent with the transfers request as a string; while null, the request carries no
     * day count.
     */
    private String numberOfDays;
    
    public MyTransfersPresenter(MyTransfersContract.View view, AccessPreferences accessPreferences) {
        
        this.view = view;
        this.accessPreferences = accessPreferences;
        this.apiServiceEncrypted = (ApiServiceEncrypted) AppMain.getApiClient().connectApi().create(ApiServiceEncrypted.class);
        this.compositeDisposable = new CompositeDisposable();
        this.calendar = Calendar.getInstance();
        this.monthMaxDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        
        filterOptions.add("Last 30 days");
        filterOptions.add("Last six months");
        filterOptions.add("All transfers");
    }
    
    @Override
    public void fetchUserTransactions() {
        
        final SendingCountryConfigRequest sendingCountryRequest = new SendingCountryConfigRequest();
        // The config request uses the country id stored in preferences, not one read from the
        // customer.
        sendingCountryRequest.setsCountryId(accessPreferences.getCountryId());
        
        final Request<SendingCountryConfigRequest> request = new Request<>(sendingCountryRequest);
        final Single<SimpleResponse> sendingCountryConfigObservable = apiServiceEncrypted.getSendingCountryConfig(request)
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        
        RecentTransfersRequest recentTransfersRequest = new RecentTransfersRequest();
        recentTransfersRequest.setUserId(String.valueOf(accessPreferences.getUserId()));
        
        if (numberOfDays != null) {
            
            recentTransfersRequest.setNumberOfDays(numberOfDays);
        }
        
        String encryptedData = Tools.encryptObject(accessPreferences.getEncryptionKey(), RecentTransfersRequest.class, recentTransfersRequest);
        
        // On a null result the message is shown and neither request is subscribed, so nothing
        // reaches the server.
        if (encryptedData == null) {
            
            view.showMessage(R.string.fetch_transactions_list_failed);
        } else {
            
            EncryptedRequest encryptedRequest = new EncryptedRequest(encryptedData);
            
            final Single<SimpleResponse> transactionsListObservable = apiServiceEncrypted.getORMTransactions(encryptedRequest)
                    .subscribeOn(Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
            
            // Combines both responses and attaches the receiving country to each transaction
            Single<ArrayList<TransactionDetail>> observable = Single.zip(
                    sendingCountryConfigObservable,
                    transactionsListObservable,
                    (sendingCountryConfigResponse, transactionsListResponse) -> {
                        
                        // If either response reports an error, the message is shown here and an
                        // empty list is returned, so onSuccess then also shows the no-transactions
                        // message.
                        if (sendingCountryConfigResponse.hasError() || transactionsListResponse.hasError()) {
                            
                            view.showMessage(R.string.fetch_transactions_list_failed);
                        } else {
                            
                            SendingCountryConfig sendingCountryConfig =
                                    Tools.decryptObject(
                                            accessPreferences.getEncryptionKey(),
                                            SendingCountryConfig.class,
                                            sendingCountryConfigResponse.getPayload()
                                    );
                            
                            ArrayList<TransactionDetail> transactions =
                                    Tools.decryptArrayObject(
                                            accessPreferences.getEncryptionKey(),
                                            TransactionDetail.class,
                                            transactionsListResponse.getPayload()
                                    );
                            
                            // Without a decrypted config, the transactions are returned with no
                            // receiving country attached.
                            if (sendingCountryConfig != null) {
                                
                                for (TransactionDetail transactionDetail : transactions) {
                                    
                                    for (Country country : sendingCountryConfig.getPayingCountries()) {
                                        
                                        // There is no break, so if several paying countries share
                                        // an id, each is applied in turn and the last match in the
                                        // list is the one kept.
                                        if (transactionDetail.getReceiverCountryId() == country.getCountryId()) {
                                            
                                            transactionDetail.setReceivingCountry(country);
                                        }
                                    }
                                }
                            }
                            
                            return transactions;
                        }
                        
                        // Reached only when one of the responses reported an error.
                        return new ArrayList<>();
                    }
            );
            
            compositeDisposable.add(observable.subscribeWith(new io.reactivex.observers.DisposableSingleObserver<ArrayList<TransactionDetail>>() {
                
                @Override
                protected void onStart() {
                    super.onStart();
                    view.showProgressBar();
                }
                
                @Override
                public void onSuccess(ArrayList<TransactionDetail> transactions) {
                    
                    view.hideProgressBar();
                    
                    // An empty list from either the server or the error branch above ends in the
                    // no-transactions message.
                    if (Tools.emptyList(transactions)) {
                        
                        view.showMessage(R.string.no_transactions_found);
                    } else {
                        
                        view.showRecyclerView(transactions);
                    }
                }
                
                @Override
                public void onError(Throwable e) {
                    
                    view.hideProgressBar();
                    // A failure of either request, or an exception thrown inside the combining
                    // function, arrives here.
                    view.showMessage(R.string.error_recent_recipients_list);
                }
            }));
        }
    }
    
    @Override
    public void onFilterImageClicked() {
        
        // Index 0 is always passed as the preselected option, whatever filter was applied before.
        view.showTransactionsFilterDialog(filterOptions, 0);
    }
    
    @Override
    public void onHelpClicked() {
        
        view.startHelpActivity();
    }
    
    @Override
    public void onSwipeRefresh() {
        
        // Refetches with the current numberOfDays, so a filter chosen earlier stays in force.
        fetchUserTransactions();
    }
    
    @Override
    public void onTransactionClicked(TransactionDetail transactionDetail) {
        
        view.startTransactionReceiptActivity(transactionDetail);
    }
    
    @Override
    public void onViewAttached() {
        
        Customer customer = accessPreferences.getCustomer();
        
        if (customer != null && customer.getAccountCreatedDate() != null) {
            
            // Example: if the account was created 10 days and some hours before the calendar's
            // time, toDays truncates to 10 and allDays becomes 12, a window that reaches past the
            // creation date.
            long milliseconds = calendar.getTimeInMillis() -
                                customer.getAccountCreatedDate().getTime();
            
            allDays = TimeUnit.MILLISECONDS.toDays(milliseconds) + 1 + 1;
        }
        
        // Every attach resets the window to the month length, so a filter chosen before detaching
        // is not kept.
        setNumberOfDays(String.valueOf(monthMaxDays));
        fetchUserTransactions();
    }
    
    @Override
    public void onViewDetached() {
        
        if (compositeDisposable != null) {
            
            compositeDisposable.dispose();
        }
    }
    
    @Override
    public void setNumberOfDays(String numberOfDays) {
        
        this.numberOfDays = numberOfDays;
    }
    
    @Override
    public void setSelectedFilterOption(int position) {
        
        // position must be a valid index into filterOptions, 0 to 2, or get throws
        // IndexOutOfBoundsException; for example, position 1 sends "180".
        switch (filterOptions.get(position)) {
            case "Last 30 days":
                setNumberOfDays(String.valueOf(monthMaxDays));
                break;
            
            case "Last six months":
                setNumberOfDays("180");
                break;
            
            case "All transfers":
                setNumberOfDays(String.valueOf(allDays));
                break;
            
            // Reached only if a label in filterOptions has no matching case; it falls back to the
            // month length.
            default:
                setNumberOfDays(String.valueOf(monthMaxDays));
                break;
        }
        
        // The new window takes effect immediately through a fresh pair of requests.
        fetchUserTransactions();
    }
    
}
