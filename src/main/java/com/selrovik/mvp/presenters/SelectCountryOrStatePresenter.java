/*
 * Drives a country-picker screen. onViewAttached looks at what the view already holds and either
 * loads the configuration for a sending country, shows lists the view supplied, or fetches sending
 * countries. Every network call subscribes on the io scheduler and reports on the main thread.
 * Each request goes to the plain or the encrypted service depending on
 * appSession.isEncryptionEnabled(), and encrypted payloads are decrypted with the session key. A
 * loaded configuration fills sendingCountryConfig and payingCountries and then triggers a request
 * for instant-paying country ids, which are matched against payingCountries to show an instant
 * subset; choosing a country hands the stored configuration to the view.
 */
package com.selrovik.mvp.presenters;

import preferences.AccessPreferences;

import com.selrovik.api.models.Country;
import com.selrovik.api.models.InstantCountryIds;
import com.selrovik.api.models.SendingCountryConfig;
import com.selrovik.api.models.SendingCountryConfigRequest;
import com.selrovik.api.models.SystemId;
import com.selrovik.api.models.base.Request;
import com.selrovik.selrovik_dev_api.models.base.Response;
import com.selrovik.api.models.base.SimpleResponse;
import com.selrovik.api.services.ApiService;
import com.selrovik.api.services.ApiServiceEncrypted;
import com.selrovik.application.AppMain;
import com.selrovik.mvp.contracts.SelectCountryOrStateContract;
import com.selrovik.remit.R;
import com.selrovik.utils.Tools;

import io.reactivex.observers.DisposableSingleObserver;

import java.util.ArrayList;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Single;

import scheduler.MainThreadScheduler;

import io.reactivex.disposables.Disposable;

public class SelectCountryOrStatePresenter implements SelectCountryOrStateContract.Presenter {

    private final SelectCountryOrStateContract.View view;
    private final ApiService apiService;
    private final ApiServiceEncrypted apiServiceEncrypted;
    private final AccessPreferences appSession;
    /**
     * Holds either the paying countries from the loaded configuration or the list the view
     * supplied. setInstantCountryList matches ids against it, and this class requests instant ids
     * only after it has been set.
     */
    private ArrayList<Country> payingCountries;
    /**
     * Each fetch method reassigns this, and onViewDetached disposes whichever subscription it
     * holds at that moment.
     */
    private Disposable disposable;
    /**
     * Written by setCountryList even when the result is null or has no paying countries.
     * onPayingCountrySelected does nothing while it is empty.
     */
    private SendingCountryConfig sendingCountryConfig;

    public SelectCountryOrStatePresenter(SelectCountryOrStateContract.View view, AccessPreferences appSession) {
        this.view = view;
        this.appSession = appSession;
        // Both services come from the same API client, so each request can pick the plain or the
        // encrypted one at call time.
        this.apiService = AppMain.getApiClient().connectApi().create(ApiService.class);
        this.apiServiceEncrypted = AppMain.getApiClient().connectApi().create(ApiServiceEncrypted.class);
    }

    @Override
    public void fetchCountries() {
        // Sending countries always use the plain service with a SystemId request, whatever the
        // encryption flag says.
        fetchCountries(apiService.getSendingCountries(new Request<>(new SystemId())));
    }

