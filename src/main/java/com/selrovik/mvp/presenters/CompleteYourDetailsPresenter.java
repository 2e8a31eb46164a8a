/*
 * Runs a form screen where the customer in the session completes extra sender details and saves
 * them through encrypted API calls. onViewAttached disables the continue button and fetches lookup
 * data. setSenderAddInfoView stores that data in sair, fills the spinners and passes the
 * remittance configs to setRemittanceConfigs, which shows only mandatory fields and pre-fills them
 * from the stored customer. User choices are held in fields that onValidationSuccess checks
 * against the required flags before updateSenderAdditionalInfo sends them; on success
 * getCustomerByUserId reloads and saves the customer, then finishes the screen. Every request is
 * encrypted with the session key, runs on the io scheduler, delivers on the main thread and is
 * held in one CompositeDisposable that onViewDetached disposes.
 */
package com.selrovik.mvp.presenters;

import android.text.TextUtils;

import preferences.AccessPreferences;

import com.selrovik.api.models.Address;
import com.selrovik.api.models.AddressResponse;
import com.selrovik.api.models.AddressSearch;
import com.selrovik.api.models.Customer;
import com.selrovik.api.models.Nationality;
import com.selrovik.api.models.Occupation;
import com.selrovik.api.models.RemittanceConfig;
import com.selrovik.api.models.ResidentialStatus;
import com.selrovik.api.models.SenderAddInfoResponse;
import com.selrovik.api.models.SenderRelationship;
import com.selrovik.api.models.SourceOfFund;
import com.selrovik.api.models.Success;
import com.selrovik.api.models.SystemId;
import com.selrovik.api.models.UpdateSenderAdditionalInfoRequest;
import com.selrovik.api.models.UserId;
import com.selrovik.api.models.ValidateNationalIdRequest;
import com.selrovik.api.models.ValidateNationalIdResponse;
import com.selrovik.api.models.base.EncryptedRequest;
import com.selrovik.api.models.base.SimpleResponse;
import com.selrovik.api.services.ApiServiceEncrypted;
import com.selrovik.application.AppMain;
import com.selrovik.mvp.contracts.CompleteYourDetailsContract;
import com.selrovik.remit.R;
import com.selrovik.utils.Tools;

import java.util.ArrayList;

import io.reactivex.observers.DisposableSingleObserver;

import io.reactivex.schedulers.Schedulers;

import scheduler.MainThreadScheduler;

import io.reactivex.disposables.CompositeDisposable;

public class CompleteYourDetailsPresenter implements CompleteYourDetailsContract.Presenter {

    /**
     * All flags start false. Apart from isPersonalNumberRequired, the required flags are set only
     * by setRemittanceConfigs, so with no mandatory configs onValidationSuccess checks nothing
     * before sending. isPersonalNumberRequired follows the chosen nationality. isValidNationalId
     * is reset at each verifyPersonalNumber call and becomes true only on a positive server reply.
     * isSearchAddressAgain marks that the next searchAddress should send selectedAddress so a
     * grouped result can be narrowed.
     */
    private boolean isNationalityRequired, isPersonalNumberRequired,
            isOccupationRequired, isSourceOfFundRequired, isValidNationalId, isSearchAddressAgain, isRelationshipRequired;

    /**
     * Lookup data from getSenderAddInfoView, null until that call succeeds. The selection, search
     * and pre-fill methods read it directly, so they are meant to run only after it has loaded.
     */
    private SenderAddInfoResponse sair;
    /**
     * Results of the last successful address search, in the same order as the suggestion strings
     * built from them. setSelectedAddress maps a tapped position back through this list.
     */
    private ArrayList<Address> addressArrayList;
    private final AccessPreferences appSession;
    /**
     * Collects every subscription so onViewDetached can cancel all outstanding calls at once. Once
     * disposed, a CompositeDisposable also disposes anything added to it later.
     */
    private final CompositeDisposable disposables;
    private final ApiServiceEncrypted apiService;
    private final CompleteYourDetailsContract.View view;
    private Nationality selectedNationality;
    private Occupation selectedOccupation;
    private SourceOfFund selectedSourceOfFund;
    private SenderRelationship selectedSenderRelationship;
    private ResidentialStatus residentialStatus;
    private Address selectedAddress;
    /**
     * Filled either by the user's pick or by pre-filling from the customer. It is sent only when
     * not null, so an untouched optional birthdate is left out of the request.
     */
    private String selectedBirthdate;

