/*
 * A form for the user's personal details: nationality, national number, address, place and date of
 * birth, and gender. It acts as the passive view of a UserInformationPresenter2. onCreateView
 * binds the views and sets up the validator, date format and date picker, then asks the presenter
 * to load. The presenter answers through the show/hide and showUserInformation callbacks. A save
 * click runs Saripaar validation, and on success the presenter reads the entered values back
 * through the getters. A nationality picked in SelectCountryActivity comes back through
 * onActivityResult, and one shared dateFormat both displays and parses birth dates.
 */
package com.selrovik.ui.fragments;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Optional;
import com.selrovik.api.models.Country;
import com.selrovik.api.models.UserInformation;
import com.selrovik.remit.R;
import com.selrovik.ui.activities.SelectCountryActivity;
import com.selrovik.ui.activities.base.BaseFragment;
import com.selrovik.ui.custom_views.CustomSpinner;
import com.selrovik.ui.custom_views.SelectCountryDropDownView;
import com.squareup.picasso.Picasso;

import app.core.mvp.contracts.UserInformationPresenter2;
import app.core.mvp.contracts.UserInformationView;
import app.core.mvp.impl.UserInformationPresenterImpl;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Implements the presenter's view contract, Saripaar's validation listener and the date picker's
 * callback, so all three report back to this one object.
 */
public class UserInformationFragment extends BaseFragment implements UserInformationView, Validator.ValidationListener, DatePickerDialog.OnDateSetListener {
    @BindView(R.id.fields_holder)
    LinearLayout fieldsHolder;
    @BindView(R.id.progress_bar_main)
    ProgressBar mainProgressBar;
    @BindView(R.id.message)
    TextView message;
    @BindView(R.id.select_nationality)
    SelectCountryDropDownView selectNationality;
    @BindView(R.id.til_national_number)
    TextInputLayout nationalNumberTextInputLayout;
    @BindView(R.id.edit_national_number)
    @NotEmpty
            EditText nationalNumberEditText;
    @BindView(R.id.edit_street_name)
    @Optional
            EditText streetNameEditText;
    @BindView(R.id.edit_zip_code)
    @Optional
            EditText zipCodeEditText;
    @BindView(R.id.edit_city)
    @NotEmpty
            EditText cityEditText;
    @BindView(R.id.til_state)
    TextInputLayout stateTextInputLayout;
    @BindView(R.id.edit_state)
    @Optional
            EditText stateEditText;
    @BindView(R.id.edit_place_of_birth)
    @Optional
            EditText placeOfBirthEditText;
    @BindView(R.id.edit_birth_date)
    @Optional
            EditText birthDateEditText;
    @BindView(R.id.spinner_gender)
    CustomSpinner genderSpinner;
    @BindView(R.id.btn_save)
    Button saveBtn;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    private Validator validator;
    /**
     * Holds the most recently picked birth date, starting at the current date and time.
     */
    private Calendar calendar;
    /**
     * Used both to show and to parse the birth date, so the text written by onDateSet or
     * showUserInformation can be read back by getBirthDate.
     */
    private SimpleDateFormat dateFormat;
    private DatePickerDialog datePickerDialog;
    private UserInformationPresenter2 presenter;
    private View rootView;

