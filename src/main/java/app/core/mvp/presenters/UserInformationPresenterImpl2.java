/*
 * Collects the sender's additional details from the view and saves them through SenderProfile.
 * Unless the view asks to finish, it chains the payment-page request onto the save so that one
 * subscription covers both. setToken and setNationality must be called before saveUserInformation,
 * since both are required. setTransactionId decides which order number is sent, and both the
 * transaction and originator ids are handed to openWebView. start only prepares the form, filling
 * the calling code from the stored sending country.
 */
package app.core.mvp.presenters;

import android.content.Context;

import com.selrovik.api.models.CalculationInfoResponse;
import com.selrovik.api.models.Country;
import com.selrovik.api.models.Customer;
import com.selrovik.api.models.UpdateSenderAdditionalInfoRequest;
import com.selrovik.remit.R;

import java.text.SimpleDateFormat;
import java.util.Locale;

import app.core.mvp.contracts.UserInformationContract;
import app.core.mvp.contracts.UserInformationPresenter;
import app.core.util.RemittanceLookups;
import app.core.util.SenderProfile;
import app.core.util.TransferHistory;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;
import preferences.AccessPreferences;
import scheduler.MainThreadScheduler;

/**
 * Saves the details the sender gives before paying a transfer with the rest of the profile as it
 * stands, then starts the transfer's payment (initiatepayment) and opens its payment page; a
 * form opened only to complete the profile closes instead.
 */
public class UserInformationPresenterImpl2 implements UserInformationPresenter {
    private final UserInformationContract view;
    private final AccessPreferences preferences;
    private final SenderProfile profile;
    private final TransferHistory history;
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * -1 means no transfer; only a positive id makes saveUserInformation look up the transfer's
     * order number.
     */
    private int transactionId = -1;
    private int originatorId = -1;
    private String token;
    private CalculationInfoResponse calculationInfo;
    private Country nationality;

    public UserInformationPresenterImpl2(UserInformationContract view) {
        this.view = view;
        Context context = (Context) view;
        preferences = new AccessPreferences(context.getApplicationContext());
        profile = new SenderProfile(context);
        history = new TransferHistory(context);
    }

    @Override
    public void start() {
        view.hideNationalNumber();
        view.hideState();
        disposables.add(profile.countries()
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribeWith(new DisposableSingleObserver<java.util.ArrayList<Country>>() {
                    @Override
                    public void onSuccess(java.util.ArrayList<Country> countries) {
                        for (Country country : countries) {
                            // Uses the calling code of the country whose id matches the stored
                            // one.
                            if (country.getCountryId() == preferences.getCountryId()) view.setCountryCode(country.getSendingCountryCallingCode());
                        }
                    }

                    // A failed load leaves the calling code unset and shows nothing.
                    @Override
                    public void onError(Throwable e) {
                    }
                }));
    }

    @Override
    public void setTransactionId(int transactionId) {
        this.transactionId = transactionId;
    }

    @Override
    public void setOriginatorId(int originatorId) {
        this.originatorId = originatorId;
    }

    @Override
    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public void setCalculationInfo(CalculationInfoResponse calculationInfo) {
        this.calculationInfo = calculationInfo;
    }

    @Override
    public void setNationality(Country country) {
        nationality = country;
        // The national number and state fields show only when the chosen nationality requires
        // them.
        if (country.isRequirePersonalId()) view.showNationalNumber();
        else view.hideNationalNumber();
        if (country.isRequireState()) view.showState();
        else view.hideState();
    }

    @Override
    public void saveUserInformation() {
        Customer customer = preferences.getCustomer();
        // Without a stored customer or a token, nothing is sent and the customer-load error is
        // shown.
        if (customer == null || token == null) {
            view.showErrorResource(R.string.get_customer_api_failed);
            return;
        }
        if (nationality == null) {
            view.showErrorResource(R.string.select_nationality_error);
            return;
        }
        // profile.request builds the request from the stored customer, and only the fields set
        // below change it. The national id and state keep what it filled whenever the view returns
        // null for them.
        UpdateSenderAdditionalInfoRequest request = profile.request(customer);
        request.setNationalityId(nationality.getCountryId());
        if (view.getNationalNumber() != null) request.setNationalId(view.getNationalNumber());
        request.setMobile(view.getFullMobileNumber());
        if (view.getState() != null) request.setState(view.getState());
        request.setCity(view.getCity());
        request.setPostCode(view.getZipCode());
        request.setAddress(view.getStreetName());
        request.setPlaceOfBirth(view.getPlaceOfBirth());
        // Locale.US keeps the digits ASCII whatever the device locale, so 5 March 1990 becomes
        // "1990-03-05". A null date leaves the field as profile.request filled it.
        if (view.getBirthDate() != null) request.setDateOfBirth(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(view.getBirthDate()));
        request.setGender(view.getGender());
        view.hideSaveButton();
        view.showProgress();
        Single<String> saved = profile.update(request);
        // When the form only completes the profile, the chain ends at the update and its payload
        // reaches onSuccess unused.
        if (!view.shouldFinish()) {
            // The payment page waits for the update. With a positive transaction id, the transfer
            // is read first for its order number; otherwise the page is asked for with no order
            // number. The returned string is what openWebView opens.
            saved = saved.flatMap(payload -> transactionId > 0
                    ? history.find(transactionId).flatMap(transfer -> history.paymentPage(customer, transfer.getOrderNumber()))
                    : history.paymentPage(customer, null));
        }
        disposables.add(saved
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribeWith(new DisposableSingleObserver<String>() {
                    @Override
                    public void onSuccess(String result) {
                        view.hideLoading();
                        if (view.shouldFinish()) view.close();
                        else view.openWebView(result, transactionId, originatorId);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        // The save button comes back so the user can try again after any failure
                        // in the chain.
                        view.showSaveButton();
                        if (e instanceof RemittanceLookups.ServerError && e.getMessage() != null) view.showError(e.getMessage());
                        else view.showErrorResource(R.string.payment_start_failed);
                    }
                }));
    }

    @Override
    public void destroy() {
        // Uses clear, not dispose, so a later save can still add subscriptions.
        disposables.clear();
    }
}