    public CompleteYourDetailsPresenter(CompleteYourDetailsContract.View view, AccessPreferences appSession) {
        this.view = view;
        this.appSession = appSession;

        // The service is built once per presenter, and every call below goes through it.
        apiService = (ApiServiceEncrypted) AppMain.getApiClient().connectApi().create(ApiServiceEncrypted.class);

        disposables = new CompositeDisposable();
    }

    /**
     * Merges three sources into the update payload: text read from the view, the current
     * selections, and fields of the stored customer. Selections and nullable customer fields are
     * set only when present, leaving the request's defaults otherwise. View text such as street,
     * city or post code is always copied, even when empty.
     */
    private UpdateSenderAdditionalInfoRequest getUpdateSenderAdditionalInfoRequest(final Customer customer) {
        final UpdateSenderAdditionalInfoRequest usair = new UpdateSenderAdditionalInfoRequest();
        if (selectedNationality != null)
            usair.setNationalityId(selectedNationality.getCountryId());
        usair.setNationalId(view.getPersonalNumber());
        if (selectedBirthdate != null){
            usair.setDateOfBirth(selectedBirthdate);
        }

        if (selectedOccupation != null)
            usair.setOccupationId(selectedOccupation.getOccupationId());
        if (selectedSenderRelationship != null)
            usair.setRelationshipId(selectedSenderRelationship.getRelationshipId());
        usair.setAddress(view.getStreetName());
        usair.setBuildingNo(view.getBuildingNumber());
        usair.setPostCode(view.getPostCode());
        usair.setCity(view.getCity());
        usair.setState(view.getState());
        usair.setCustomerId(customer.getCustomerId());
        if (customer.getFirstName() != null)
            usair.setFirstName(customer.getFirstName());
        if (customer.getMiddleName() != null)
            usair.setMiddleName(customer.getMiddleName());
        if (customer.getLastName() != null)
            usair.setLastName(customer.getLastName());
        if (customer.getMobile() != null)
            usair.setMobile(customer.getMobile());
        if (customer.getEmail() != null)
            usair.setEmail(customer.getEmail());
        if (customer.getIsActive() != null)
            usair.setIsActive(customer.getIsActive());
        usair.setCountryId(appSession.getCountryId());
        // Marked as available because this request is what supplies the additional info.
        usair.setIsSenderAddInfoAvailable(1);
        usair.setIsSenderDocInfoAvailable(customer.getIsSenderDocInfoAvailable());

        usair.setPlaceOfBirth(view.getPlaceOfBirth());
        if (selectedSourceOfFund != null)
            usair.setSourceOfFundId(selectedSourceOfFund.getSourceOfFundId());
        usair.setIsSenderAddInfoRequired(customer.getIsSenderAddInfoRequired());

        if (residentialStatus != null){
            usair.setCustomerResidentialStatusId(residentialStatus.getCustomerResidentialStatusId());
        }
        return usair;
    }


