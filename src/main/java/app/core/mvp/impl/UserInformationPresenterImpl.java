/*
 * Loads the sender's profile together with the country list, then shows them. The matching country
 * stands in for the nationality. A picked nationality toggles the national number and state
 * fields. Saving needs a successful load first, because the request is built from the loaded
 * customer. The customer and the picked nationality are the state shared between load, selection
 * and save.
 */
package app.core.mvp.impl;

import androidx.fragment.app.Fragment;

import com.selrovik.api.models.Country;
import com.selrovik.api.models.Customer;
import com.selrovik.api.models.ProfileUpdate;
import com.selrovik.api.models.UpdateSenderAdditionalInfoRequest;
import com.selrovik.api.models.UserInformation;
import com.selrovik.remit.R;

import java.text.SimpleDateFormat;
import java.util.Locale;

import app.core.mvp.contracts.UserInformationPresenter2;
import app.core.mvp.contracts.UserInformationView;
import app.core.util.RemittanceLookups;
import app.core.util.SenderProfile;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;
import scheduler.MainThreadScheduler;

/**
 * Loads the sender's details and the countries, shows the nationality's fields (a personal id
 * where the nationality asks for one, a state where the country names one) and saves the edited
 * details with the rest of the profile as it stands.
 */
public class UserInformationPresenterImpl implements UserInformationPresenter2 {
    /**
     * The view must be a Fragment that is attached, because requireContext throws otherwise.
     */
    private final UserInformationView view;
    private final SenderProfile profile;
    /**
     * Holds the load and save requests.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Stays null until a load gets this far, and saveUserInformation does nothing while it is
     * null.
     */
    private Customer customer;
    private Country nationality;

    public UserInformationPresenterImpl(UserInformationView view) {
        this.view = view;
        profile = new SenderProfile(((Fragment) view).requireContext());
    }

    @Override
    public void loadUserInformation() {
        view.showMainProgress();
        // Both requests must succeed before anything is shown; one failure goes to onError.
        disposables.add(Single.zip(profile.load(), profile.countries(), (payload, countries) -> {
                    // The same payload is read twice: once as the Customer here and once as a
                    // ProfileUpdate below.
                    customer = profile.decrypt(Customer.class, payload);
                    Country country = new Country();
                    // No match, or a customer without a nationality, leaves an empty Country. With
                    // duplicate ids the last one wins.
                    for (Country c : countries) {
                        if (customer.getNationalityId() != null && c.getCountryId() == customer.getNationalityId()) country = c;
                    }
                    return new UserInformation(country, customer, profile.decrypt(ProfileUpdate.class, payload));
                })
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribeWith(new DisposableSingleObserver<UserInformation>() {
                    @Override
                    public void onSuccess(UserInformation information) {
                        view.hideMainProgress();
                        view.showUserInformation(information);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideMainProgress();
                        // A failed load hides Save, since there is no customer to build a request
                        // from.
                        view.hideSaveButton();
                        // A server error with text shows that text. Anything else falls back to
                        // the generic resource.
                        if (e instanceof RemittanceLookups.ServerError && e.getMessage() != null) view.showError(e.getMessage());
                        else view.showErrorResource(R.string.get_customer_api_failed);
                    }
                }));
    }

    @Override
    public void setSelectedNationality(Country country) {
        nationality = country;
        // Both fields follow the picked country's flags. A hidden field makes its getter return
        // null, so save then leaves that value out.
        if (country.isRequirePersonalId()) view.showNationalNumberField();
        else view.hideNationalNumberField();
        if (country.isRequireState()) view.showStateField();
        else view.hideStateField();
    }

    @Override
    public void saveUserInformation() {
        // Saving before a successful load is ignored without a message.
        if (customer == null) return;
        UpdateSenderAdditionalInfoRequest request = profile.request(customer);
        // An unset nationality, or an id of zero or less, leaves the request as profile.request
        // built it.
        if (nationality != null && nationality.getCountryId() > 0) request.setNationalityId(nationality.getCountryId());
        // Null means the field is hidden, so the request keeps what profile.request put there.
        if (view.getNationalNumber() != null) request.setNationalId(view.getNationalNumber());
        request.setAddress(view.getStreetName());
        request.setPostCode(view.getZipCode());
        request.setCity(view.getCity());
        if (view.getState() != null) request.setState(view.getState());
        request.setPlaceOfBirth(view.getPlaceOfBirth());
        // The US locale keeps the digits ASCII, for example 7 March 1990 becomes "1990-03-07".
        if (view.getBirthDate() != null) request.setDateOfBirth(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(view.getBirthDate()));
        request.setGender(view.getGender());
        // Hiding Save while the update runs stops a second submit. onError shows it again.
        view.hideSaveButton();
        view.showProgress();
        disposables.add(profile.update(request)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribeWith(new DisposableSingleObserver<String>() {
                    @Override
                    public void onSuccess(String payload) {
                        view.hideProgress();
                        // Success closes the screen. The returned payload is not used.
                        view.closeScreen();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideProgress();
                        view.showSaveButton();
                        if (e instanceof RemittanceLookups.ServerError && e.getMessage() != null) view.showError(e.getMessage());
                        else view.showErrorResource(R.string.error_update_additional_info);
                    }
                }));
    }
}
