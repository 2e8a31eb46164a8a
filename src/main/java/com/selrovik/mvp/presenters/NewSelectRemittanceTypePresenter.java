/*
 * Drives a screen where the user picks a remittance type, then a subtype, and possibly a paying
 * country and an additional subtype label, before moving to the next screen. onViewAttached builds
 * a request and, depending on accessPreferences.isEncryptionEnabled(), sends it through the plain
 * or the encrypted API. The result is fed into setList, which shows type options, a sorted subtype
 * list or a country picker. Selections made through the view callbacks are stored in shared
 * fields. clonePayingCountry packs them into a copy that prepareSendingCountryConfigPayload and
 * sendData use to fetch the sending country config and open the next screen.
 */
package com.selrovik.mvp.presenters;

import preferences.AccessPreferences;

import com.selrovik.api.models.AdditionalRemitSubTypeLabels;
import com.selrovik.api.models.Country;
import com.selrovik.api.models.Option;
import com.selrovik.api.models.PayingCountry;
import com.selrovik.api.models.RemittanceSubType;
import com.selrovik.api.models.RemittanceType;
import com.selrovik.api.models.RemittanceTypeRequest;
import com.selrovik.api.models.SendingCountryConfig;
import com.selrovik.api.models.SendingCountryConfigRequest;
import com.selrovik.api.models.SystemId;
import com.selrovik.api.models.base.Request;
import com.selrovik.selrovik_dev_api.models.base.Response;
import com.selrovik.api.models.base.SimpleResponse;
import com.selrovik.api.services.ApiService;
import com.selrovik.api.services.ApiServiceEncrypted;
import com.selrovik.application.AppMain;
import com.selrovik.mvp.contracts.NewSelectRemittanceTypeContract;
import com.selrovik.remit.R;
import com.selrovik.utils.Tools;

import io.reactivex.observers.DisposableSingleObserver;

import java.util.ArrayList;
import java.util.Comparator;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Single;

import scheduler.MainThreadScheduler;

import io.reactivex.disposables.CompositeDisposable;

public class NewSelectRemittanceTypePresenter implements NewSelectRemittanceTypeContract.Presenter {

  /**
   * Holds every request subscription so onViewDetached can cancel them together.
   */
  private final CompositeDisposable disposables;

  private final NewSelectRemittanceTypeContract.View view;
  private final ApiService apiService;
  private final ApiServiceEncrypted apiServiceEncrypted;
  private final AccessPreferences accessPreferences;

  /**
   * Set by setList to the first type in the response; clonePayingCountry copies it onto the clone.
   */
  private RemittanceType selectedRemittanceType;
  private RemittanceSubType selectedRemittanceSubType;
  /**
   * Must be non-null before clonePayingCountry runs, which dereferences it;
   * onRemittanceSubTypeSelected and setSelectedCountry assign it.
   */
  private PayingCountry payingCountry;
  /**
   * Only filled by setList's single-subtype branch; setSelectedCountry searches it by country id.
   */
  private ArrayList<PayingCountry> payingCountryList;
  private Country sendingFromCountry;
  private Option option;
  private SendingCountryConfig sendingCountryConfig;
  /**
   * Copy of payingCountry with the selected type and subtype attached; this object, not
   * payingCountry, is sent to the config request and later screens.
   */
  PayingCountry clonedPayingCountry = null;

  /**
   * Labels whose subtype id matches the selected subtype; non-empty means Continue opens the
   * additional subtype screen instead of fetching config.
   */
  private ArrayList<AdditionalRemitSubTypeLabels> additionalRemitSubTypeLabels;
  private AdditionalRemitSubTypeLabels selectedAdditionalRemittanceSubtype;