    @Override
    public void getCustomerByUserId() {
        // The numeric session user id is sent as a string. If encryption returns null, the error
        // is shown and no request is made.
        final UserId userId = new UserId();
        userId.setUserId(String.valueOf(appSession.getUserId()));
        final String serializedData = Tools.encryptObject(appSession.getEncryptionKey(), UserId.class, userId);
        if (serializedData == null) {
            view.showError(R.string.get_customer_api_failed);
            return;
        }
        disposables.add(apiService.getCustomerByUserId(new EncryptedRequest(serializedData))
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribeWith(new DisposableSingleObserver() {

                    @Override
                    protected void onStart() {
                        super.onStart();
                        view.showProgressBar();
                    }

                    // Forwards the untyped result to the typed handler below
                    @Override
                    public void onSuccess(final Object o) {
                        onSuccess((SimpleResponse) o);
                    }

                    public void onSuccess(final SimpleResponse po) {
                        view.hideProgressBar();
                        if (po.hasError())
                            view.showError(po.getErrorMessage());
                        else {
                            // The payload is decrypted only to check that it yields a Customer.
                            // The session then stores the still-encrypted payload, not the decoded
                            // object.
                            final Customer customer = Tools.decryptObject(appSession.getEncryptionKey(), Customer.class, po.getPayload());
                            if (customer == null) {
                                view.showError(R.string.get_customer_api_failed);
                                return;
                            }
                            appSession.saveCustomer(po.getPayload());
                            // The success text refers to the update: in this class, this call is
                            // reached only after updateSenderAdditionalInfo succeeds, so the
                            // screen closes only once the fresh customer is stored.
                            view.showSuccessAndFinishActivity(R.string.success_update_additional_info);
                        }
                    }

                    @Override
                    public void onError(final Throwable e) {
                        view.hideProgressBar();
                        view.showError(R.string.get_customer_api_failed);
                    }
                }));
    }

    @Override
    public void getSenderAddInfoView(){
        final SystemId systemId = new SystemId();
        // The request is an empty SystemId. The response is the lookup data that drives the whole
        // form.
        final String serializedData = Tools.encryptObject(appSession.getEncryptionKey(), SystemId.class, systemId);

        disposables.add(apiService.getSenderAddInfoView(new EncryptedRequest(serializedData))
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribeWith(new DisposableSingleObserver() {

                    @Override
                    protected void onStart() {
                        super.onStart();
                        view.showProgressBar();
                    }

                    @Override
                    public void onSuccess(final Object o) {
                        onSuccess((SimpleResponse) o);
                    }

                    public void onSuccess(final SimpleResponse ao) {
                        view.hideProgressBar();
                        if (ao.hasError())
                            view.showMessage(ao.getErrorMessage());
                        else {
                            // A decryption failure passes null, and setSenderAddInfoView answers
                            // null with the fetch-failed message.
                            setSenderAddInfoView(Tools.decryptObject(appSession.getEncryptionKey(), SenderAddInfoResponse.class, ao.getPayload()));
                        }
                    }

                    @Override
                    public void onError(final Throwable e) {
                        view.hideProgressBar();
                        view.showMessage(R.string.fetch_user_info_failed);
                    }
                }));
    }

    @Override
    public void onSelectNationalityClicked() {
        // If no nationalities are loaded, the tap does nothing and no picker opens.
        if (Tools.emptyList(sair.getNationalities()))
            return;
        view.startSelectCountryActivity(sair.getNationalities());
    }

    @Override
    public void onValidationSuccess() {

        // The checks run in a fixed order and only the first failing one is reported. The personal
        // number check relies on the server validation result, not merely on non-empty text. Only
        // when every active requirement passes is the update sent.
        if (isNationalityRequired && selectedNationality == null){
            view.showError(R.string.please_select_nationality);
        } else if (isPersonalNumberRequired && !isValidNationalId){
            view.showError(R.string.error_valid_national_id);
        } else if (isOccupationRequired && selectedOccupation == null){
            view.showError(R.string.please_select_occupation);
        } else if (isSourceOfFundRequired && selectedSourceOfFund == null){
            view.showError(R.string.please_select_source_of_fund);
        } else if (isRelationshipRequired && selectedSenderRelationship == null) {
            view.showError(R.string.please_select_relationship);
        } else {
            updateSenderAdditionalInfo();
        }
    }

    @Override
    public void onViewAttached() {
        // The continue button stays disabled until the view's own validation enables it. The
        // lookup fetch that builds the form starts here.
        view.disableContinueButton();
        getSenderAddInfoView();
    }

    @Override
    public void onViewDetached() {
        // Cancelling the pending calls keeps their callbacks from reaching a detached view.
        if (disposables != null)
            disposables.dispose();
    }

