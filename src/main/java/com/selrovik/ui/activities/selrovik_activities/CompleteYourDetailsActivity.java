/*
 * Collects a user's remaining profile details (nationality, personal number, birthdate, place of
 * birth, occupation, source of funds, relationship and address) and hands them to a presenter. The
 * presenter is created and started at the end of init. It calls back through the view interface to
 * reveal fields, fill them and read them. User actions flow the other way: spinner picks, the
 * birthdate dialog, the nationality picker result and focus loss on the personal number are each
 * forwarded to the presenter. Continue runs Saripaar validation over the @NotEmpty fields, and
 * only a passing result reaches presenter.onFormValid.
 */
package com.selrovik.ui.activities.selrovik_activities;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.google.android.material.textfield.TextInputLayout;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.selrovik.selrovik_dev_api.models.Nationality;
import com.selrovik.remit.R;
import com.selrovik.ui.custom_views.CustomSpinner;

import app.core.context.ActivityContext;
import app.core.mvp.contract.screens.CompleteYourDetailsPresenter;
import app.core.mvp.contract.screens.CompleteYourDetailsView;
import app.core.mvp.presenter.screens.CompleteYourDetailsPresenterImpl;
import app.core.util.LoadingUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The activity is its own listener for spinner selections, date picks and validation results, so
 * each of those callbacks is a method of this class.
 */
public class CompleteYourDetailsActivity extends BaseActivity implements CompleteYourDetailsView, CustomSpinner.OnSpinnerItemSelectedListener, DatePickerDialog.OnDateSetListener, Validator.ValidationListener {