  public NewSelectRemittanceTypePresenter(NewSelectRemittanceTypeContract.View view, AccessPreferences accessPreferences) {
    this.view = view;
    this.accessPreferences = accessPreferences;

    // Both services are created from the same API client; every request later picks one of them
    // per call from the encryption preference.
    apiService = AppMain.getApiClient().connectApi().create(ApiService.class);
    apiServiceEncrypted = AppMain.getApiClient().connectApi().create(ApiServiceEncrypted.class);
    disposables = new CompositeDisposable();
  }

  private void setList(ArrayList<RemittanceType> remittanceTypes) {
    if (Tools.emptyList(remittanceTypes)) {
      view.showError(R.string.remittance_types_empty);
      return;
    }
    // -1 means the screen lists top-level types, handled after this block; otherwise the response
    // describes one type and only its first element is used.
    if (view.getRemittanceTypeID() != -1) {
      selectedRemittanceType = remittanceTypes.get(0);
      ArrayList<RemittanceSubType> subTypes = selectedRemittanceType.getRemittanceSubTypes();
      if (Tools.emptyList(subTypes)) {
        view.showError(R.string.remittance_types_empty);
        return;
      }
      // On first load selectedRemittanceSubType is still null, so only the type id decides here
      // unless a subtype was already chosen on this presenter.
      if (selectedRemittanceType.getRemittanceTypeId() == 2 ||
          (selectedRemittanceSubType != null && selectedRemittanceSubType.getRemittanceSubTypeId() == 4)) {
        ArrayList<Country> countriesList = new ArrayList<>();
        // Skips the subtype list and takes the first subtype directly, going straight to the
        // country picker built from its paying countries.
        selectedRemittanceSubType = subTypes.get(0);
        payingCountryList = selectedRemittanceSubType.getPayingCountries();
        if (Tools.emptyList(payingCountryList)) {
          view.showError(R.string.no_countries_found);
          return;
        }

        for (PayingCountry country : payingCountryList) {
          Country c = new Country();
          c.setCountryId(country.getCountryId());
          c.setCountryName(country.getCountryName());
          c.setFlagUrl(country.getFlagUrl());
          c.setPayingCountryCallingCode(country.getPayingCountryCallingCode());
          countriesList.add(c);
        }
        view.startSelectPayingCountries(countriesList);
      } else {
        // Sorts the response list in place by display order, so lower order values appear first;
        // for example orders 3, 1, 2 display as 1, 2, 3.
        subTypes.sort(Comparator.comparingInt(RemittanceSubType::getRemittanceSubTypeDisplayOrder));
        view.changeTitle(selectedRemittanceType.getRemittanceType());
        view.changeTypesLabel(R.string.remittance_sub_type);
        view.showSearchBar();
        view.showRemittanceSubTypes(subTypes);
        view.showScreen();
      }
      return;
    }

    // Top-level mode: each type becomes a generic Option whose id is the type id, which
    // onClickContinue later passes to startSubTypeActivity.
    ArrayList<Option> options = new ArrayList<>();

    for (RemittanceType type : remittanceTypes) {
      Option o = new Option();
      o.setId(type.getRemittanceTypeId());
      o.setTitle(type.getRemittanceType());
      o.setIcon(type.getIconUrl());
      options.add(o);
    }
    view.showList(options);
    view.showScreen();
  }

  private void setPayingCountry(PayingCountry payingCountry) {
    // Copies the chosen country's default branch ids onto the selected subtype before cloning, so
    // the clone's subtype reference carries them; selectedRemittanceSubType must already be set.
    selectedRemittanceSubType.setOrmDefaultPBranchId(payingCountry.getOrmDefaultPBranchId());
    selectedRemittanceSubType.setOrmDefaultSBranchId(payingCountry.getOrmDefaultSBranchId());
    selectedRemittanceSubType.setOrmDefaultPPartnerBranchId(payingCountry.getOrmDefaultPPartnerBranchId());
    selectedRemittanceSubType.setOrmDefaultSRegionalBranchId(payingCountry.getOrmDefaultSRegionalBranchId());
    selectedRemittanceSubType.setOrmDefaultPPartnerBranchName(payingCountry.getOrmDefaultPPartnerBranchName());
    selectedRemittanceSubType.setOrmDefaultPPartnerBranchCode(payingCountry.getOrmDefaultPPartnerBranchCode());
    clonePayingCountry();
    // Cloning must come first because the config request reads the country id from
    // clonedPayingCountry.
    prepareSendingCountryConfigPayload();
  }