    @Override
    public void searchAddress() {
        // A blank query sends no request and leaves the earlier suggestions in place.
        if (Tools.empty(view.getAddress()))
            return;

        // The search sends three things. The first is the typed text. The second is a flag that is
        // true only when sair is loaded and either US or international autocomplete is on. The
        // third is the previously chosen address, but only when that choice was a grouped result
        // that needs narrowing.
        disposables.add(apiService.getAddresses(new EncryptedRequest(Tools.encryptObject(appSession.getEncryptionKey(), AddressSearch.class, new AddressSearch(view.getAddress(), sair != null && ((sair.getEnableUsAddressAutoComplete() != null && sair.getEnableUsAddressAutoComplete())
                        || (sair.getEnableInternationalAddressAutoComplete() != null && sair.getEnableInternationalAddressAutoComplete())), isSearchAddressAgain ? selectedAddress: null))))
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribeWith(new DisposableSingleObserver() {

                    @Override
                    protected void onStart() {
                        super.onStart();
                        view.showAddressSearchProgressBar();
                    }

                    @Override
                    public void onSuccess(final Object o) {
                        onSuccess((SimpleResponse) o);
                    }

                    public void onSuccess(final SimpleResponse po) {
                        view.hideAddressSearchProgressBar();
                        if (po.hasError())
                            view.showError(po.getErrorMessage());
                        else {
                            final AddressResponse addressResponse = Tools.decryptObject(appSession.getEncryptionKey(), AddressResponse.class, po.getPayload());
                            // An empty or unreadable result returns early, keeping the previous
                            // list and suggestions.
                            if (addressResponse == null || Tools.emptyList(addressResponse.getResult()))
                                return;

                            // Kept so a tapped suggestion can be mapped back by position; the
                            // strings below are built in the same order.
                            addressArrayList = addressResponse.getResult();
                            final ArrayList<String> addressStringList = new ArrayList<>();
                            String addressHelper;
                            for (Address address : addressArrayList){
                                // The US format wins when both flags are on. For example, with no
                                // secondary part, street line "1 Main St", city "Springfield",
                                // state "IL" and zipcode "62701" give "1 Main St Springfield IL
                                // 62701".
                                if (sair.getEnableUsAddressAutoComplete() != null && sair.getEnableUsAddressAutoComplete()){
                                    addressHelper = address.getStreetLine() + " " + (Tools.empty(address.getSecondary()) ? "": " " + address.getSecondary()) + address.getCity() + " " + address.getState() + " " + address.getZipcode();
                                    addressStringList.add(addressHelper);
                                } else if (sair.getEnableInternationalAddressAutoComplete() != null && sair.getEnableInternationalAddressAutoComplete()) {
                                    // The international format prefers the server's ready-made
                                    // text. Without it, street, locality, administrative area and
                                    // postal code are joined with spaces.
                                    if (Tools.empty(address.getAddressText()))
                                        addressStringList.add(address.getStreet() + " " + address.getLocality() + " " + address.getAdministrativeArea() + " " + address.getPostalCode());
                                    else
                                        addressStringList.add(address.getAddressText());
                                }
                            }
                            view.setAddresses(addressStringList);
                        }
                    }

                    @Override
                    public void onError(final Throwable e) {
                        view.hideAddressSearchProgressBar();
                        view.showError(R.string.fetch_user_info_failed);
                    }
                }));
    }

