/*
 * Shows the stored customer's recipients, each given the flag URL of its receiving country when a
 * country list is available. onViewAttached reads the customer from preferences. With no customer
 * it goes straight to fetchRecipients, which shows the no-recipient message. Otherwise it first
 * requests the sending-country config so the paying countries are known. Every path of that
 * request (success, server error, empty payload or failure) ends in fetchRecipients, so the list
 * is shown with or without flags. The customer and country list are fields shared between these
 * steps, and the single request disposable is cancelled on detach.
 */
package com.selrovik.mvp.presenters;

import io.reactivex.schedulers.Schedulers;
import preferences.AccessPreferences;

import com.selrovik.api.models.Country;
import com.selrovik.api.models.Customer;
import com.selrovik.selrovik_dev_api.models.Recipient;
import com.selrovik.api.models.SendingCountryConfig;
import com.selrovik.api.models.SendingCountryConfigRequest;
import com.selrovik.api.models.base.Request;
import com.selrovik.api.models.base.SimpleResponse;
import com.selrovik.api.services.ApiServiceEncrypted;
import com.selrovik.application.AppMain;
import com.selrovik.mvp.contracts.MyRecipientContract;
import com.selrovik.remit.R;
import com.selrovik.utils.Tools;

import java.util.ArrayList;

import io.reactivex.Single;

import io.reactivex.disposables.Disposable;

public class MyRecipientPresenter implements MyRecipientContract.Presenter {
    
    private final MyRecipientContract.View view;
    private final AccessPreferences accessPreferences;
    private final ApiServiceEncrypted apiServiceEncrypted;
    /**
     * Paying countries from the last decrypted config; while this stays null or empty, recipients
     * are shown without flags being set.
     */
    private ArrayList<Country> countries;
    /**
     * Set in onViewAttached; fetchSendingCountryConfigEncrypted dereferences it, so it must be
     * called only after a non-empty customer is stored here.
     */
    private Customer customer;
    private Disposable disposable;
    
    public MyRecipientPresenter(MyRecipientContract.View view, AccessPreferences accessPreferences) {
        
        this.view = view;
        this.accessPreferences = accessPreferences;
        this.apiServiceEncrypted = (ApiServiceEncrypted) AppMain.getApiClient().connectApi().create(ApiServiceEncrypted.class);
        
    }
    
    @Override
    public void fetchRecipients() {
        
        // The customer is checked first, so getRecipients runs only after Tools.empty has accepted
        // the customer.
        if (Tools.empty(customer) || Tools.emptyList(customer.getRecipients())) {
            
            view.showMessage(R.string.no_recipient_available);
            
        } else {
            
            // The cast assumes the customer's recipient list is an ArrayList at runtime; any other
            // List type throws ClassCastException here.
            ArrayList<Recipient> recipients = (ArrayList<Recipient>) customer.getRecipients();
            
            if (!Tools.emptyList(countries)) {
                
                for (Recipient recipient : recipients) {
                    
                    for (Country country : countries) {
                        
                        // The first country with a matching id sets the flag, and the break stops
                        // the search; a recipient with no matching country keeps whatever flag URL
                        // it already had.
                        if (recipient.getReceiverCountryId() == country.getCountryId()) {
                            
                            recipient.setFlagUrl(country.getFlagUrl());
                            
                            break;
                        }
                    }
                }
            }
            
            view.showRecyclerView(recipients);
        }
    }
    
    @Override
    public void fetchSendingCountryConfigEncrypted() {
        
        SendingCountryConfigRequest sendingCountryRequest = new SendingCountryConfigRequest();
        
        // Without a country id, the request goes out with no sending country set.
        if (customer.getCountryId() != null) {
            
            sendingCountryRequest.setsCountryId(customer.getCountryId());
        }
        
        Request<SendingCountryConfigRequest> request = new Request<>(sendingCountryRequest);
        Single<SimpleResponse> observable = apiServiceEncrypted.getSendingCountryConfig(request)
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        
        disposable = observable.subscribeWith(new io.reactivex.observers.DisposableSingleObserver<SimpleResponse>() {
            @Override
            protected void onStart() {
                super.onStart();
                view.showProgressBar();
            }
            
            @Override
            public void onSuccess(SimpleResponse response) {
                
                view.hideProgressBar();
                
                // Neither a server error nor an empty payload blocks the screen: recipients are
                // still shown, just without flags.
                if (response.hasError() || Tools.empty(response.getPayload())) {
                    
                    fetchRecipients();
                } else {
                    
                    SendingCountryConfig sendingCountryConfig =
                            Tools.decryptObject(
                                    accessPreferences.getEncryptionKey(),
                                    SendingCountryConfig.class,
                                    response.getPayload()
                            );
                    
                    // If decryption yields nothing, countries keeps its previous value, null on
                    // the first run, and fetchRecipients skips flag matching.
                    if (!Tools.empty(sendingCountryConfig)) {
                        
                        countries = sendingCountryConfig.getPayingCountries();
                    }
                    
                    fetchRecipients();
                }
            }
            
            @Override
            public void onError(Throwable e) {
                
                // On failure the progress bar is cleared and the recipients are shown without flags.
                view.hideProgressBar();
                
                fetchRecipients();
            }
        });
    }
    
    @Override
    public void onViewAttached() {
        
        customer = accessPreferences.getCustomer();
        
        if (Tools.empty(customer)) {
            
            fetchRecipients();
        } else {
            
            fetchSendingCountryConfigEncrypted();
        }
    }
    
    @Override
    public void onViewDetached() {
        
        // Stays null until the first config request, so detaching before then disposes nothing.
        if (!Tools.empty(disposable)) {
            
            disposable.dispose();
        }
    }
}
