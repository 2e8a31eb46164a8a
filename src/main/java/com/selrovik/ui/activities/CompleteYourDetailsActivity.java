/*
 * Drives a screen that collects a sender's extra identity and address details as a passive view
 * for a presenter. The presenter decides which fields are visible, fills in values and supplies
 * the option lists. The activity sends taps, picks, focus changes and address typing back to it.
 * Saripaar annotations on the field references set the validation rules and their order.
 * Validation results switch the Continue button on or off, and Continue hands control back to the
 * presenter.
 */
package com.selrovik.ui.activities;

import app.binding.CompleteYourDetailsBinding;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import preferences.AccessPreferences;

import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Order;
import com.mobsandgeeks.saripaar.annotation.Pattern;
import com.selrovik.api.models.Nationality;
import com.selrovik.application.AppMain;
import com.selrovik.mvp.contracts.CompleteYourDetailsContract;
import com.selrovik.mvp.presenters.CompleteYourDetailsPresenter;
import com.selrovik.remit.R;
import com.selrovik.utils.EditTextDebounce;

import dialogs.BankDisputeTypesDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Acts as the presenter's view and also as the listener for the birthdate picker and for Saripaar
 * validation results, so all three kinds of callback land on this one instance.
 */
public class CompleteYourDetailsActivity extends TransparentTitleBarActivity implements CompleteYourDetailsContract.View, DatePickerDialog.OnDateSetListener, Validator.ValidationListener {

  /**
   * Created once in initialize() and reused by onDateSet, so it holds the most recently picked
   * birthdate; it must exist before the first date is set.
   */
  private Calendar calendar;
  /**
   * Built in initialize() with this activity as its date-set listener, so a confirmed pick arrives
   * in onDateSet.
   */
  private DatePickerDialog birthdateDialog;

  /**
   * These pickers stay null until the presenter calls the matching set...Spinner or setAddresses
   * method; until then the show...Dialog methods do nothing.
   */
  private BankDisputeTypesDialog relationshipDialog;
  private BankDisputeTypesDialog residentialStatusDialog;
  private BankDisputeTypesDialog occupationDialog;
  private BankDisputeTypesDialog addressDialog;
  private BankDisputeTypesDialog sourceOfFundDialog;

  /**
   * Created in initialize() after the validator and released through onViewDetached in onDestroy.
   */
  private CompleteYourDetailsContract.Presenter presenter;
  /**
   * Set up in initialize(), before any text watcher that calls validateTill is attached.
   */
  private Validator validator;

  //EditTexts
  @NotEmpty(messageResId = R.string.select_nationality)
  @Order(9)
  private EditText nationalityEt;
  @NotEmpty(messageResId = R.string.select_occupation)
  @Order(10)
  private EditText occupationEt;
  @NotEmpty(messageResId = R.string.select_source_of_fund)
  @Order(11)
  private EditText sofEt;
  @NotEmpty(messageResId = R.string.select_relationship)
  @Order(12)
  private EditText relationshipEt;
  @NotEmpty(messageResId = R.string.select_residential_status)
  @Order(13)
  private EditText residentialStatusEt;
  @NotEmpty(message = "Please enter valid personal number/National Number")
  @Order(1)
  private EditText personalNumberEditText;
  @NotEmpty(message = "Please select birthdate")
  @Order(2)
  private EditText selectBirthdateEditText;
  @NotEmpty
  @Order(3)
  private EditText placeOfBirthEditText;
  /**
   * The negative lookahead rejects text that contains a P O Box style phrase anywhere: "PO Box",
   * "P.O. Box", "Post Office Box" and "postal box" all match the inner group and fail, while "Box
   * 12" passes because the inner group needs a leading P.
   */
  @NotEmpty
  @Order(4)
  @Pattern(regex = "^(?!.*((P|p)(ost|ostal)?([ \\.]*(O|o|0)(ffice)?)?([ \\.]*(B|b)(O|o)(X|x)))).*$",
      messageResId = R.string.error_po_box)
  private EditText streetNameEditText;
  @NotEmpty
  @Order(5)
  @Pattern(regex = "^(?!.*((P|p)(ost|ostal)?([ \\.]*(O|o|0)(ffice)?)?([ \\.]*(B|b)(O|o)(X|x)))).*$",
      messageResId = R.string.error_po_box)
  private EditText houseNumberEditText;
  @NotEmpty
  @Order(6)
  @Pattern(regex = "^(?!.*((P|p)(ost|ostal)?([ \\.]*(O|o|0)(ffice)?)?([ \\.]*(B|b)(O|o)(X|x)))).*$",
      messageResId = R.string.error_po_box)
  private EditText zipCodeEditText;
  @NotEmpty
  @Order(7)
  @Pattern(regex = "^(?!.*((P|p)(ost|ostal)?([ \\.]*(O|o|0)(ffice)?)?([ \\.]*(B|b)(O|o)(X|x)))).*$",
      messageResId = R.string.error_po_box)
  private EditText cityEditText;
  @NotEmpty
  @Order(8)
  @Pattern(regex = "^(?!.*((P|p)(ost|ostal)?([ \\.]*(O|o|0)(ffice)?)?([ \\.]*(B|b)(O|o)(X|x)))).*$",
      messageResId = R.string.error_po_box)
  private EditText stateRegionEditText;