    @Override
    public void setRemittanceConfigs(final ArrayList<RemittanceConfig> remittanceConfigList) {
        final Customer customer = appSession.getCustomer();
        for (RemittanceConfig remittanceConfig: remittanceConfigList){
            if (remittanceConfig.getFieldName() == null)
                continue;

            if (remittanceConfig.getIsMandatoryField().equals("1")){
                switch (remittanceConfig.getFieldName()){
                    case "send_remittance_sender_placeofbirth":
                        view.showPlaceOfBirth();
                        if (customer != null && !Tools.empty(customer.getPlaceOfBirth()))
                            view.changePlaceOfBirth(customer.getPlaceOfBirth());
                        break;
                    case "send_remittance_sender_dateofbirth":
                        view.showSelectBirthdate();
                        if (customer != null && !Tools.empty(customer.getDateOfBirth())){
                            // Storing the pre-filled birthdate as well means it is sent unchanged
                            // if the user never picks a new one.
                            selectedBirthdate = customer.getDateOfBirth();
                            view.changeSelectBirthdate(customer.getDateOfBirth());
                        }
                        break;
                    case "send_remittance_sender_nationality":
                        view.showNationalityDropDownView();
                        isNationalityRequired = true;
                        // Pre-selection searches sair's lists by id, so it depends on
                        // setSenderAddInfoView having stored sair first. For a nationality it can
                        // also reveal the personal number field.
                        if (customer != null && customer.getNationalityId() != null)
                            setSelectedNationality(customer.getNationalityId().intValue());
                        break;
                    case "send_remittance_sender_occupation":
                        view.showSelectOccupation();
                        isOccupationRequired = true;
                        if (customer != null && customer.getOccupationId() != null)
                            setSelectedOccupationFromId(customer.getOccupationId());
                        break;
                    case "send_remittance_sender_sourceoffunds":
                        view.showSelectSourceOfFund();
                        isSourceOfFundRequired = true;
                        if (customer != null && customer.getSourceOfFundId() != null)
                            setSelectedSourceOfFundFromId(customer.getSourceOfFundId());
                        break;
                    case "send_remittance_sender_city":
                        view.showAddressInformationLabel();
                        view.showCity();
                        if (customer != null && !Tools.empty(customer.getCity()))
                            view.changeCity(customer.getCity());
                        break;
                    case "send_remittance_sender_buildingnumber":
                        view.showAddressInformationLabel();
                        view.showHouseNumber();
                        if (customer != null && !Tools.empty(customer.getBuildingNo()))
                            view.changeBuildingNumber(customer.getBuildingNo());
                        break;
                    case "send_remittance_sender_postcode":
                        view.showAddressInformationLabel();
                        view.showZipCode();
                        if (customer != null && !Tools.empty(customer.getPostCode()))
                            view.changeZipCode(customer.getPostCode());
                        break;
                    case "send_remittance_sender_state":
                        // && binds tighter than ||, so this reads (id 246 and US autocomplete on)
                        // or (id not 39). Tracing it: for id 246 the second part is true, so the
                        // state field shows; for id 39 both parts are false, so it stays hidden;
                        // any other id shows it.
                        if (appSession.getCountryId() == 246 && (sair.getEnableUsAddressAutoComplete() != null && sair.getEnableUsAddressAutoComplete()) || appSession.getCountryId() != 39) {
                            view.showAddressInformationLabel();
                            view.showState();
                            if (customer != null && !Tools.empty(customer.getState()))
                                view.changeState(customer.getState());
                        }
                        break;
                    case "send_remittance_sender_address":
                        view.showAddressInformationLabel();
                        view.showStreetName();
                        if (customer != null && !Tools.empty(customer.getAddress()))
                            view.changeStreetName(customer.getAddress());
                        break;
                    case "send_remittance_sender_receiver_relation":
                        // Relationship has no pre-fill from the customer; the user must pick one
                        // when required.
                        view.showSelectRelationship();
                        isRelationshipRequired = true;
                        break;
                }
            }
        }
        // The fields section is revealed only after every config has been applied.
        view.showFieldsSection();
    }