    /**
     * Every country, not only those money is sent from (the nationalities). Signed in, the
     * encrypted twin is asked.
     */
    public void fetchAllCountries() {
        if (!appSession.isEncryptionEnabled()) {
            fetchCountries(apiService.getCountries(new Request<>(new SystemId())));
            return;
        }
        // The encrypted call returns a SimpleResponse whose payload is an encrypted list, so it
        // cannot share the typed handler used by fetchCountries(Single).
        disposable = apiServiceEncrypted.geCountries(new Request<>(new SystemId()))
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
                            return;
                        }
                        // A null or empty decrypted list gives no_countries_found, the same
                        // message the plain path uses for an empty result.
                        ArrayList<Country> countries = Tools.decryptArrayObject(appSession.getEncryptionKey(), Country.class, response.getPayload());
                        if (Tools.emptyList(countries)) {
                            view.onCountryFetchFailed(R.string.no_countries_found);
                            return;
                        }
                        view.onCountryFetched(countries);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideProgressBar();
                        // A transport failure gives countries_api_failed. This is kept apart from
                        // no_countries_found, which means the call succeeded but returned nothing.
                        view.onCountryFetchFailed(R.string.countries_api_failed);
                    }
                });
    }

    /**
     * Shared handler for the plain list calls made by fetchCountries() and fetchAllCountries().
     * The progress bar is shown on subscribe and hidden on success and on error. A server error
     * message takes priority over both string resources.
     */
    private void fetchCountries(Single<Response<Country>> countries) {
        disposable = countries.subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribeWith(new DisposableSingleObserver<Response<Country>>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        view.showProgressBar();
                    }

                    @Override
                    public void onSuccess(Response<Country> response) {
                        view.hideProgressBar();
                        if (response.hasError()) {
                            view.showError(response.getErrorMessage());
                            return;
                        }

                        // The null check on the payload has to come before getResult() is read. A
                        // null payload and an empty result are both reported as no countries
                        // found.
                        if (response.getPayload() == null || Tools.emptyList(response.getPayload().getResult())) {
                            view.onCountryFetchFailed(R.string.no_countries_found);
                            return;
                        }
                        view.onCountryFetched(response.getPayload().getResult());
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideProgressBar();
                        view.onCountryFetchFailed(R.string.countries_api_failed);
                    }
                });
    }

    /**
     * No progress bar is shown or hidden here. In this class the call runs after onCountryFetched
     * has already put a list on screen.
     */
    public void fetchInstantPayingCountries(Single<Response<InstantCountryIds>> observable) {
        disposable = observable.subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribeWith(new DisposableSingleObserver<Response<InstantCountryIds>>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onSuccess(Response<InstantCountryIds> response) {
                        if (response.hasError()) {
                            view.showError(response.getErrorMessage());
                            return;
                        }

                        // Only the first result element is used. A missing payload or an empty
                        // result reports countries_api_failed, not no_countries_found.
                        if (Tools.empty(response.getPayload()) || Tools.emptyList(response.getPayload().getResult())) {
                            view.onCountryFetchFailed(R.string.countries_api_failed);
                            return;
                        }
                        setInstantCountryList(response.getPayload().getResult().get(0));

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onCountryFetchFailed(R.string.countries_api_failed);
                    }
                });
    }

    public void fetchInstantPayingCountriesEncrypted(Single<SimpleResponse> observable) {
        disposable = observable.subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribeWith(new DisposableSingleObserver<SimpleResponse>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onSuccess(SimpleResponse response) {
                        if (response.hasError()) {
                            view.showError(response.getErrorMessage());
                            return;
                        }

                        // No emptiness check is made here. setInstantCountryList does nothing when
                        // the decrypted object or its id array is null or empty.
                        InstantCountryIds result = Tools.decryptObject(appSession.getEncryptionKey(), InstantCountryIds.class, response.getPayload());
                        setInstantCountryList(result);

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onCountryFetchFailed(R.string.countries_api_failed);
                    }
                });
    }

    /**
     * Plain path for the sending-country configuration. Its paying countries become the list shown
     * on screen.
     */
    public void fetchSendingCountryConfig(Single<Response<SendingCountryConfig>> observable) {
        disposable = observable.subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribeWith(new DisposableSingleObserver<Response<SendingCountryConfig>>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        view.showProgressBar();
                    }


                    @Override
                    public void onSuccess(Response<SendingCountryConfig> response) {
                        view.hideProgressBar();
                        if (response.hasError()) {
                            view.showError(response.getErrorMessage());
                            return;
                        }

                        if (Tools.empty(response.getPayload()) || Tools.emptyList(response.getPayload().getResult())) {
                            view.onCountryFetchFailed(R.string.countries_api_failed);
                            return;
                        }
                        // Only the first configuration in the result is used.
                        setCountryList(response.getPayload().getResult().get(0));

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideProgressBar();
                        view.onCountryFetchFailed(R.string.countries_api_failed);
                    }
                });
    }

    public void fetchSendingCountryConfigEncrypted(Single<SimpleResponse> observable) {
        disposable = observable.subscribeOn(Schedulers.io())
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
                            return;
                        }

                        // A null decrypted configuration still reaches setCountryList, which then
                        // reports no_countries_found.
                        SendingCountryConfig result = Tools.decryptObject(appSession.getEncryptionKey(), SendingCountryConfig.class, response.getPayload());
                        setCountryList(result);

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideProgressBar();
                        view.onCountryFetchFailed(R.string.countries_api_failed);
                    }
                });
    }

    @Override
    public void onPayingCountrySelected(Country selectedPayingCountry) {
        // Does nothing until setCountryList has stored a configuration.
        if (Tools.empty(this.sendingCountryConfig)) {
            return;
        }
        // Clears the full paying-country list from the stored configuration before it is handed
        // over. The view therefore gets that configuration with only the chosen country set.
        this.sendingCountryConfig.setPayingCountries(null);
        this.sendingCountryConfig.setSelectedPayingCountry(selectedPayingCountry);
        view.startRemittanceActivity(this.sendingCountryConfig);
    }

    @Override
    public void onViewAttached() {
        // The branches are checked in a fixed order: sending country, then preset countries, then
        // nationalities, then states. If none is present, sending countries are fetched. Only the
        // preset-countries branch also asks for the instant subset.
        if (view.getSendingCountry() != null) {
            prepareSendingCountryConfigPayload();
        } else if (!Tools.emptyList(view.getCountries())) {
            payingCountries = view.getCountries();
            view.onCountryFetched(payingCountries);
            // payingCountries is assigned first so that the instant-id response has something to
            // match against.
            prepareInstantPayingCountriesPayload();
        } else if (!Tools.emptyList(view.getNationalities())) {
            view.showNationalities(view.getNationalities());
        } else if (!Tools.emptyList(view.getStates())) {
            view.showStates(view.getStates());
        } else {
            fetchCountries();
        }
    }


    @Override
    public void onViewDetached() {
        if (disposable != null)
            disposable.dispose();
    }


    public void prepareInstantPayingCountriesPayload() {
        // Only one of these two locals gets a value, depending on the encryption flag.
        Single<com.selrovik.selrovik_dev_api.models.base.Response<InstantCountryIds>> paying_countries = null;
        Single<SimpleResponse> simpleResponseApiObservable = null;

        if (appSession.isEncryptionEnabled()) {
            simpleResponseApiObservable = apiServiceEncrypted
                    .getInstantPayingCountries(new Request<>(new SystemId()));
            fetchInstantPayingCountriesEncrypted(simpleResponseApiObservable);
        } else {
            paying_countries = apiService.getInstantPayingCountries(new Request<>(new SystemId()));
            fetchInstantPayingCountries(paying_countries);
        }
    }


    /**
     * view.getSendingCountry() must not be null here. onViewAttached calls this only in that case.
     */
    public void prepareSendingCountryConfigPayload() {
        Single<Response<SendingCountryConfig>> water_pubg = null;
        Single<SimpleResponse> simpleResponseApiObservable = null;
        SendingCountryConfigRequest sendingCountryConfigRequest = new SendingCountryConfigRequest();
        // The request carries only the sending country's id.
        sendingCountryConfigRequest.setsCountryId(view.getSendingCountry().getCountryId());
        if (appSession.isEncryptionEnabled()) {
            simpleResponseApiObservable = apiServiceEncrypted
                    .getSendingCountryConfig(new Request<>(sendingCountryConfigRequest));
            fetchSendingCountryConfigEncrypted(simpleResponseApiObservable);
        } else {
            water_pubg = apiService.getSendingCountryConfig(new Request<>(sendingCountryConfigRequest));
            fetchSendingCountryConfig(water_pubg);
        }

    }

    public void setCountryList(SendingCountryConfig result) {
        // The configuration is stored before it is validated, so onPayingCountrySelected can use
        // it even if this method then reports no countries.
        sendingCountryConfig = result;
        if (Tools.empty(result) || Tools.emptyList(result.getPayingCountries())) {
            view.onCountryFetchFailed(R.string.no_countries_found);
            return;
        }
        payingCountries = result.getPayingCountries();
        view.onCountryFetched(payingCountries);
        // The instant-id request starts only after payingCountries is set and the list is shown.
        prepareInstantPayingCountriesPayload();
    }

    public void setInstantCountryList(InstantCountryIds result) {
        // Acts only when the id array is non-empty. A null result or an empty array leaves the
        // view unchanged and shows no error.
        if (!Tools.empty(result) && result.getInstant_paying_countries() != null && result.getInstant_paying_countries().length != 0) {
            // If payingCountries is still empty there is nothing to match, so the instant subset
            // is not shown.
            if (Tools.emptyList(payingCountries)) {
                return;
            }

            // The output follows the order of the instant ids. For example, ids [7, 3] against
            // paying countries with ids 3 and 7 give [country 7, country 3]. An id that appears
            // twice adds its country twice, and ids with no match are skipped.
            ArrayList<Country> getChildInstanceName = new ArrayList<>();
            for (int i : result.getInstant_paying_countries()) {
                for (int j = 0; j < payingCountries.size(); j++) {
                    if (i == payingCountries.get(j).getCountryId()) {
                        getChildInstanceName.add(payingCountries.get(j));
                    }
                }
            }
            // This list can be empty when none of the ids matched.
            view.showInstantPayingCountries(getChildInstanceName);
        }
    }
}