    /**
     * Request code for the nationality picker; onActivityResult acts only on results that carry
     * this code.
     */
    private static final int REQUEST_CODE_SELECT_NATIONALITY = 644;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.scrollview_content)
    ScrollView contentScrollView;
    @BindView(R.id.activity_complete_your_details)
    ConstraintLayout rootView;
    @BindView(R.id.text_message)
    TextView messageTextView;
    @BindView(R.id.fields_holder)
    LinearLayout fieldsHolder;
    @BindView(R.id.drop_down_select_nationality)
    CustomSpinner selectNationalityDropDownView;
    @BindView(R.id.til_personal_number)
    TextInputLayout personalNumberTextInputLayout;
    @BindView(R.id.edit_personal_number)
    @NotEmpty(message = "Please enter valid personal number/National Number")
    EditText personalNumberEditText;
    @BindView(R.id.til_select_birthdate)
    TextInputLayout selectBirthdateTextInputLayout;
    @BindView(R.id.edit_select_birthdate)
    @NotEmpty(message = "Please select birthdate")
    EditText selectBirthdateEditText;
    @BindView(R.id.til_place_of_birth)
    TextInputLayout placeOfBirthTextInputLayout;
    @BindView(R.id.edit_place_of_birth)
    @NotEmpty
    EditText placeOfBirthEditText;
    @BindView(R.id.spinner_occupation)
    CustomSpinner occupationSpinner;
    @BindView(R.id.spinner_source_of_fund)
    CustomSpinner sourceOfFundSpinner;
    @BindView(R.id.spinner_relationship)
    CustomSpinner relationshipSpinner;
    @BindView(R.id.label_address_information)
    TextView addressInformationTextView;
    @BindView(R.id.til_street_name)
    TextInputLayout streetNameTextInputLayout;
    @BindView(R.id.edit_street_name)
    @NotEmpty
    EditText streetNameEditText;
    @BindView(R.id.til_house_number)
    TextInputLayout houseNumberTextInputLayout;
    @BindView(R.id.edit_house_number)
    @NotEmpty
    EditText houseNumberEditText;
    @BindView(R.id.til_zip_code)
    TextInputLayout zipCodeTextInputLayout;
    @BindView(R.id.edit_zip_code)
    @NotEmpty
    EditText zipCodeEditText;
    @BindView(R.id.til_city)
    TextInputLayout cityTextInputLayout;
    @BindView(R.id.edit_city)
    @NotEmpty
    EditText cityEditText;
    @BindView(R.id.til_state_region)
    TextInputLayout stateRegionTextInputLayout;
    @BindView(R.id.edit_state_region)
    @NotEmpty
    EditText stateRegionEditText;
    @BindView(R.id.btn_continue)
    Button continueButton;
    @BindView(R.id.progress_bar_continue)
    ProgressBar continueProgressBar;

    private CompleteYourDetailsPresenter presenter;
    private Validator validator;
    /**
     * Shared with onDateSet, which overwrites year, month and day in place; the time of day stays
     * whatever it was when init ran.
     */
    private Calendar calendar;
    /**
     * The pattern comes from a string resource and the device's default locale; setBirthdate is
     * its only user.
     */
    private SimpleDateFormat dateFormatter;
    /**
     * Built once in init with today's date preselected, then reused on every tap of the birthdate
     * field.
     */
    private DatePickerDialog datePickerDialog;

    /**
     * Initializes the class.
     */
    private void init() {
        // Binding must come first, because every later step and every presenter callback touches
        // the bound view fields.
        ButterKnife.bind(this);

        // Initialize calendar and date formatter
        calendar = Calendar.getInstance();
        dateFormatter = new SimpleDateFormat(getString(R.string.birth_date_pattern), Locale.getDefault());
        // This activity is both the context and the OnDateSetListener, so a confirmed date lands
        // in onDateSet.
        datePickerDialog = new DatePickerDialog(this, this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        // A separate Calendar is used here so the shared calendar keeps today's date. The latest
        // selectable day is exactly 18 years before now: a user on their 18th birthday can pick
        // their birthdate, but no later date is offered.
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.YEAR, -18);
        long maxDateValue = cal.getTimeInMillis();
        DatePicker datePicker = datePickerDialog.getDatePicker();
        datePicker.setMaxDate(maxDateValue);

        // Setup form validator
        validator = new Validator(this);
        // Results of validate() come back to onValidationSucceeded or onValidationFailed on this
        // activity rather than as a return value.
        validator.setValidationListener(this);

        // Register item selection listeners for spinners
        occupationSpinner.setItemSelectedListener(this);
        sourceOfFundSpinner.setItemSelectedListener(this);
        relationshipSpinner.setItemSelectedListener(this);

        // The presenter is created and started last, so the views, validator, formatter and dialog
        // all exist before it can call back into this activity.
        presenter = new CompleteYourDetailsPresenterImpl(this, new ActivityContext(this));
        presenter.start();
    }

    @Override
    public void setHouseNumber(String text) {
        houseNumberEditText.setText(text);
    }

    @Override
    public void setZipCode(String text) {
        zipCodeEditText.setText(text);
    }

    @Override
    public void showCityField() {
        cityTextInputLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showAddressInformation() {
        addressInformationTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void selectOccupation(int position) {
        // Shifts the presenter's index up by one before selecting: presenter position 0 selects
        // spinner item 1, and position 2 selects item 3.
        occupationSpinner.selectItem(position + 1, false);
    }

    @Override
    public void showSourceOfFundField() {
        sourceOfFundSpinner.setVisibility(View.VISIBLE);
    }

    @Override
    public void setOccupationOptions(ArrayList<String> occupations) {
        occupationSpinner.setSpinnerData(occupations);
    }

    @Override
    public String getZipCode() {
        return zipCodeEditText.getText().toString();
    }

    @Override
    public void setStreetName(String text) {
        streetNameEditText.setText(text);
    }

    @Override
    public void showPersonalNumberError(String error) {
        personalNumberEditText.setError(error);
    }

    @Override
    public void setRelationshipOptions(ArrayList<String> relationships) {
        relationshipSpinner.setSpinnerData(relationships);
    }

    /**
     * Reports RESULT_OK to the activity that started this one with startActivityForResult, then
     * closes.
     */
    @Override
    public void finishWithSuccess(int messageResId) {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showStateRegionField() {
        stateRegionTextInputLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showPlaceOfBirthField() {
        placeOfBirthTextInputLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showStreetNameField() {
        streetNameTextInputLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showFieldsHolder() {
        fieldsHolder.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNationalityField() {
        selectNationalityDropDownView.setVisibility(View.VISIBLE);
    }

    @Override
    public String getPlaceOfBirth() {
        return placeOfBirthEditText.getText().toString();
    }

    @Override
    public void showHouseNumberField() {
        houseNumberTextInputLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hidePersonalNumberField() {
        // GONE rather than INVISIBLE, so the layout closes the gap the field would leave.
        personalNumberTextInputLayout.setVisibility(View.GONE);
    }

    @Override
    public void showBirthdateField() {
        selectBirthdateTextInputLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void setSourceOfFundOptions(ArrayList<String> sourcesOfFunds) {
        sourceOfFundSpinner.setSpinnerData(sourcesOfFunds);
    }

    @Override
    public void setBirthdate(Date birthdate) {
        // Formats with the resource pattern set up in init; a null Date makes
        // SimpleDateFormat.format throw.
        selectBirthdateEditText.setText(dateFormatter.format(birthdate));
    }

    @Override
    public void openNationalityPicker(ArrayList<Nationality> nationalities) {
        // Title and search hint both reuse the select_nationality string; the chosen item comes
        // back through onActivityResult under REQUEST_CODE_SELECT_NATIONALITY.
        Intent intent = new Intent(this, NewSelectCountryActivity.class);
        intent.putExtra("title", getString(R.string.select_nationality));
        intent.putExtra("search_hint", getString(R.string.select_nationality));
        intent.putExtra("nationalities", nationalities);
        startActivityForResult(intent, REQUEST_CODE_SELECT_NATIONALITY);
    }

    @Override
    public void setNationality(String nationality) {
        selectNationalityDropDownView.setValue(nationality);
    }

    @Override
    public String getHouseNumber() {
        return houseNumberEditText.getText().toString();
    }

    @Override
    public String getPersonalNumber() {
        return personalNumberEditText.getText().toString();
    }

    @Override
    public void showErrorResource(int messageResId) {
        displayErrorResource(messageResId);
    }

    @Override
    public void setPlaceOfBirth(String text) {
        placeOfBirthEditText.setText(text);
    }

    @Override
    public void showMessage(int messageResId) {
        messageTextView.setText(messageResId);
        messageTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showMessage(String message) {
        messageTextView.setText(message);
        messageTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public String getStreetName() {
        return streetNameEditText.getText().toString();
    }

    @Override
    public void showRelationshipField() {
        relationshipSpinner.setVisibility(View.VISIBLE);
    }

    @Override
    public String getState() {
        return stateRegionEditText.getText().toString();
    }

    @Override
    public void showContent() {
        contentScrollView.setVisibility(View.VISIBLE);
        // Pairs with showLoading: the scroll view is hidden while the shared LoadingUtils overlay
        // is up and restored when the overlay is dismissed.
        LoadingUtils.hideLoading();
    }

    @Override
    public void setStateRegion(String text) {
        stateRegionEditText.setText(text);
    }

    @Override
    public void showLoading() {
        contentScrollView.setVisibility(View.GONE);
        LoadingUtils.showLoading(this);
    }

    @Override
    public void showZipCodeField() {
        zipCodeTextInputLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showOccupationField() {
        occupationSpinner.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores results from other requests, a cancelled picker and a missing intent; a missing
        // extra still reaches the presenter, as null.
        if (requestCode == REQUEST_CODE_SELECT_NATIONALITY && resultCode == RESULT_OK && data != null) {
            Nationality selectedNationality = data.getParcelableExtra("selected_nationality");
            presenter.onNationalitySelected(selectedNationality);
        }
    }

    @OnClick
    void onBackImageClick() {
        // Reached through the back icon's click listener, which the binding class attaches.
        onBackPressed();
    }

    @OnClick
    void onContinueButtonClick() {
        // The true argument asks Saripaar to validate asynchronously, so the outcome arrives later
        // in onValidationSucceeded or onValidationFailed.
        validator.validate(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complete_your_details);
        // init binds views, so it must run after setContentView has inflated the layout.
        init();
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        // DatePicker months are zero-based like Calendar.MONTH, so month is stored as given;
        // March, for example, arrives as 2.
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        presenter.onBirthdateSelected(calendar.getTime());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Tells the presenter the view is going away; this runs on every destroy, including
        // configuration changes.
        presenter.detach();
    }

    @OnFocusChange(R.id.edit_personal_number)
    void onFocusChange(boolean hasFocus) {
        // Only the blur transition is forwarded, so the presenter hears about the personal number
        // when the user leaves the field, not when they enter it.
        if (!hasFocus) {
            presenter.onPersonalNumberFocusLost();
        }
    }

    /**
     * Before showing, clicks the first touchable view inside the date picker. Which control that
     * is depends on the platform's picker layout, and get(0) throws if the picker exposes none.
     */
    @OnClick(R.id.edit_select_birthdate)
    void onSelectBirthdateClick() {
        ((android.view.View) datePickerDialog.getDatePicker().getTouchables().get(0)).performClick();
        datePickerDialog.show();
    }

    @OnClick(R.id.drop_down_select_nationality)
    void onSelectNationalityClick() {
        presenter.onNationalityClicked();
    }

    @Override
    public void onSpinnerItemSelected(android.view.View spinner, int position) {
        // Routes by view id because one listener serves all three spinners. The nationality
        // drop-down is never registered with this listener, and any other id falls through without
        // action.
        switch (spinner.getId()) {
            case R.id.spinner_occupation:
                presenter.onOccupationSelected(position);
                break;
            case R.id.spinner_source_of_fund:
                presenter.onSourceOfFundSelected(position);
                break;
            case R.id.spinner_relationship:
                presenter.onRelationshipSelected(position);
                break;
        }
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // getCollatedErrorMessage joins the messages of every rule a view failed. Only EditText
        // views get that text as an inline error; a failing view of any other type is skipped.
        for (ValidationError error : errors) {
            String message = error.getCollatedErrorMessage(this);
            android.view.View view = error.getView();
            if (view instanceof EditText) {
                ((EditText)view).setError(message);
            }
        }
    }

    @Override
    public void onValidationSucceeded() {
        // The only path to presenter.onFormValid; it runs only after every @NotEmpty field has
        // passed.
        presenter.onFormValid();
    }

    @Override
    public void setCity(String text) {
        cityEditText.setText(text);
    }

    @Override
    public void showPersonalNumberField() {
        personalNumberTextInputLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError(String message) {
        displayError(message);
    }

    @Override
    public void clearPersonalNumber() {
        // Clears the Editable in place instead of setting new empty text.
        personalNumberEditText.getText().clear();
    }

    @Override
    public String getCity() {
        return cityEditText.getText().toString();
    }

    @Override
    public void selectSourceOfFund(int position) {
        // Same one-step shift as selectOccupation: presenter position 0 selects spinner item 1.
        sourceOfFundSpinner.selectItem(position + 1, false);
    }

}