    @Override
    public void setSelectedAddress(final int selectedAddressPosition, final String addressText) {
        selectedAddress = addressArrayList.get(selectedAddressPosition);

        isSearchAddressAgain = false;
        // A result that groups several entries needs a further search before fields can be filled
        if ((selectedAddress.getStreet() == null && selectedAddress.getAddressId() != null) || (selectedAddress.getEntries() != null && selectedAddress.getEntries() > 1)){
            // The tapped text goes back into the search box and the flag is set, so the next
            // searchAddress sends this entry as context. The address fields are left untouched.
            view.setAddress(addressText);
            isSearchAddressAgain = true;
            return;
        }

        String street = "", zipCode = "", city, state;

        // City and state fall back to locality and administrative area, covering both result
        // shapes the search can return.
        if (Tools.empty(selectedAddress.getCity()))
            city = selectedAddress.getLocality();
        else
            city = selectedAddress.getCity();


        if (Tools.empty(selectedAddress.getState()))
            state = selectedAddress.getAdministrativeArea();
        else
            state = selectedAddress.getState();

        // In international mode, street and post code also fall back across their two field names,
        // and all five inputs are enabled for editing. With neither mode on, street and zip stay
        // empty and the enabled state of the inputs is not changed.
        if (sair.getEnableInternationalAddressAutoComplete() != null && sair.getEnableInternationalAddressAutoComplete()) {
            if (Tools.empty(selectedAddress.getStreet()))
                street = selectedAddress.getStreetName();
            else
                street = selectedAddress.getStreet();

            if (Tools.empty(selectedAddress.getPostCode()))
                zipCode = selectedAddress.getPostalCode();
            else
                zipCode = selectedAddress.getPostCode();

            view.enableStreet(true);
            view.enableZipCode(true);
            view.enableBuildingNo(true);
            view.enableCity(true);
            view.enableState(true);

        } else if (sair.getEnableUsAddressAutoComplete() != null && sair.getEnableUsAddressAutoComplete()) {
            // For example, street line "1 Main St" with secondary "Apt 2" gives "1 Main St Apt 2";
            // with no secondary it stays "1 Main St".
            street = selectedAddress.getStreetLine() + (Tools.empty(selectedAddress.getSecondary()) ? "": " " + selectedAddress.getSecondary());
            if (Tools.empty(selectedAddress.getZipcode()))
                zipCode = "";
            else
                zipCode = selectedAddress.getZipcode();

            // In US mode an input is enabled only when the lookup left it empty. This lets the
            // user fill gaps while the supplied values stay locked.
            view.enableStreet(Tools.empty(street));
            view.enableZipCode(Tools.empty(zipCode));
            view.enableBuildingNo(Tools.empty(selectedAddress.getHouseNumber()));
            view.enableCity(Tools.empty(city));
            view.enableState(Tools.empty(state));
        }
        // Null or empty values are written as "", so stale text from an earlier selection is
        // cleared rather than kept.
        view.changeStreetName(Tools.empty(street) ? "" : street);
        view.changeBuildingNumber(Tools.empty(selectedAddress.getHouseNumber()) ? "" : selectedAddress.getHouseNumber());
        view.changeCity(Tools.empty(city) ? "" : city);
        view.changeState(Tools.empty(state) ? "" : state);
        view.changeZipCode(Tools.empty(zipCode) ? "" : zipCode);
    }

    @Override
    public void setSelectedBirthdate(String birthdate) {
        selectedBirthdate = birthdate;
        view.changeSelectBirthdate(birthdate);
    }

    @Override
    public void setSelectedNationality(final int countryId) {
        // A country id of 0 counts as no selection. An id not found in the list leaves the current
        // selection unchanged.
        if (Tools.emptyList(sair.getNationalities()) || countryId == 0)
            return;

        for (Nationality nationality : sair.getNationalities()){
            if (countryId == nationality.getCountryId()){
                setSelectedNationality(nationality);
                return;
            }
        }
    }

    @Override
    public void setSelectedOccupation(final int occupationPosition) {
        // The spinner was filled from sair's occupations in list order, so the position maps
        // straight back to the same entry.
        setSelectedOccupation(sair.getOccupations().get(occupationPosition));
    }

    @Override
    public void setSelectedOccupationFromId(final int occupationId) {
        if (Tools.emptyList(sair.getOccupations()) || occupationId == 0)
            return;

        for (Occupation occupation : sair.getOccupations()){
            if (occupationId == occupation.getOccupationId()){
                setSelectedOccupation(occupation);
                return;
            }
        }
    }

    @Override
    public void setSelectedSenderRelationship(SenderRelationship selectedSenderRelationship) {
        this.selectedSenderRelationship = selectedSenderRelationship;
        // Changing the relationship, residential status or source of funds triggers view
        // validation; the occupation and nationality setters do not.
        view.changeSenderRelationshipSpinnerSelection(selectedSenderRelationship.getDescription());
        view.validateFields();
    }

    @Override
    public void setSelectedSenderResidentialStatus(ResidentialStatus residentialStatus) {
        this.residentialStatus = residentialStatus;
        view.changeSenderResidentialStatus(residentialStatus.getDescription());
        view.validateFields();
    }