  /**
   * Inflated in onCreate; every field reference and listener below is taken from it, so nothing
   * may use it before onCreate runs.
   */
  public CompleteYourDetailsBinding binding;

  /**
   * Registered as a field initializer, so the registration happens while the activity is
   * constructed, ahead of the started state that registerForActivityResult requires.
   */
  ActivityResultLauncher<Intent> nationalityLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
    @Override
    public void onActivityResult(ActivityResult result) {
      // A cancelled pick or a result with no intent leaves the current nationality unchanged.
      if (result.getResultCode() != RESULT_OK || result.getData() == null) return;
      // If the extra is absent, getParcelableExtra returns null and that null is passed straight
      // to the presenter.
      presenter.setSelectedNationality((Nationality) result.getData().getParcelableExtra("selected_nationality"));
    }
  });


  /**
   * Does nothing until setOccupationSpinner has built the dialog, so a tap before the presenter
   * supplies the list is ignored.
   */
  private void showOccupationDialog(View v) {

    if (occupationDialog != null) {
      occupationDialog.show();
    }

  }

  /**
   * The order of steps matters. Field references come first so the validator and watchers see real
   * views. The validator must exist before the presenter attaches. The watchers are added only
   * after onViewAttached, so any setText the presenter makes during that call does not trigger
   * validation.
   */
  private void initialize() {
    binding.sectionTitleBar.textTitle.setText(R.string.sender_additional_details);

    // Saripaar reads these annotated fields when it validates, so they must point at the bound
    // views before any validation call.
    nationalityEt = binding.nationalityDropDown;
    occupationEt = binding.occupationInput;
    sofEt = binding.sourceOfFundInput;
    relationshipEt = binding.relationshipInput;
    residentialStatusEt = binding.residentialStatusInput;
    personalNumberEditText = binding.personalNumberInput;
    selectBirthdateEditText = binding.birthdateInput;
    placeOfBirthEditText = binding.placeOfBirthInput;
    streetNameEditText = binding.streetNameInput;
    houseNumberEditText = binding.houseNumberInput;
    zipCodeEditText = binding.zipCodeInput;
    cityEditText = binding.cityInput;
    stateRegionEditText = binding.stateRegionInput;

    // disableTextActions is inherited and applied to all thirteen bound fields.
    disableTextActions(nationalityEt);
    disableTextActions(personalNumberEditText);
    disableTextActions(selectBirthdateEditText);
    disableTextActions(placeOfBirthEditText);
    disableTextActions(occupationEt);
    disableTextActions(sofEt);
    disableTextActions(relationshipEt);
    disableTextActions(residentialStatusEt);
    disableTextActions(streetNameEditText);
    disableTextActions(houseNumberEditText);
    disableTextActions(zipCodeEditText);
    disableTextActions(cityEditText);
    disableTextActions(stateRegionEditText);

    calendar = Calendar.getInstance();
    // The picker opens on today's date; the constraint below limits which dates can be chosen.
    birthdateDialog = new DatePickerDialog(this, this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    Calendar cal = Calendar.getInstance();
    cal.add(Calendar.YEAR, -18);
    // The maximum selectable date is the current moment minus 18 years, so a birthdate giving an
    // age under 18 cannot be picked.
    birthdateDialog.getDatePicker().setMaxDate(cal.getTimeInMillis());

    validator = new Validator(this);
    validator.setValidationListener(this);

    binding.occupationInput.setOnClickListener((v) ->
        showOccupationDialog(v)
    );
    binding.sourceOfFundInput.setOnClickListener((v) ->
        showSourceOfFundDialog(v)
    );
    binding.relationshipInput.setOnClickListener((v) ->
        showRelationshipDialog(v)
    );
    binding.residentialStatusInput.setOnClickListener((v) ->
        showResidentialStatusDialog(v)
    );

    // The presenter receives the activity as its view and a preferences accessor built from the
    // application context.
    presenter = new CompleteYourDetailsPresenter(this, new AccessPreferences(getApplicationContext()));
    presenter.onViewAttached();

    binding.sectionTitleBar.imageBackIcon.setOnClickListener(this::navigateBack);
    binding.nationalityDropDown.setOnClickListener(this::onNationalityClicked);

    //Re-validate up to each field when its text changes
    nationalityEt.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // validateTill checks the rules of every field whose @Order is at or before this one. For
        // nationality (order 9) that covers orders 1 to 9, and the outcome alone decides whether
        // Continue is enabled at that moment.
        validator.validateTill(nationalityEt);
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });
    personalNumberEditText.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        validator.validateTill(personalNumberEditText);
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });
    selectBirthdateEditText.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        validator.validateTill(selectBirthdateEditText);
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });
    placeOfBirthEditText.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        validator.validateTill(placeOfBirthEditText);
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });
    occupationEt.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        validator.validateTill(occupationEt);
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });
    streetNameEditText.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        validator.validateTill(streetNameEditText);
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });
    houseNumberEditText.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        validator.validateTill(houseNumberEditText);
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });
    zipCodeEditText.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        validator.validateTill(zipCodeEditText);
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });
    cityEditText.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        validator.validateTill(cityEditText);
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });
    stateRegionEditText.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        validator.validateTill(stateRegionEditText);
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });

    // Losing focus on the personal number field asks the presenter to verify it, and Continue
    // defers entirely to the presenter.
    binding.birthdateInput.setOnClickListener(this::onBirthdateClicked);
    binding.personalNumberInput.setOnFocusChangeListener(this::onPersonalNumberFocusChanged);
    binding.continueButton.setOnClickListener(this::onContinueClicked);
  }

  private void showSourceOfFundDialog(View v) {
    if (sourceOfFundDialog != null) {
      sourceOfFundDialog.show();
    }
  }

  private void showRelationshipDialog(View v) {
    if (relationshipDialog != null) {
      relationshipDialog.show();
    }
  }

  private void showResidentialStatusDialog(View view) {

    if (residentialStatusDialog != null) {
      residentialStatusDialog.show();
    }

  }

  private void navigateBack(View view) {
    // Routes through the back dispatcher, so any registered back callbacks run just as they would
    // for a system back press.
    getOnBackPressedDispatcher().onBackPressed();
  }

  private void onNationalityClicked(View view) {
    presenter.onSelectNationalityClicked();
  }

  private void onBirthdateClicked(View view) {
    ((View) birthdateDialog.getDatePicker().getTouchables().get(0)).performClick();
    birthdateDialog.show();
  }

  private void onPersonalNumberFocusChanged(View view, boolean hasFocus) {
    // Verification runs only when focus leaves the field, not while the user is typing.
    if (!hasFocus)
      presenter.verifyPersonalNumber();
  }

  private void onContinueClicked(View view) {
    // The button is enabled only after onValidationSucceeded, so this call normally follows a
    // passing validation.
    presenter.onValidationSuccess();
  }

  /**
   * The debounced text is ignored here; the presenter reads the current value back through
   * getAddress().
   */
  private void onAddressTextChanged(String s) {
    presenter.searchAddress();
  }

  @Override
  public void changeBuildingNumber(String buildingNumber) {
    houseNumberEditText.setText(buildingNumber);
  }

  @Override
  public void changeCity(String city) {
    cityEditText.setText(city);
  }

  @Override
  public void changeOccupationSpinnerSelection(String occupation) {
    binding.occupationInput.setText(occupation);
  }

  @Override
  public void changePlaceOfBirth(String placeOfBirth) {
    placeOfBirthEditText.setText(placeOfBirth);
  }

  /**
   * Converts a date string from R.string.date_format to R.string.birth_date_pattern. Both
   * formatters use Locale.ENGLISH, so month names and digits do not change with the device
   * language.
   */
  @Override
  public void changeSelectBirthdate(String selectBirthdate) {
    String dateOfBirth = "";

    try {
      SimpleDateFormat inDateFormat = new SimpleDateFormat(getString(R.string.date_format), Locale.ENGLISH);
      Date date = inDateFormat.parse(selectBirthdate);
      SimpleDateFormat outDateFormat = new SimpleDateFormat(getString(R.string.birth_date_pattern), Locale.ENGLISH);
      dateOfBirth = outDateFormat.format(date);
    } catch (ParseException e) {
      // Input that does not match R.string.date_format is rethrown unchecked, which crashes the
      // screen instead of leaving the field empty.
      throw new RuntimeException(e);
    }

    // Setting the text fires the birthdate watcher, which re-validates orders 1 and 2.
    selectBirthdateEditText.setText(dateOfBirth);
  }

  @Override
  public void changeSelectNationalityView(String nationalityViewText) {
    binding.nationalityDropDown.setText(nationalityViewText);
  }

  @Override
  public void changeSenderRelationshipSpinnerSelection(String relationship) {
    binding.relationshipInput.setText(relationship);
  }

  @Override
  public void changeSenderResidentialStatus(String residentialStatus) {
    binding.residentialStatusInput.setText(residentialStatus);
  }

  @Override
  public void changeSourceOfFundSpinnerSelection(String sourceOfFund) {
    binding.sourceOfFundInput.setText(sourceOfFund);
  }

  @Override
  public void changeState(String state) {
    stateRegionEditText.setText(state);
  }

  @Override
  public void changeStreetName(String streetName) {
    streetNameEditText.setText(streetName);
  }

  @Override
  public void changeZipCode(String zipCode) {
    zipCodeEditText.setText(zipCode);
  }

  @Override
  public void clearPersonalNumber() {
    // Clears the existing Editable in place, which also fires the field's watcher and re-runs
    // validation up to order 1.
    personalNumberEditText.getText().clear();
  }

  /**
   * Changes the background along with the enabled flag, so the button looks disabled as well as
   * being disabled.
   */
  @Override
  public void disableContinueButton() {
    binding.continueButton.setEnabled(false);
    binding.continueButton.setBackgroundResource(R.drawable.btn_oval_filled_primary_disable);
  }

  @Override
  public void enableBuildingNo(boolean state) {
    binding.houseNumberInput.setEnabled(state);
  }

  @Override
  public void enableCity(boolean state) {
    binding.cityInput.setEnabled(state);
  }

  @Override
  public void enableContinueButton() {
    binding.continueButton.setEnabled(true);
    binding.continueButton.setBackgroundResource(R.drawable.btn_oval_filled_primary);
  }

  @Override
  public void enableState(boolean state) {
    binding.stateRegionInput.setEnabled(state);
  }

  @Override
  public void enableStreet(boolean state) {
    binding.streetNameInput.setEnabled(state);
  }

  @Override
  public void enableZipCode(boolean state) {
    binding.zipCodeInput.setEnabled(state);
  }

  @Override
  public String getAddress() {

    // requireNonNull throws NullPointerException if the address input reports null text, instead
    // of returning an empty string.
    return Objects.requireNonNull(binding.addressInput.getText()).toString();

  }

  @Override
  public String getBuildingNumber() {
    return houseNumberEditText.getText().toString();
  }

  @Override
  public String getCity() {
    return cityEditText.getText().toString();
  }

  @Override
  public String getPersonalNumber() {
    return personalNumberEditText.getText().toString();
  }

  @Override
  public String getPlaceOfBirth() {
    return placeOfBirthEditText.getText().toString();
  }

  @Override
  public String getPostCode() {
    return zipCodeEditText.getText().toString();
  }

  @Override
  public String getState() {
    return stateRegionEditText.getText().toString();
  }

  @Override
  public String getStreetName() {
    return streetNameEditText.getText().toString();
  }

  @Override
  public void hideAddressSearchProgressBar() {
    binding.addressSearchProgress.setVisibility(View.GONE);
  }

  @Override
  public void hideFieldsSection() {
    binding.fieldsHolder.setVisibility(View.GONE);
  }

  @Override
  public void hidePersonalNumber() {
    binding.tilPersonalNumber.setVisibility(View.GONE);
  }

  /**
   * Reverses showProgressBar: the scroll content becomes visible again and the application-wide
   * progress dialog is dismissed.
   */
  @Override
  public void hideProgressBar() {

    binding.contentScroll.setVisibility(View.VISIBLE);
    AppMain.progressDialog(this).dismiss();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // The binding must be inflated and set as content before initialize() reads any view from it.
    binding = CompleteYourDetailsBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());

    initialize();

  }


  /**
   * The month arrives zero-based from the DatePicker and goes into Calendar.MONTH unchanged, since
   * both count January as 0.
   */
  @Override
  public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
    calendar.set(Calendar.YEAR, year);
    calendar.set(Calendar.MONTH, month);
    calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
    // The picked date is formatted with the same R.string.date_format pattern that
    // changeSelectBirthdate parses, so a round trip through the presenter stays parseable.
    presenter.setSelectedBirthdate(new SimpleDateFormat(getString(R.string.date_format), Locale.ENGLISH).format(calendar.getTime()));
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Detaches after the superclass teardown, so the presenter stops addressing this view once the
    // activity is destroyed.
    presenter.onViewDetached();
  }

  /**
   * Any failure disables Continue. Each failing EditText then shows the collated message for all
   * of its broken rules; for example, an empty street field with a P O Box pattern rule shows only
   * the rules that actually failed.
   */
  @Override
  public void onValidationFailed(List<ValidationError> errors) {
    disableContinueButton();
    for (ValidationError error : errors) {
      View view = error.getView();

      // Display error messages
      if (view instanceof EditText) {
        ((EditText) view).setError(error.getCollatedErrorMessage(getApplicationContext()));
      }
    }
  }

  /**
   * Called when every rule checked by the last validate or validateTill call passes, which may be
   * only a leading subset of the fields.
   */
  @Override
  public void onValidationSucceeded() {
    enableContinueButton();
  }

  @Override
  public void setAddress(String address) {
    binding.addressInput.setText(address);
  }

  /**
   * Unlike the other pickers, the address list is shown as soon as the presenter supplies it. Each
   * call replaces any earlier address dialog.
   */
  @Override
  public void setAddresses(ArrayList<String> addresses) {
    addressDialog = new BankDisputeTypesDialog(this, addresses, new BankDisputeTypesDialog.DocumentTypeListener() {
      @Override
      public void onCloseButtonClick() {
        addressDialog.dismiss();
      }

      @Override
      public void onOptionSelected(int position) {
        // Passes both the index and the chosen text, reading from the same list the dialog was
        // built from so the two stay consistent.
        presenter.setSelectedAddress(position, addresses.get(position));
      }
    });
    addressDialog.show();
  }

  /**
   * Only stores the dialog; it appears later, when the residential status field is tapped.
   */
  @Override
  public void setCustomerResidentialStatusSpinner(ArrayList<String> residentialStatuses) {
    residentialStatusDialog = new BankDisputeTypesDialog(this, residentialStatuses, new BankDisputeTypesDialog.DocumentTypeListener() {
      @Override
      public void onCloseButtonClick() {
        residentialStatusDialog.dismiss();
      }

      @Override
      public void onOptionSelected(int position) {
        presenter.setSenderResidentialStatus(position);
      }
    });
  }

  /**
   * Builds the occupation picker; a later call replaces the previous dialog, and selections report
   * only the index into this list.
   */
  @Override
  public void setOccupationSpinner(ArrayList<String> occupations) {
    occupationDialog = new BankDisputeTypesDialog(this, occupations, new BankDisputeTypesDialog.DocumentTypeListener() {
      @Override
      public void onCloseButtonClick() {
        occupationDialog.dismiss();
      }

      @Override
      public void onOptionSelected(int position) {
        presenter.setSelectedOccupation(position);
      }
    });
  }

  @Override
  public void setSenderRelationshipSpinner(ArrayList<String> relationships) {
    relationshipDialog = new BankDisputeTypesDialog(this, relationships, new BankDisputeTypesDialog.DocumentTypeListener() {
      @Override
      public void onCloseButtonClick() {
        relationshipDialog.dismiss();
      }

      @Override
      public void onOptionSelected(int position) {
        presenter.setSenderRelationship(position);
      }
    });
  }

  @Override
  public void setSourceOfFundSpinner(ArrayList<String> sources) {
    sourceOfFundDialog = new BankDisputeTypesDialog(this, sources, new BankDisputeTypesDialog.DocumentTypeListener() {
      @Override
      public void onCloseButtonClick() {
        sourceOfFundDialog.dismiss();
      }

      @Override
      public void onOptionSelected(int position) {
        presenter.setSelectedSourceOfFund(position);
      }
    });
  }

  @Override
  public void showAddressInformationLabel() {

  }

  /**
   * Reveals the address search and debounces typing with a value of 2000, so the presenter
   * searches once the text has settled instead of on every keystroke.
   */
  @Override
  public void showAddress() {
    binding.addressSearchLayout.setVisibility(View.VISIBLE);
    EditTextDebounce.create(binding.addressInput, 2000)
        .watch(text -> onAddressTextChanged(text));
  }

  @Override
  public void showAddressSearchProgressBar() {
    binding.addressSearchProgress.setVisibility(View.VISIBLE);
  }

  @Override
  public void showCity() {
    binding.tilCity.setVisibility(View.VISIBLE);
  }

  /**
   * Both showError overloads hand off to helpers inherited from the base activity.
   */
  @Override
  public void showError(int resId) {
    showErrorRes(resId);
  }

  @Override
  public void showError(String error) {
    showErrorMessage(error);
  }

  @Override
  public void showFieldsSection() {
    binding.fieldsHolder.setVisibility(View.VISIBLE);
  }

  @Override
  public void showHouseNumber() {
    binding.tilHouseNumber.setVisibility(View.VISIBLE);
  }

  @Override
  public void showMessage(int resId) {
    binding.messageText.setText(resId);
    binding.messageText.setVisibility(View.VISIBLE);
  }

  @Override
  public void showMessage(String message) {
    binding.messageText.setText(message);
    binding.messageText.setVisibility(View.VISIBLE);
  }

  @Override
  public void showNationalityDropDownView() {
    binding.tilNationality.setVisibility(View.VISIBLE);
  }

  @Override
  public void showPersonalNumber() {
    binding.tilPersonalNumber.setVisibility(View.VISIBLE);
  }

  @Override
  public void showPersonalNumberError(String error) {
    personalNumberEditText.setError(error);
  }

  @Override
  public void showPlaceOfBirth() {
    binding.tilPlaceOfBirth.setVisibility(View.VISIBLE);
  }

  /**
   * Hides the form while the shared progress dialog is visible; hideProgressBar must be called to
   * bring it back.
   */
  @Override
  public void showProgressBar() {

    binding.contentScroll.setVisibility(View.GONE);
    AppMain.progressDialog(this).show();
  }

  @Override
  public void showSelectBirthdate() {
    binding.tilBirthdate.setVisibility(View.VISIBLE);
  }

  @Override
  public void showSelectOccupation() {
    binding.tilOccupation.setVisibility(View.VISIBLE);
  }

  @Override
  public void showSelectRelationship() {
    binding.tilRelationship.setVisibility(View.VISIBLE);
  }

  @Override
  public void showSelectResidentialStatus() {
    binding.tilResidentialStatus.setVisibility(View.VISIBLE);
  }

  @Override
  public void showSelectSourceOfFund() {
    binding.tilSourceOfFund.setVisibility(View.VISIBLE);
  }

  @Override
  public void showState() {
    binding.tilStateRegion.setVisibility(View.VISIBLE);
  }

  @Override
  public void showStreetName() {
    binding.tilStreetName.setVisibility(View.VISIBLE);
  }

  /**
   * The resource id is not used. The caller receives RESULT_OK with no data, and this screen
   * closes.
   */
  @Override
  public void showSuccessAndFinishActivity(int resId) {
    setResult(RESULT_OK);
    finish();
  }

  @Override
  public void showZipCode() {
    binding.tilZipCode.setVisibility(View.VISIBLE);
  }

  /**
   * The list travels as an intent extra and the chosen item comes back under
   * "selected_nationality" through nationalityLauncher.
   */
  @Override
  public void startSelectCountryActivity(ArrayList<Nationality> nationalities) {
    nationalityLauncher.launch(new Intent(getApplicationContext(), SelectCountryOrStateActivity.class)
        .putExtra("title", getString(R.string.select_nationality))
        .putExtra("nationalities", nationalities));
  }

  /**
   * Checks every annotated field, not just a leading subset. The true argument asks Saripaar to
   * run asynchronously, and the outcome still arrives through onValidationSucceeded or
   * onValidationFailed.
   */
  @Override
  public void validateFields() {
    validator.validate(true);
  }
}