  private void showCountryList(ArrayList<Country> countries) {
    if (Tools.emptyList(countries)) {
      view.showError(R.string.no_countries_found);
      return;
    }
    // Removes entries with country id 211 from the passed list itself before the picker sees it.
    countries.removeIf(c -> c.getCountryId() == 211);
    view.startSelectPayingCountries(countries);
  }

  public void clonePayingCountry() {
    try {
      // Relies on PayingCountry implementing clone; if it throws, the error is only printed and
      // clonedPayingCountry keeps its previous value.
      clonedPayingCountry = (PayingCountry) payingCountry.clone();
      clonedPayingCountry.setSelectedRemittanceType(selectedRemittanceType);
      clonedPayingCountry.setSelectedRemittanceSubType(selectedRemittanceSubType);
      // The clone does not carry the remittance types
      clonedPayingCountry.setRemittanceTypes(null);
    } catch (CloneNotSupportedException e) {
      e.printStackTrace();
    }
  }

  /**
   * Fetches the config for the chosen sending and paying countries, then always continues to
   * sendData after a response without an error flag.
   */
  public void fetchSendingCountryConfig(Single<Response<SendingCountryConfig>> call) {
    disposables.add(
        call.subscribeOn(Schedulers.io()).observeOn(MainThreadScheduler.mainThread()).subscribeWith(new DisposableSingleObserver<Response<SendingCountryConfig>>() {

          @Override
          protected void onStart() {
            super.onStart();
            view.showProgressBar();
          }

          @Override
          public void onSuccess(Response<SendingCountryConfig> t) {
            view.hideProgressBar();
            if (t.hasError()) {
              view.showError(t.getErrorMessage());
              return;
            }
            // With an empty payload or result, sendingCountryConfig keeps its earlier value, which
            // may be null, and sendData still runs.
            if (!Tools.empty(t.getPayload()) && !Tools.emptyList(t.getPayload().getResult())) {
              sendingCountryConfig = t.getPayload().getResult().get(0);
            }
            sendData();
          }

          @Override
          public void onError(Throwable e) {
            view.hideProgressBar();
          }
        })
    );
  }


  public void fetchSendingCountryConfigEncrypted(Single<SimpleResponse> call) {
    disposables.add(
        call.subscribeOn(Schedulers.io()).observeOn(MainThreadScheduler.mainThread()).subscribeWith(new DisposableSingleObserver<SimpleResponse>() {

          @Override
          protected void onStart() {
            super.onStart();
            view.showProgressBar();
          }

          @Override
          public void onSuccess(SimpleResponse t) {
            view.hideProgressBar();
            if (t.hasError()) {
              view.showError(t.getErrorMessage());
              return;
            }
            // The payload is decrypted with the key from preferences into one SendingCountryConfig
            // object.
            sendingCountryConfig = Tools.decryptObject(accessPreferences.getEncryptionKey(), SendingCountryConfig.class, t.getPayload());
            sendData();
          }

          @Override
          public void onError(Throwable e) {
            view.hideProgressBar();
          }
        })
    );
  }

