/*
 * Collects the sender's personal details for a money transfer and hands them to a presenter that
 * saves them. onCreate binds the views, sets up Saripaar validation from the field annotations and
 * prepares the birth date picker. It then creates and starts the presenter and passes it the ids,
 * session token and optional calculation info from the launching intent. The save button runs
 * validation, and the presenter drives the form through the contract's getters and its show and
 * hide callbacks. Choosing a nationality goes through SelectCountryActivity, and the result
 * returns in onActivityResult under request code 345.
 */
package com.selrovik.ui.activities;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Optional;
import com.selrovik.api.models.CalculationInfoResponse;
import com.selrovik.api.models.Country;
import com.selrovik.remit.R;
import com.selrovik.ui.custom_views.CustomSpinner;
import com.selrovik.ui.custom_views.SelectCountryDropDownView;
import com.squareup.picasso.Picasso;

import app.core.mvp.contracts.UserInformationContract;
import app.core.mvp.contracts.UserInformationPresenter;
import app.core.mvp.presenters.UserInformationPresenterImpl2;
import app.core.session.UserSession;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class UserInformationActivity extends CenterTitleActionBarActivity implements UserInformationContract, Validator.ValidationListener, DatePickerDialog.OnDateSetListener {
    private DatePickerDialog datePickerDialog;

    /**
     * Built in onCreate from the R.string.birth_date_pattern resource and the default locale.
     * onDateSet formats dates with it and getBirthDate parses with it, so a picked date reads back
     * with the same pattern.
     */
    private SimpleDateFormat dateFormat;

    /**
     * Starts at the current date, which gives the picker its initial day. onDateSet overwrites its
     * year, month and day with each pick.
     */
    private Calendar calendar;

    private UserInformationPresenter presenter;

    @BindView(R.id.edit_national_number)
    @NotEmpty
    EditText nationalNumberEditText;

    @BindView(R.id.edit_mobile_number)
    @NotEmpty
    EditText mobileNumberEditText;

    @BindView(R.id.edit_country_code)
    @NotEmpty
    EditText countryCodeEditText;

    @BindView(R.id.edit_state)
    @Optional
    EditText stateEditText;

    @BindView(R.id.edit_city)
    @NotEmpty
    EditText cityEditText;

    @BindView(R.id.edit_zip_code)
    @Optional
    EditText zipCodeEditText;

    @BindView(R.id.edit_street_name)
    @Optional
    EditText streetNameEditText;

    @BindView(R.id.edit_place_of_birth)
    @Optional
    EditText placeOfBirthEditText;

    @BindView(R.id.edit_birth_date)
    @Optional
    EditText birthDateEditText;

    @BindView(R.id.spinner_gender)
    CustomSpinner genderSpinner;

    @BindView(R.id.select_nationality)
    SelectCountryDropDownView selectNationality;

    @BindView(R.id.btn_save)
    Button saveBtn;

    @BindView(R.id.til_state)
    TextInputLayout stateTextInputLayout;

    @BindView(R.id.til_national_number)
    TextInputLayout nationalNumberTextInputLayout;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    /**
     * Supplies the session token that init passes to the presenter.
     */
    private UserSession tokenHolder;

    private Validator validator;

    /**
     * Runs at the end of onCreate, after presenter and tokenHolder exist, because it calls both.
     * Missing transaction or originator ids reach the presenter as -1.
     */
    private void init() {
        titleView.setText(R.string.send_money);
        backButton.setVisibility(View.GONE);
        presenter.setTransactionId(getIntent().getIntExtra("transaction_id", -1));
        presenter.setOriginatorId(getIntent().getIntExtra("originator_id", -1));
        presenter.setToken(tokenHolder.getToken());

        // Calculation info is optional. When the extra is absent, setCalculationInfo is not called
        // at all.
        if (getIntent().getParcelableExtra("calculation_info_response") != null) {
            presenter.setCalculationInfo((CalculationInfoResponse) getIntent().getParcelableExtra("calculation_info_response"));
        }

    }

    @Override
    public void setCountryCode(String countryCode) {
        this.countryCodeEditText.setText(countryCode);
    }

    @Override
    public Date getBirthDate() {
        // Returns null when the text does not match the pattern. That includes an empty field,
        // since birth date is optional.
        try {
            return this.dateFormat.parse(this.birthDateEditText.getText().toString());
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public String getNationalNumber() {
        // A hidden field yields null, while a visible but blank one yields an empty string, so the
        // two cases can be told apart.
        return this.nationalNumberTextInputLayout.getVisibility() == View.VISIBLE ? this.nationalNumberEditText.getText().toString() : null;
    }

    @Override
    public void showNationalNumber() {
        this.nationalNumberTextInputLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void openWebView(String url, int transactionId, int originatorId) {
        // Passes the payment page URL and both ids on to the web view. finishAffinity then ends
        // this activity and those below it in the task that share its affinity.
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("transaction_id", transactionId);
        intent.putExtra("originator_id", originatorId);
        startActivity(intent);
        this.finishAffinity();
    }

    @Override
    public void showState() {
        this.stateTextInputLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public String getMobileNumber() {
        return this.mobileNumberEditText.getText().toString();
    }

    @Override
    public void close() {
        this.finish();
    }

    @Override
    public String getGender() {
        // Any exception while reading the selection is swallowed and null is returned. Otherwise
        // the item is lower-cased, so "Male" becomes "male".
        String gender = null;

        try {
            gender = this.genderSpinner.getSelectedItem().toLowerCase();
        } catch (Exception e) {
        }

        return gender;
    }

    @Override
    public void showSaveButton() {
        this.saveBtn.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideSaveButton() {
        this.saveBtn.setVisibility(View.GONE);
    }

    @Override
    public String getPlaceOfBirth() {
        return this.placeOfBirthEditText.getText().toString();
    }

    @Override
    public String getFullMobileNumber() {
        // This is plain concatenation with no separator: code "+1" and number "5550100" give
        // "+15550100". A blank part simply drops out.
        return this.countryCodeEditText.getText().toString() + this.mobileNumberEditText.getText().toString();
    }

    @Override
    public void showErrorResource(int resource) {
        this.showErrorRes(resource);
    }

    @Override
    public String getStreetName() {
        return this.streetNameEditText.getText().toString();
    }

    @Override
    public void showError(String error) {
        this.showErrorMessage(error);
    }

    @Override
    public String getState() {
        // Follows the same rule as getNationalNumber: null while the state field is hidden, and
        // the text (possibly empty) while it is shown.
        return this.stateTextInputLayout.getVisibility() == View.VISIBLE ? this.stateEditText.getText().toString() : null;
    }

    @Override
    public void hideLoading() {
        this.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showProgress() {
        this.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideState() {
        this.stateTextInputLayout.setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only the country picker started by setSelectNationalityClick under the same code
        // 345. A cancelled pick or a missing result leaves the current nationality unchanged.
        if (requestCode == 345 && resultCode == RESULT_OK && data != null) {
            // The Country is rebuilt field by field from the result extras. Absent ints become -1
            // and absent flags become false, so a result without require_state or
            // require_personal_id counts as not requiring them.
            Country country = new Country();
            country.setCountryId(data.getIntExtra("country_id", -1));
            country.setCountryName(data.getStringExtra("country_name"));
            country.setFlagUrl(data.getStringExtra("country_flag"));
            country.setPayingCountryCallingCode(data.getStringExtra("country_code"));
            country.setMobileMinLength(data.getIntExtra("min_phone_length", -1));
            country.setMobileMaxLength(data.getIntExtra("max_phone_length", -1));
            country.setRequireState(data.getBooleanExtra("require_state", false));
            country.setRequirePersonalId(data.getBooleanExtra("require_personal_id", false));
            // The presenter receives the country before the dropdown is updated. Picasso loads the
            // flag image asynchronously into the dropdown's own ImageView.
            this.presenter.setNationality(country);
            Picasso.get().load(country.getFlagUrl()).into(this.selectNationality.getCountryFlagImageView());
            this.selectNationality.setCountryName(country.getCountryName());
        }

    }

    /**
     * The binding attaches this handler to the birth date field, so tapping the field opens the
     * picker set up in onCreate.
     */
    @OnClick
    void onBirthDateClick() {
        this.datePickerDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_user_information);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // content.
        ButterKnife.bind(this);
        // The Validator reads the Saripaar annotations on this activity's fields and reports back
        // to this activity as its listener.
        this.validator = new Validator(this);
        this.validator.setValidationListener(this);
        this.calendar = Calendar.getInstance();
        this.dateFormat = new SimpleDateFormat(this.getString(R.string.birth_date_pattern), Locale.getDefault());
        this.datePickerDialog = new DatePickerDialog(this, this, this.calendar.get(Calendar.YEAR), this.calendar.get(Calendar.MONTH), this.calendar.get(Calendar.DAY_OF_MONTH));
        // The presenter is created and started before init, because init feeds it the intent
        // values. tokenHolder must also exist before init reads the token from it.
        this.presenter = new UserInformationPresenterImpl2(this);
        this.presenter.start();
        this.tokenHolder = new UserSession(this);
        this.init();
    }

    /**
     * DatePicker months are zero-based like Calendar.MONTH, so month goes in unchanged. For
     * example, picking 5 March arrives as month 2 and is then formatted with the birth date
     * pattern.
     */
    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        this.calendar.set(Calendar.YEAR, year);
        this.calendar.set(Calendar.MONTH, month);
        this.calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        this.birthDateEditText.setText(this.dateFormat.format(this.calendar.getTime()));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter that onCreate created and started.
        this.presenter.destroy();
    }

    @OnClick
    void onSaveAndProceedBtnClick() {
        // With true, Saripaar runs the checks asynchronously. The outcome comes back through
        // onValidationSucceeded or onValidationFailed, and only success reaches the presenter.
        this.validator.validate(true);
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        for (ValidationError error : errors) {
            // getCollatedErrorMessage joins the messages of every rule that failed on this view.
            // Errors are shown only on EditText views, so failures on views of other types are not
            // displayed.
            String errorMessage = error.getCollatedErrorMessage(this);
            View view = error.getView();
            if (view instanceof EditText) {
                ((EditText) view).setError(errorMessage);
            }
        }

    }

    @Override
    public void onValidationSucceeded() {
        // Saving is reached only after every annotated field has passed its rules.
        this.presenter.saveUserInformation();
    }

    @Override
    public String getZipCode() {
        return this.zipCodeEditText.getText().toString();
    }

    @OnClick
    void setSelectNationalityClick() {
        // The same nationality string serves as the activity title, title and search hint. The
        // pick comes back in onActivityResult under code 345.
        Intent intent = new Intent(this, SelectCountryActivity.class);
        intent.putExtra("activity_title", this.getString(R.string.select_nationality));
        intent.putExtra("title", this.getString(R.string.select_nationality));
        intent.putExtra("search_hint", this.getString(R.string.select_nationality));
        intent.putExtra("country_list_type", SelectCountryActivity.CountryListType.All.toString());
        this.startActivityForResult(intent, 345);
    }

    @Override
    public void hideNationalNumber() {
        this.nationalNumberTextInputLayout.setVisibility(View.GONE);
    }

    @Override
    public String getCity() {
        return this.cityEditText.getText().toString();
    }

    @Override
    public boolean shouldFinish() {
        // The launching intent decides this through its finish extra, which defaults to false.
        return this.getIntent().getBooleanExtra("finish", false);
    }
}