    @Override
    public void setSelectedSourceOfFund(final int sourceOfFundPosition) {
        setSelectedSourceOfFund(sair.getSourceOfFunds().get(sourceOfFundPosition));
    }

    @Override
    public void setSelectedSourceOfFundFromId(final int sourceOfFundId) {
        if (Tools.emptyList(sair.getSourceOfFunds()) || sourceOfFundId == 0)
            return;

        for (SourceOfFund sourceOfFund : sair.getSourceOfFunds()){
            if (sourceOfFundId == sourceOfFund.getSourceOfFundId()){
                setSelectedSourceOfFund(sourceOfFund);
                return;
            }
        }
    }

    @Override
    public void setSenderAddInfoView(final SenderAddInfoResponse sair) {
        // The field is assigned before the null check, so a failed fetch also clears earlier
        // lookup data.
        this.sair = sair;

        if (this.sair == null) {
            view.showMessage(R.string.fetch_user_info_failed);
            return;
        } else if ((sair.getEnableUsAddressAutoComplete() != null && sair.getEnableUsAddressAutoComplete())
                || (sair.getEnableInternationalAddressAutoComplete() != null && sair.getEnableInternationalAddressAutoComplete()))
            view.showAddress();

        // Each spinner is filled in list order, so the positions later passed back through
        // get(position) match these entries.
        final ArrayList<String> occupations = new ArrayList<>();
        for (Occupation occupation : sair.getOccupations())
            occupations.add(occupation.getOccupation());
        view.setOccupationSpinner(occupations);

        final ArrayList<String> sourceOfFunds = new ArrayList<>();
        for (SourceOfFund sourceOfFund : sair.getSourceOfFunds())
            sourceOfFunds.add(sourceOfFund.getDescription());
        view.setSourceOfFundSpinner(sourceOfFunds);

        final ArrayList<String> senderRelationship = new ArrayList<>();
        for (SenderRelationship sr : sair.getSenderRelationships())
            senderRelationship.add(sr.getDescription());
        view.setSenderRelationshipSpinner(senderRelationship);

        // Residential status is offered only for country id 39, and only when the list is
        // non-empty.
        if (appSession.getCountryId() == 39 && !Tools.emptyList(sair.getCustomerResidentialStatus())) {
            view.showSelectResidentialStatus();
            ArrayList<String> residentialStatuses  = new ArrayList<>();
            for (ResidentialStatus residentialStatus : sair.getCustomerResidentialStatus()){
                residentialStatuses.add(residentialStatus.getDescription());
            }
            view.setCustomerResidentialStatusSpinner(residentialStatuses);
        }

        // This runs last so the pre-fill lookups inside it can use the lists just stored in sair.
        setRemittanceConfigs(sair.getRemittanceConfigs());
    }

    @Override
    public void setSenderRelationship(int relationshipPosition) {
        setSelectedSenderRelationship(sair.getSenderRelationships().get(relationshipPosition));
    }

    @Override
    public void setSenderResidentialStatus(int index) {
        setSelectedSenderResidentialStatus(sair.getCustomerResidentialStatus().get(index));
    }

    @Override
    public void updateSenderAdditionalInfo() {
        // The stored customer supplies the id, the names and the flags for the request. Without it
        // nothing is built or sent.
        final Customer customer = appSession.getCustomer();
        if (customer == null) {
            view.showError(R.string.get_customer_api_failed);
            return;
        }
        final String serializedData = Tools.encryptObject(appSession.getEncryptionKey(), UpdateSenderAdditionalInfoRequest.class, getUpdateSenderAdditionalInfoRequest(customer));
        if (serializedData == null) {
            view.showError(R.string.error_update_additional_info);
            return;
        }
        disposables.add(apiService.updateSenderAdditionalInfo(new EncryptedRequest(serializedData))
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribeWith(new DisposableSingleObserver() {

                    @Override
                    protected void onStart() {
                        super.onStart();
                        view.showProgressBar();
                    }

                    @Override
                    public void onSuccess(final Object o) {
                        onSuccess((SimpleResponse) o);
                    }

                    public void onSuccess(final SimpleResponse po) {
                        view.hideProgressBar();
                        if (po.hasError())
                            view.showError(po.getErrorMessage());
                        else {
                            final Success success = Tools.decryptObject(appSession.getEncryptionKey(), Success.class, po.getPayload());
                            // An unreadable payload and a decoded Success reporting false are
                            // treated the same way.
                            if (success == null || !success.isSuccess()) {
                                view.showError(R.string.error_update_additional_info);
                                return;
                            }
                            // A successful update chains into the customer reload, which then
                            // saves the customer and closes the screen.
                            getCustomerByUserId();
                        }
                    }

                    @Override
                    public void onError(final Throwable e) {
                        view.hideProgressBar();
                        view.showError(R.string.error_update_additional_info);
                    }
                }));
    }