  /**
   * Used when the subtype id is 4; on success the full country list goes to showCountryList, and
   * an empty result shows the remittance types error.
   */
  public void getCountries() {
    disposables.add(
        apiService.getCountries(new Request<>(new SystemId()))
            .subscribeOn(Schedulers.io())
            .observeOn(MainThreadScheduler.mainThread())
            .subscribeWith(new DisposableSingleObserver<Response<Country>>() {

              @Override
              protected void onStart() {
                super.onStart();
                view.showProgressBar();
              }

              @Override
              public void onSuccess(Response<Country> t) {
                view.hideProgressBar();
                if (t.hasError()) {
                  view.showError(t.getErrorMessage());
                  return;
                }
                if (!Tools.empty(t.getPayload())
                    && !Tools.emptyList(t.getPayload().getResult())) {
                  showCountryList(t.getPayload().getResult());
                  return;
                }
                view.showError(R.string.remittance_types_error);
              }

              @Override
              public void onError(Throwable e) {
                view.hideProgressBar();
                view.showError(R.string.remittance_types_error);
              }
            })
    );
  }

  public void getCountriesEnc() {
    disposables.add(
        apiServiceEncrypted.geCountries(new Request<>(new SystemId()))
            .subscribeOn(Schedulers.io())
            .observeOn(MainThreadScheduler.mainThread())
            .subscribeWith(new DisposableSingleObserver<SimpleResponse>() {

              @Override
              protected void onStart() {
                super.onStart();
                view.showProgressBar();
              }

              @Override
              public void onSuccess(SimpleResponse t) {
                view.hideProgressBar();
                if (t.hasError()) {
                  view.showError(t.getErrorMessage());
                  return;
                }
                // The decrypted list goes straight to showCountryList, which shows an error if it
                // is empty.
                showCountryList(Tools.decryptArrayObject(accessPreferences.getEncryptionKey(), Country.class, t.getPayload()));
              }

              @Override
              public void onError(Throwable e) {
                view.hideProgressBar();
              }
            })
    );
  }

  @Override
  public void getEncryptedSendingCountryRemTypesOrSubTypes(Single<SimpleResponse> call) {
    disposables.add(
        call.subscribeOn(Schedulers.io()).observeOn(MainThreadScheduler.mainThread()).subscribeWith(new DisposableSingleObserver<SimpleResponse>() {

          @Override
          protected void onStart() {
            super.onStart();
            view.showProgressBar();
          }

          @Override
          public void onSuccess(SimpleResponse t) {
            view.hideProgressBar();
            if (t.hasError()) {
              view.showError(t.getErrorMessage());
              return;
            }
            // Decrypts the payload into a list of types and follows the same setList path as the
            // plain request.
            setList(Tools.decryptArrayObject(accessPreferences.getEncryptionKey(), RemittanceType.class, t.getPayload()));
          }

          @Override
          public void onError(Throwable e) {
            view.hideProgressBar();
            view.showError(R.string.remittance_types_error);
          }
        })
    );
  }

  @Override
  public void getSendingCountryRemTypesOrSubTypes(Single<Response<RemittanceType>> call) {
    disposables.add(
        call.subscribeOn(Schedulers.io()).observeOn(MainThreadScheduler.mainThread()).subscribeWith(new DisposableSingleObserver<Response<RemittanceType>>() {

          @Override
          protected void onStart() {
            super.onStart();
            view.showProgressBar();
          }

          @Override
          public void onSuccess(Response<RemittanceType> t) {
            view.hideProgressBar();
            if (t.hasError()) {
              view.showError(t.getErrorMessage());
              return;
            }
            // A missing payload becomes null, which setList treats as an empty list and reports as
            // an error.
            setList(Tools.empty(t.getPayload()) ? null : t.getPayload().getResult());
          }

          @Override
          public void onError(Throwable e) {
            view.hideProgressBar();
            view.showError(R.string.remittance_types_error);
          }
        })
    );
  }

  @Override
  public void onAdditionalRemittanceSubTypeSelected(AdditionalRemitSubTypeLabels additionalRemitSubTypeLabel) {
    this.selectedAdditionalRemittanceSubtype = additionalRemitSubTypeLabel;
    if (additionalRemitSubTypeLabel == null) {
      view.hideContinueButton();
    } else {
      view.showContinueButton();
    }
  }

