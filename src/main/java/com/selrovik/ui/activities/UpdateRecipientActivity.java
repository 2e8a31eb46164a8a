/*
 * Screen for entering or editing a recipient's name, city, email and mobile or wallet number. init
 * passes the receiver country, delivery operator id, delivery method and an optional existing
 * recipient from the intent to a RecipientPresenter, which fills the fields back through the
 * RecipientView setters. Done and Next both run Saripaar validation. On success
 * onValidationSucceeded applies the operator regex and mobile length range, copies the form into
 * the presenter's recipient, and either submits it or, when Next is showing, opens
 * UpdateBankAccountActivity and relays its result.
 */
package com.selrovik.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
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
import com.selrovik.api.models.DeliveryMethod;
import com.selrovik.api.models.Receiver;
import com.selrovik.remit.R;
import com.selrovik.selrovik_dev_api.models.Recipient;
import com.selrovik.ui.custom_views.CustomSpinner;
import com.selrovik.ui.custom_views.SelectCountryDropDownView;
import com.squareup.picasso.Picasso;

import app.core.mvp.contracts.RecipientPresenter;
import app.core.mvp.contracts.RecipientView;
import app.core.mvp.presenters.RecipientPresenterImpl;
import app.core.util.LoadingUtils;
import dialogs.MessageDialog;

import java.util.ArrayList;
import java.util.List;

public class UpdateRecipientActivity extends CenterTitleActionBarActivity implements RecipientView, Validator.ValidationListener, CustomSpinner.OnSpinnerItemSelectedListener, MessageDialog.CountrySelectorListener {

    @BindView(R.id.edit_first_name)
    @NotEmpty
    EditText firstNameEditText;

    @BindView(R.id.edit_middle_name)
    @Optional
    EditText middleNameEditText;

    @BindView(R.id.edit_last_name)
    @NotEmpty
    EditText lastNameEditText;

    @BindView(R.id.edit_mobile_account_number)
    @NotEmpty
    EditText mobileAccountNumberEditText;

    /**
     * citiesSpinner and cityEditText are alternatives: showCities shows the spinner, showCityInput
     * swaps in the text field, and the text in cityEditText is what gets saved.
     */
    @BindView(R.id.spinner_cities)
    CustomSpinner citiesSpinner;

    @BindView(R.id.edit_city)
    @Optional
    EditText cityEditText;

    @BindView(R.id.edit_country_code)
    @NotEmpty
    EditText countryCodeEditText;

    @BindView(R.id.edit_email)
    @Optional
    EditText emailEditText;

    @BindView(R.id.btn_done)
    Button doneBtn;

    @BindView(R.id.update_recipient_progress_bar)
    ProgressBar progressBar;

    @BindView(R.id.receiver_country)
    SelectCountryDropDownView receiverCountry;

    @BindView(R.id.til_mobile_account_number)
    TextInputLayout mobileAccountNumber;

    @BindView(R.id.til_country_code)
    TextInputLayout countryCodeTextInputLayout;

    @BindView(R.id.til_city)
    TextInputLayout cityTextInputLayout;

    @BindView(R.id.btn_next)
    Button nextBtn;

    private RecipientPresenter presenter;
    private Validator validator;
    private Recipient recipient;
    /**
     * Shows the account message dialogs used by checkAccountNumber and verifyAccountNumber; this
     * activity is its CountrySelectorListener.
     */
    private MessageDialog countryDataPresenter;
    /**
     * 0 means no range is known; both bounds must be set by setMobileLengthRange before either
     * length check applies.
     */
    private int minMobileLength = 0;
    private int maxMobileLength = 0;