    @Override
    public void verifyPersonalNumber(){
        // Resetting first means an earlier successful check cannot satisfy onValidationSuccess
        // while a new number is pending or has failed.
        isValidNationalId = false;
        final String idNumber = view.getPersonalNumber();
        if (TextUtils.isEmpty(idNumber)){
            view.showPersonalNumberError("Please enter valid personal number/National Number");
            return;
        }

        final ValidateNationalIdRequest validateNationalIdRequest = new ValidateNationalIdRequest();
        validateNationalIdRequest.setSenderNationalId(idNumber);
        // The personal number input is shown only after a nationality with country id 182 is
        // selected, and that selection sets selectedNationality.
        validateNationalIdRequest.setSenderNationalityId(selectedNationality.getCountryId());
        final String serializedData = Tools.encryptObject(appSession.getEncryptionKey(), ValidateNationalIdRequest.class, validateNationalIdRequest);
        disposables.add(apiService.validateNationalId(new EncryptedRequest(serializedData))
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribeWith(new DisposableSingleObserver() {

                    // No onStart override exists here, so no progress bar is shown while the
                    // number is being validated.
                    @Override
                    public void onSuccess(final Object o) {
                        onSuccess((SimpleResponse) o);
                    }

                    public void onSuccess(final SimpleResponse po) {
                        if (po.hasError())
                            view.showError(po.getErrorMessage());
                        else {
                            final ValidateNationalIdResponse validateNationalIdResponse = Tools.decryptObject(appSession.getEncryptionKey(), ValidateNationalIdResponse.class, po.getPayload());
                            // Only the value 1 marks the id as valid; a null response or any other
                            // value shows the invalid-id error.
                            if (validateNationalIdResponse != null && validateNationalIdResponse.getIsValidNationalId() == 1)
                                isValidNationalId = true;
                            else
                                view.showError(R.string.error_valid_national_id);
                        }
                    }

                    @Override
                    public void onError(final Throwable e) {
                        view.showError(R.string.error_validate_national_id);
                    }
                }));
    }

    @Override
    public void setSelectedOccupation(Occupation selectedOccupation) {
        // Unlike the source of funds setter, this one does not ask the view to revalidate.
        this.selectedOccupation = selectedOccupation;
        view.changeOccupationSpinnerSelection(selectedOccupation.getOccupation());
    }

    @Override
    public void setSelectedSourceOfFund(SourceOfFund selectedSourceOfFund) {
        this.selectedSourceOfFund = selectedSourceOfFund;
        view.changeSourceOfFundSpinnerSelection(selectedSourceOfFund.getDescription());
        view.validateFields();
    }

    @Override
    public void setSelectedNationality(Nationality selectedNationality) {
        this.selectedNationality = selectedNationality;
        view.changeSelectNationalityView(selectedNationality.getCountryName());
        // Only this nationality requires a validated personal number
        if (selectedNationality.getCountryId() == 182){
            // Choosing any other nationality hides and clears the number and drops the
            // requirement; isValidNationalId keeps its last value.
            view.showPersonalNumber();
            isPersonalNumberRequired = true;
        } else {
            view.hidePersonalNumber();
            view.clearPersonalNumber();
            isPersonalNumberRequired = false;
        }
    }
}