  @Override
  public void onClickContinue() {
    // Branches in priority order: top-level option, subtype id 4 country lookup, additional labels
    // screen, and otherwise a direct config fetch.
    if (view.getRemittanceTypeID() == -1) {
      // Continue does nothing in top-level mode until an option has been chosen.
      if (option != null) {
        view.startSubTypeActivity(option.getId());
      }
      return;
    } else if (selectedRemittanceSubType != null && selectedRemittanceSubType.getRemittanceSubTypeId() == 4) {
      if (accessPreferences.isEncryptionEnabled()) {
        getCountriesEnc();
      } else {
        getCountries();
      }
      return;
    } else if (!Tools.emptyList(additionalRemitSubTypeLabels)) {
      view.startAdditionalSubTypes(additionalRemitSubTypeLabels, clonedPayingCountry);
      return;
    }

    prepareSendingCountryConfigPayload();
  }

  @Override
  public void onOptionSelected(Option option) {
    this.option = option;
    view.showContinueButton();
  }

  /**
   * Clears the previous subtype's labels and selection first, so stale labels cannot reach
   * Continue or the next screen.
   */
  @Override
  public void onRemittanceSubTypeSelected(RemittanceSubType remittanceSubType) {
    selectedRemittanceSubType = remittanceSubType;

    view.hideAdditionalRemitSubTypeLabels();
    additionalRemitSubTypeLabels = null;
    selectedAdditionalRemittanceSubtype = null;
    view.hideContinueButton();

    // A subtype without paying countries leaves Continue hidden, so the user cannot proceed with
    // it.
    if (Tools.empty(remittanceSubType) || Tools.emptyList(remittanceSubType.getPayingCountries())) {
      return;
    }

    view.showContinueButton();
    // The first paying country is the default and is cloned at once so Continue can use it without
    // another choice.
    payingCountry = remittanceSubType.getPayingCountries().get(0);
    clonePayingCountry();

    if (Tools.emptyList(remittanceSubType.getAdditionalRemitSubTypeLabels())) {
      return;
    }

    // Keeps only labels whose subtype id equals this subtype's id and gives each one the subtype's
    // icon, mutating the label objects; for subtype 5 with labels for 5, 6 and 5, two are kept.
    ArrayList<AdditionalRemitSubTypeLabels> linkedSubTypes = new ArrayList<>();
    for (AdditionalRemitSubTypeLabels additionalSubTypes : remittanceSubType.getAdditionalRemitSubTypeLabels()) {
      if (remittanceSubType.getRemittanceSubTypeId() == additionalSubTypes.getRemittanceSubTypeId()) {
        additionalSubTypes.setIconUrl(remittanceSubType.getIconUrl());
        linkedSubTypes.add(additionalSubTypes);
      }
    }

    if (Tools.emptyList(linkedSubTypes)) {
      return;
    }
    additionalRemitSubTypeLabels = linkedSubTypes;
  }