    /**
     * Swaps the whole form for the full-screen spinner while the initial load runs;
     * hideMainProgress reverses it.
     */
    @Override
    public void showMainProgress() {
        fieldsHolder.setVisibility(View.GONE);
        mainProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideMainProgress() {
        mainProgressBar.setVisibility(View.GONE);
        fieldsHolder.setVisibility(View.VISIBLE);
    }

    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showError(String error) {
        displayError(error);
    }

    @Override
    public void showErrorResource(int errorStringResId) {
        displayError(errorStringResId);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 345 is the request code of the nationality picker
        if (requestCode == 345) {
            // Missing extras fall back to defaults: country id and phone lengths become -1, and
            // the two require flags become false.
            if (resultCode == Activity.RESULT_OK && data != null) {
                Country country = new Country();
                country.setCountryId(data.getIntExtra("country_id", -1));
                country.setCountryName(data.getStringExtra("country_name"));
                country.setFlagUrl(data.getStringExtra("country_flag"));
                country.setPayingCountryCallingCode(data.getStringExtra("country_code"));
                country.setMobileMinLength(data.getIntExtra("min_phone_length", -1));
                country.setMobileMaxLength(data.getIntExtra("max_phone_length", -1));
                country.setRequireState(data.getBooleanExtra("require_state", false));
                country.setRequirePersonalId(data.getBooleanExtra("require_personal_id", false));

                // The presenter is given the country before the screen shows its flag and name.
                presenter.setSelectedNationality(country);

                Picasso.get().load(country.getFlagUrl())
                        .into(selectNationality.getCountryFlagImageView());
                selectNationality.setCountryName(country.getCountryName());
            }
        }
    }

    @Override
    public void showNationalNumberField() {
        nationalNumberTextInputLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideNationalNumberField() {
        nationalNumberTextInputLayout.setVisibility(View.GONE);
    }

    @Override
    public void showStateField() {
        stateTextInputLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideStateField() {
        stateTextInputLayout.setVisibility(View.GONE);
    }

    @Override
    public String getNationalNumber() {
        // Returns null when the field is hidden, and otherwise the entered text, which may be
        // empty.
        if (nationalNumberTextInputLayout.getVisibility() == View.VISIBLE) {
            return nationalNumberEditText.getText().toString();
        }
        return null;
    }

    @Override
    public String getStreetName() {
        return streetNameEditText.getText().toString();
    }

    @Override
    public String getZipCode() {
        return zipCodeEditText.getText().toString();
    }

    @Override
    public String getCity() {
        return cityEditText.getText().toString();
    }

    @Override
    public String getPlaceOfBirth() {
        return placeOfBirthEditText.getText().toString();
    }

    @Override
    public String getState() {
        // Works the same way as getNationalNumber: null when the state field is hidden.
        if (stateTextInputLayout.getVisibility() == View.VISIBLE)
            return stateEditText.getText().toString();
        return null;
    }

    @Override
    public Date getBirthDate() {
        // Empty or unparsable text throws ParseException, which is caught, so the method returns
        // null.
        try {
            return dateFormat.parse(birthDateEditText.getText().toString());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public String getGender() {
        // Stays null when any exception occurs while reading the selection. Otherwise the item is
        // lowercased, for example "Female" becomes "female".
        String gender = null;
        try {
            gender = genderSpinner.getSelectedItem().toLowerCase();
        } catch (Exception e) {
            // no gender selected
        }
        return gender;
    }

    @Override
    public void hideSaveButton() {
        saveBtn.setVisibility(View.GONE);
    }

    @Override
    public void showSaveButton() {
        saveBtn.setVisibility(View.VISIBLE);
    }

    @Override
    public void showUserInformation(UserInformation userInformation) {
        // The country is passed to the presenter, and its flag and name are shown the same way as
        // after a manual pick in onActivityResult.
        presenter.setSelectedNationality(userInformation.getCountry());

        Picasso.get().load(userInformation.getCountry().getFlagUrl())
                .into(selectNationality.getCountryFlagImageView());
        selectNationality.setCountryName(userInformation.getCountry().getCountryName());

        nationalNumberEditText.setText(userInformation.getPersonalId());
        streetNameEditText.setText(userInformation.getStreetName());
        zipCodeEditText.setText(userInformation.getZipCode());
        cityEditText.setText(userInformation.getCity());
        stateEditText.setText(userInformation.getState());
        placeOfBirthEditText.setText(userInformation.getPlaceOfBirth());

        // The birth date field stays empty when there is no stored date, and getBirthDate then
        // returns null.
        if (userInformation.getDateOfBirth() != null)
            birthDateEditText.setText(dateFormat.format(userInformation.getDateOfBirth()));

        // The comparison ignores case, so "MALE" selects position 1. Any other value, including
        // "female", selects position 2.
        if (userInformation.getGender().toLowerCase().equals("male"))
            genderSpinner.setSelectionPosition(1, true);
        else genderSpinner.setSelectionPosition(2, true);
    }

    @Override
    public void closeScreen() {
        getActivity().finish();
    }

    /**
     * loadUserInformation is called last so that the bound views and dateFormat already exist when
     * the presenter calls back, for example into showUserInformation.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_user_information, container, false);
        ButterKnife.bind(this, rootView);

        validator = new Validator(this);
        validator.setValidationListener(this);

        calendar = Calendar.getInstance();
        dateFormat = new SimpleDateFormat(getString(R.string.birth_date_pattern), Locale.getDefault());
        // Created once, opening on today's date from the fresh Calendar.
        datePickerDialog = new DatePickerDialog(getActivity(), this, calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        presenter = new UserInformationPresenterImpl(this);
        presenter.loadUserInformation();

        return rootView;
    }

    /**
     * The binding class attaches this to the nationality drop-down. Request code 345 is the one
     * onActivityResult checks.
     */
    @OnClick
    void setSelectNationalityClick() {
        Intent i = new Intent(getActivity(), SelectCountryActivity.class);
        i.putExtra("activity_title", getString(R.string.select_nationality));
        i.putExtra("title", getString(R.string.select_nationality));
        i.putExtra("search_hint", getString(R.string.select_nationality));
        // The list type is passed as the enum constant's name string.
        i.putExtra("country_list_type", SelectCountryActivity.CountryListType.All.toString());
        startActivityForResult(i, 345);
    }

    @OnClick
    void onBirthDateClick() {
        datePickerDialog.show();
    }

    /**
     * DatePicker months are zero-based, like Calendar.MONTH, so they are stored unchanged. Year
     * 1990, month 0 and day 15 give 15 January 1990, formatted with the shared pattern.
     */
    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

        birthDateEditText.setText(dateFormat.format(calendar.getTime()));
    }

    @OnClick
    void onSaveBtnClick() {
        // Passing true asks Saripaar to validate asynchronously. The outcome arrives at
        // onValidationSucceeded or onValidationFailed.
        validator.validate(true);
    }

    @Override
    public void onValidationSucceeded() {
        presenter.saveUserInformation();
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // getCollatedErrorMessage joins every failed rule for one view into a single text. Only
        // EditText views show it; errors on other view types are dropped.
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(getActivity());

            // Display error messages ;)
            if (view instanceof EditText) {
                ((EditText) view).setError(message);
            }
        }
    }
}