    private void init() {
        titleView.setText(R.string.select_update_recipient);
        // Back first hides the LoadingUtils loading indicator, then closes without calling
        // setResult, so the caller gets RESULT_CANCELED.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoadingUtils.hideLoading();
                UpdateRecipientActivity.this.finish();
            }
        });
        countryDataPresenter = new MessageDialog(this);
        countryDataPresenter.setListener(this);
        citiesSpinner.setItemSelectedListener(this);
        presenter = new RecipientPresenterImpl(this);
        // start is called before the intent values below are passed to the presenter.
        presenter.start();
        validator = new Validator(this);
        validator.setValidationListener(this);
        presenter.setReceiver((Receiver) getIntent().getParcelableExtra("receiver_country"));
        // -1 when the caller passed no "delivery_operator_id".
        presenter.setDeliveryOperatorId(getIntent().getIntExtra("delivery_operator_id", -1));
        presenter.setDeliveryMethod((DeliveryMethod) getIntent().getParcelableExtra("delivery_method"));
        // The existing recipient is set only when the caller passed one.
        if (getIntent().getParcelableExtra("recipient") != null)
            presenter.setRecipient((Recipient) getIntent().getParcelableExtra("recipient"));
    }

    @Override
    public void showErrorResId(int resId) {
        showErrorRes(resId);
    }

    @Override
    public void showError(String message) {
        showErrorMessage(message);
    }

    @Override
    public void hideProgress() {
        doneBtn.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showNextButton() {
        // Hiding Done and showing Next switches onValidationSucceeded from submitting the
        // recipient to opening the bank account screen.
        doneBtn.setVisibility(View.GONE);
        nextBtn.setVisibility(View.VISIBLE);
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Each failing field's collated messages are set on it as its error; only EditText views
        // get them.
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(this);
            if (view instanceof EditText)
                ((EditText) view).setError(message);
        }
        // The length check repeats here so a bad mobile number is flagged along with the other
        // errors, replacing any message Saripaar put on that field; with a range of 9 to 10, an
        // 8-digit entry gets the mobile number error.
        if (minMobileLength != 0 &&
                maxMobileLength != 0 &&
                (mobileAccountNumberEditText.getText().length() < minMobileLength
                        ||
                        mobileAccountNumberEditText.getText().length() > maxMobileLength)
        )
            mobileAccountNumberEditText.setError(getString(R.string.valid_mobile_number_error));
    }

    @Override
    public void onValidationSucceeded() {
        // String.matches requires the whole entry to match the regex; a failure stops before the
        // recipient is touched.
        if (getIntent().getStringExtra("delivery_operator_regex") != null) {
            if (!mobileAccountNumberEditText.getText().toString().matches(getIntent().getStringExtra("delivery_operator_regex"))) {
                mobileAccountNumberEditText.setError(getString(R.string.valid_mobile_number_error));
                return;
            }
        }

        // With min 9 and max 10, lengths 9 and 10 pass, while 8 or 11 set the error and stop. The
        // length is that of the number without the country code.
        if (minMobileLength != 0 &&
                maxMobileLength != 0 &&
                (mobileAccountNumberEditText.getText().length() < minMobileLength
                        ||
                        mobileAccountNumberEditText.getText().length() > maxMobileLength)
        ) {
            mobileAccountNumberEditText.setError(getString(R.string.valid_mobile_number_error));
            return;
        }

        // The object returned by the presenter is stored in recipient and filled from the form;
        // setFullName, saveRecipient and the account checks later read this field.
        recipient = presenter.getRecipient();
        recipient.setReceiverFirstName(firstNameEditText.getText().toString());
        recipient.setReceiverMiddleName(middleNameEditText.getText().toString());
        recipient.setReceiverLastName(lastNameEditText.getText().toString());
        // The delivery method id is stored as a string, and the country comes from the presenter's
        // receiver rather than from the form.
        recipient.setRemittanceTypeId(String.valueOf(presenter.getDeliveryMethod().getId()));
        recipient.setReceiverCountryId(presenter.getReceiver().getCountry().getCountryId());
        recipient.setReceiverCity(cityEditText.getText().toString());
        recipient.setEmail(emailEditText.getText().toString());
        if (nextBtn.getVisibility() == View.VISIBLE) {
            // Request code 356 is matched in onActivityResult; the bank account screen reads the
            // passed recipient back through its getRecipient.
            Intent intent = new Intent(this, UpdateBankAccountActivity.class);
            intent.putExtra("delivery_operator_name", getIntent().getStringExtra("delivery_operator_name"));
            intent.putExtra("recipient", recipient);
            startActivityForResult(intent, 356);
        } else {
            // The recipient's account here is its wallet or mobile number.
            // delivery type 4 takes the mobile number passed in by the caller
            if (presenter.getDeliveryMethod().getTypeId() == 4) {
                recipient.setReceiverMobile(getIntent().getStringExtra("recipient_mob_number"));
            } else {
                // Example: country code "44" and number "123456" give "44123456"; only a change
                // from the stored mobile marks the account as changed.
                String mobAccNum = countryCodeEditText.getText().toString() + mobileAccountNumberEditText.getText().toString();
                if (!mobAccNum.equals(recipient.getReceiverMobile()))
                    presenter.setAccountChanged(true);
                recipient.setReceiverMobile(mobAccNum);
            }
            presenter.submitRecipient(recipient);
        }
    }

    /**
     * validate(true) runs the Saripaar rules asynchronously and reports through onValidationFailed
     * or onValidationSucceeded.
     */
    @OnClick
    void onDoneBtnClick() {
        LoadingUtils.hideLoading();
        validator.validate(true);
    }

    @OnClick
    void onNextBtnClick() {
        // Same validation as Done; whether Next or Done is visible decides what
        // onValidationSucceeded does.
        validator.validate(true);
        LoadingUtils.hideLoading();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // result of the bank account screen started above
        if (requestCode == 356) {
            // Passes the bank account screen's result code and intent on to this screen's caller and
            // closes this screen as well.
            setResult(resultCode, data);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_recipient);
        ButterKnife.bind(this);
        init();
    }

    @Override
    public void setCountryCode(String countryCode) {
        countryCodeEditText.setText(countryCode);
    }

    @Override
    public void setMobileLengthRange(int minLength, int maxLength) {
        // A 0 in either bound turns off both checks that use this range.
        this.minMobileLength = minLength;
        this.maxMobileLength = maxLength;
    }

    @Override
    public void setCitiesList(ArrayList<String> cityNames) {
        citiesSpinner.setSpinnerData(cityNames);
    }

    @Override
    public void setCityHint(int resId) {
        citiesSpinner.showPlaceholder(getString(resId));
    }

    @Override
    public void onItemSelected(View v, int position) {
        // Only the picked city position goes to the presenter.
        presenter.selectCity(position);
    }

    @Override
    public void setCity(String cityName) {
        cityEditText.setText(cityName);
    }

    @Override
    public void setEmail(String emailAddress) {
        emailEditText.setText(emailAddress);
    }

    @Override
    public void setFullName(String fullName) {
        // Splits on single spaces: "A B C" sets first, middle and last; "A B" sets first and last
        // and keeps the middle name; one word, or four or more, change nothing. Two spaces in a
        // row give an empty part, so "A  B" sets an empty middle name. The names go into the
        // recipient set by onValidationSucceeded, which is then confirmed.
        String[] array = fullName.split(" ");

        if (array.length == 3) {
            recipient.setReceiverFirstName(array[0]);
            recipient.setReceiverMiddleName(array[1]);
            recipient.setReceiverLastName(array[2]);
        } else if (array.length == 2) {
            recipient.setReceiverFirstName(array[0]);
            recipient.setReceiverLastName(array[1]);
        }

        presenter.confirmRecipient(recipient);
    }

    @Override
    public void setFirstName(String firstName) {
        firstNameEditText.setText(firstName);
    }

    @Override
    public void setLastName(String lastName) {
        lastNameEditText.setText(lastName);
    }

    @Override
    public void setCountryName(String countryName) {
        receiverCountry.setCountryName(countryName);
    }

    @Override
    public void showCities() {
        citiesSpinner.setVisibility(View.VISIBLE);
    }

    @Override
    public void resetCities() {
        citiesSpinner.reset();
    }

    @Override
    public void showCityInput() {
        citiesSpinner.setVisibility(View.GONE);
        cityTextInputLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void setCityName(String cityName) {
        citiesSpinner.showPlaceholder(cityName);
    }

    @Override
    public void hideCity() {
        cityTextInputLayout.setVisibility(View.GONE);
    }

    @Override
    public void setMobileAccountNumber(String mobAccountNumber) {
        mobileAccountNumberEditText.setText(mobAccountNumber);
    }

    @Override
    public void setMiddleName(String middleName) {
        middleNameEditText.setText(middleName);
    }

    @Override
    public void setCountryFlag(String flagName) {
        // Picasso loads flagName as the image location into the dropdown's flag view
        // asynchronously.
        Picasso.get().load(flagName).into(receiverCountry.getCountryFlagImageView());
    }

    @Override
    public void selectCity(int cityPosition) {
        citiesSpinner.setSelectionPosition(cityPosition, false);
    }

    @Override
    public void saveRecipient() {
        // Confirms the recipient last filled by onValidationSucceeded.
        presenter.confirmRecipient(recipient);
    }

    @Override
    public void hideCountryCode() {
        countryCodeTextInputLayout.setVisibility(View.GONE);
    }

    @Override
    public void hideMobileAccountNumber() {
        mobileAccountNumber.setVisibility(View.GONE);
    }

    @Override
    public void clearCities() {
        citiesSpinner.reset();
    }

    @Override
    public void checkAccountNumber() {
        // Does nothing until onValidationSucceeded has set recipient. Its wallet or mobile number
        // is shown.
        if (recipient != null)
            countryDataPresenter.showAccountMessage(recipient.getReceiverMobile());
    }

    @Override
    public void verifyAccountNumber(String accountValue) {
        // Compares the given value with the recipient's wallet or mobile number. Like
        // checkAccountNumber, it does nothing before recipient is set.
        if (recipient != null)
            countryDataPresenter.showAccountComparison(accountValue, recipient.getReceiverMobile());
    }

    @Override
    public void showProgress() {
        // Hides Done while progress is shown; hideProgress brings Done back but leaves Next as it
        // is.
        doneBtn.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void returnResult() {
        LoadingUtils.hideLoading();
        // No data intent is attached, so the caller only gets RESULT_OK, unlike the bank account
        // path, which forwards that screen's result and intent.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showMobileNumberNotExists() {
        // The warning text is filled with the "delivery_operator_name" extra.
        showWarningDialog(getString(R.string.mobile_number_not_exists, getIntent().getStringExtra("delivery_operator_name")));
    }

}