  @Override
  public void onViewAttached() {
    setSendingFromCountry(view.getSendingCountry());
    // When the view supplies additional subtypes, this screen shows labels for a paying country
    // chosen earlier, so it uses the view's clone instead of fetching types.
    if (view.getAdditionalSubTypes() != null) {
      clonedPayingCountry = view.getPayingCountry();
      view.changeTitle(clonedPayingCountry.getSelectedRemittanceSubType().getRemittanceSubTypeLabel());
      // Type ids 1 and 4 change the list label; any other type keeps the current one.
      if (view.getRemittanceTypeID() == 1) {
        view.changeTypesLabel(R.string.select_wallet);
      }
      if (view.getRemittanceTypeID() == 4) {
        view.changeTypesLabel(R.string.select_bank);
      }
      view.showAdditionalRemitSubTypeLabels(view.getAdditionalSubTypes());
      view.showScreen();
      view.showSearchBar();
      return;
    }
    RemittanceTypeRequest req = new RemittanceTypeRequest();
    // Without a sending country the request goes out with no sending country id set.
    if (!Tools.empty(sendingFromCountry)) {
      req.setsCountryId(sendingFromCountry.getCountryId());
    }
    if (view.getRemittanceTypeID() == -1) {
      view.changeTitle("Select Remittance Type");
    } else {
      // With a type id the request asks for that type's subtypes; with -1 it asks for all types.
      req.setRemittanceTypeId(view.getRemittanceTypeID());
    }
    if (accessPreferences.isEncryptionEnabled()) {
      getEncryptedSendingCountryRemTypesOrSubTypes(
          (view.getRemittanceTypeID() == -1) ?
              apiServiceEncrypted.getSendingCountryRemittanceTypes(new Request<>(req)) :
              apiServiceEncrypted.getSendingCountryRemittanceSubTypes(new Request<>(req))
      );
    } else {
      getSendingCountryRemTypesOrSubTypes(
          (view.getRemittanceTypeID() == -1) ?
              apiService.getSendingCountryRemittanceTypes(new Request<>(req)) :
              apiService.getSendingCountryRemittanceSubTypes(new Request<>(req))
      );
    }
  }

  @Override
  public void onViewDetached() {
    // Once disposed, the composite disposes anything added later, so requests from this presenter
    // only run until the view detaches.
    if (!Tools.empty(disposables)) {
      disposables.dispose();
    }
  }

  /**
   * Requires sendingFromCountry and clonedPayingCountry to be set; both ids go into the config
   * request.
   */
  public void prepareSendingCountryConfigPayload() {
    SendingCountryConfigRequest req = new SendingCountryConfigRequest();
    req.setsCountryId(sendingFromCountry.getCountryId());
    req.setpCountryId(clonedPayingCountry.getCountryId());
    if (accessPreferences.isEncryptionEnabled()) {
      fetchSendingCountryConfigEncrypted(
          apiServiceEncrypted.getSendingCountryConfig(new Request<>(req))
      );
    } else {
      fetchSendingCountryConfig(
          apiService.getSendingCountryConfig(new Request<>(req))
      );
    }
  }

  public void sendData() {
    // Without a clone there is nothing to pass on, so no screen is opened.
    if (clonedPayingCountry == null) return;
    // Subtype id 7 goes to airtime when encryption is on, or saves config and country to
    // preferences and opens login when it is off.
    if (clonedPayingCountry.getSelectedRemittanceSubType().getRemittanceSubTypeId() == 7) {
      if (accessPreferences.isEncryptionEnabled()) {
        view.startAirtimeRechargeActivity(sendingCountryConfig, clonedPayingCountry);
        return;
      }
      accessPreferences.saveSendingCountryConfig(sendingCountryConfig);
      accessPreferences.savePayingCountry(clonedPayingCountry);
      view.startLoginActivity();
      return;
    }
    // Every other subtype opens the amount screen; the additional label may be null when none was
    // chosen.
    view.startSendMoneyEnterAmountActivity(sendingCountryConfig, clonedPayingCountry, selectedAdditionalRemittanceSubtype);
  }

  @Override
  public void setSelectedCountry(Country country) {
    if (selectedRemittanceSubType.getRemittanceSubTypeId() == 4) {
      payingCountry.setCountryId(country.getCountryId());
      payingCountry.setCountryName(country.getCountryName());
      payingCountry.setFlagUrl(country.getFlagUrl());
      payingCountry.setPayingCountryCallingCode(country.getPayingCountryCallingCode());
      setPayingCountry(payingCountry);
      return;
    }
    for (PayingCountry c : payingCountryList) {
      if (c.getCountryId() == country.getCountryId()) {
        payingCountry = c;
        setPayingCountry(c);
        break;
      }
    }
  }

  @Override
  public void setSendingFromCountry(Country sendingCountry) {
    sendingFromCountry = sendingCountry;
  }
}
