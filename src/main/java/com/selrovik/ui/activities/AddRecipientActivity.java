/*
 * Screen where the user enters a remittance recipient's details, covering names, city, country,
 * mobile and mobile-money numbers, bank account and bank code, and which acts as the view for a
 * presenter. The activity forwards text edits, focus loss, IME actions and clicks to the
 * presenter. The presenter then drives the screen back through contract methods that fill, lock,
 * hide and flag fields, raise field errors and open dialogs. Launch parameters such as the paying
 * country and sending country id are read from the starting intent each time they are asked for.
 * Two flags set through the contract decide whether leaving the bank-account or mobile-money field
 * starts a verification. A chosen recipient comes back either from a launched selection screen or
 * leaves through this screen's own result under "selected_recipient".
 */
package com.selrovik.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

import app.binding.AddRecipientBinding;

import preferences.AccessPreferences;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import com.selrovik.api.models.AdditionalRemitSubTypeLabels;
import com.selrovik.api.models.PayingCountry;
import com.selrovik.selrovik_dev_api.models.Recipient;
import com.selrovik.application.AppMain;
import com.selrovik.mvp.contracts.AddRecipientContract;
import com.selrovik.mvp.presenters.AddRecipientPresenter;
import com.selrovik.remit.R;
import com.selrovik.ui.custom_views.MobileNumberView;
import com.selrovik.utils.Tools;

import dialogs.BankDisputeTypesDialog;
import dialogs.ConfirmDialog;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Implements the listener interfaces itself so setupViews can register this instance for the
 * mobile money view's IME-done and focus callbacks and for the bank account field's editor
 * actions.
 */
public class AddRecipientActivity extends TransparentTitleBarActivity
        implements AddRecipientContract.View, MobileNumberView.IMEDoneListener,
        MobileNumberView.FocusChangeListener, TextView.OnEditorActionListener {

    /**
     * Registered as a field initializer so the launcher exists before the activity starts, as the
     * AndroidX result API requires registration before that point.
     */
    ActivityResultLauncher<Intent> selectRecipientLauncher = registerForActivityResult(
            new StartActivityForResult(),
            (ActivityResultCallback<ActivityResult>) result -> {
                // The presenter hears about a result only when it is RESULT_OK and the data intent
                // passes the emptiness check; a cancelled selection leaves the form untouched.
                if (result.getResultCode() == RESULT_OK && !Tools.empty(result.getData())) {
                    // Reads the same "selected_recipient" key that finishActivityWithResult
                    // writes; an intent without that extra yields null here.
                    this.presenter.setSelectedRecipient((Recipient)
                            result.getData().getParcelableExtra("selected_recipient"));
                }
            });

    /**
     * Created in setupViews during onCreate; every listener and contract callback below
     * dereferences it, so none of them may run before onCreate.
     */
    private AddRecipientContract.Presenter presenter;
    /**
     * Inflated in onCreate; all widget access in this class goes through it.
     */
    private AddRecipientBinding binding;

    /**
     * Built once by initRelationshipDialog from the presenter's list and null until then, which
     * showRelationshipDialog checks before showing.
     */
    private BankDisputeTypesDialog relationshipDialog;
    /**
     * Replaced on each showBankAccountsDialog call; its inner listener reads this field, so close
     * always dismisses the latest dialog.
     */
    private BankDisputeTypesDialog bankAccountsDialog;
    /**
     * Kept while on screen and replaced only when absent or no longer showing, so repeated
     * requests never stack two verification dialogs.
     */
    private ConfirmDialog mobileVerificationDialog;

    /**
     * Set through setBankFlag; while true, losing focus on the bank account field skips
     * verification, but the IME done action and bank code edits still verify.
     */
    private boolean bankFlag;
    /**
     * Set through setMobileFlag; while true, losing focus on the mobile money view skips
     * verifyMMTAccount, but the IME done action still calls it.
     */
    private boolean mobileFlag;

    /**
     * Key listener installed by disableEditText; returning true marks every key event as handled,
     * so hardware keys cannot change the text either.
     */
    private static boolean consumeKey(View view, int keyCode, KeyEvent keyEvent) {
        return true;
    }

    /**
     * Counterpart installed by enableEditText; returning false lets key events reach the field's
     * normal handling again, replacing consumeKey.
     */
    private static boolean passThroughKey(View view, int keyCode, KeyEvent keyEvent) {
        return false;
    }

    /**
     * Sends the title bar back button through the dispatcher, so registered back callbacks run
     * just as for the system back action.
     */
    private void onBackButtonClicked(View view) {
        getOnBackPressedDispatcher().onBackPressed();
    }

    private void onSelectRelationshipClicked(View view) {
        showRelationshipDialog();
    }

    /**
     * Called by the mobile number view on each text change, so the number is validated while
     * typing and not only on continue.
     */
    private void onMobileNumberTextChanged(CharSequence s) {
        presenter.validateMobileNumber(s);
    }

    /**
     * Hides the soft keyboard first, so it is already closed when the presenter opens progress or
     * dialogs in response.
     */
    private void onContinueButtonClicked2(View view) {
        Tools.hideSoftKeyboard(AddRecipientActivity.this);
        presenter.onContinueButtonClicked();
    }

    /**
     * Verification starts only when focus leaves the field and bankFlag is false; gaining focus
     * never triggers it.
     */
    private void onBankAccountFocusChanged(View view, boolean hasFocus) {
        if (!hasFocus && !getBankFlag()) {
            presenter.verifyBankAccountInfo();
        }
    }

    /**
     * TYPE_NULL stops the soft keyboard opening, the consuming key listener blocks hardware keys,
     * and setEnabled(false) greys the field; its current text is kept.
     */
    void disableEditText(EditText editText) {
        editText.setInputType(InputType.TYPE_NULL);
        editText.setTextIsSelectable(false);
        editText.setOnKeyListener(AddRecipientActivity::consumeKey);
        editText.setEnabled(false);
    }

    /**
     * Sets a capitalised person-name input type whatever the layout declared, so it fits the name
     * fields it is used for here; it also swaps back to the pass-through key listener.
     */
    void enableEditText(EditText editText) {
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
        editText.setTextIsSelectable(true);
        editText.setOnKeyListener(AddRecipientActivity::passThroughKey);
        editText.setEnabled(true);
    }

    @Override
    public void changeBankAccountNumber(String bankAccountNumber) {
        binding.editBankAccountNumber.setText(bankAccountNumber);
        // Clears any error left from earlier input so the value supplied by the presenter is shown
        // without a warning.
        binding.editBankAccountNumber.setError(null);
    }

    @Override
    public void changeBankAccountNumberHint(String bankAccountNumberHint) {
        binding.tilBankAccountNumber.setHint(bankAccountNumberHint);
    }

    @Override
    public void changeBankCode(String bankCode) {
        // setText fires the bank code watcher, which can start verifyBankAccountInfo at once if
        // the bank code layout is visible and the presenter accepts the code.
        binding.editBankCode.setText(bankCode);
        binding.editBankCode.setError(null);
    }

    @Override
    public void changeCity(String city) {
        // setText runs the city watcher synchronously, so validateCity sees the new value; the
        // following setError(null) then removes any mark left on the field, and the name fields
        // below follow the same pattern.
        binding.editCity.setText(city);
        binding.editCity.setError(null);
    }

    @Override
    public void changeCountry(String country) {
        binding.editCountry.setText(country);
        binding.editCountry.setError(null);
    }

    @Override
    public void changeFirstName(String firstName) {
        binding.editFirstName.setText(firstName);
        binding.editFirstName.setError(null);
    }

    @Override
    public void changeLastName(String lastName) {
        binding.editLastName.setText(lastName);
        binding.editLastName.setError(null);
    }

    @Override
    public void changeMMTAccountNumber(String mmtAccountNumber) {
        binding.viewMobileMoneyAccountNumber.setMobileNumber(mmtAccountNumber);
        binding.viewMobileMoneyAccountNumber.showError(null);
    }

    @Override
    public void changeMMTAccountNumberCountryCode(String flag, String countryCode) {
        binding.viewMobileMoneyAccountNumber.setCountryFlag(flag);
        binding.viewMobileMoneyAccountNumber.setCountryCode(countryCode);
    }

    @Override
    public void changeMiddleName(String middleName) {
        binding.editMiddleName.setText(middleName);
        binding.editMiddleName.setError(null);
    }

    @Override
    public void changeMobileNumber(String mobileNumber) {
        binding.viewMobileNumber.setMobileNumber(mobileNumber);
        binding.viewMobileNumber.showError(null);
    }

    @Override
    public void changeMobileNumberCountryCode(String flag, String countryCode) {
        binding.viewMobileNumber.setCountryFlag(flag);
        binding.viewMobileNumber.setCountryCode(countryCode);
    }

    @Override
    public void changeSelectRelationshipText(String selectRelationship) {
        binding.spinnerSelectRelationship.setText(selectRelationship);
    }

    @Override
    public void changeSelectRecipientText(String recipientName, String recipientAccount) {

    }

    @Override
    public void changeSelectRelationshipSelection(int position) {

    }

    /**
     * Empties the names, city, both number views and the bank account number, while the bank code
     * and country keep their text. Each name and city clear fires that field's watcher, so the
     * presenter re-validates the empty values. requireNonNull throws if a field reports null text.
     */
    @Override
    public void clearAllEditTexts() {
        Objects.requireNonNull(binding.editFirstName.getText()).clear();
        Objects.requireNonNull(binding.editMiddleName.getText()).clear();
        Objects.requireNonNull(binding.editLastName.getText()).clear();
        Objects.requireNonNull(binding.editCity.getText()).clear();
        binding.viewMobileNumber.clearMobileNumber();
        binding.viewMobileMoneyAccountNumber.clearMobileNumber();
        Objects.requireNonNull(binding.editBankAccountNumber.getText()).clear();
    }

    @Override
    public void clearBankAccountNumber() {
        Objects.requireNonNull(binding.editBankAccountNumber.getText()).clear();
    }

    @Override
    public void clearBankCode() {
        Objects.requireNonNull(binding.editBankCode.getText()).clear();
    }

    @Override
    public void clearMMTAccountNumber() {
        binding.viewMobileMoneyAccountNumber.clearMobileNumber();
    }

    @Override
    public void clearMobileNumber() {
        binding.viewMobileNumber.clearMobileNumber();
    }

    @Override
    public void disableBankAccountNumber() {
        disableEditText(binding.editBankAccountNumber);
    }

    @Override
    public void disableBankCode() {
        disableEditText(binding.editBankCode);
    }

    @Override
    public void disableCity() {
        disableEditText(binding.editCity);
    }

    /**
     * The enabled state and the background drawable change together, mirrored in
     * enableContinueButton; changing only one would make the button look active while ignoring
     * taps, or the reverse.
     */
    @Override
    public void disableContinueButton() {
        binding.btnContinue.setEnabled(false);
        binding.btnContinue.setBackgroundResource(R.drawable.btn_oval_filled_primary_disable);
    }

    @Override
    public void disableCountry() {
        disableEditText(binding.editCountry);
    }

    @Override
    public void disableFirstName() {
        disableEditText(binding.editFirstName);
    }

    @Override
    public void disableLastName() {
        disableEditText(binding.editLastName);
    }

    /**
     * The custom number views lock themselves through disableInput instead of disableEditText.
     */
    @Override
    public void disableMMTAccountNumber() {
        binding.viewMobileMoneyAccountNumber.disableInput();
    }

    @Override
    public void disableMiddleName() {
        disableEditText(binding.editMiddleName);
    }

    @Override
    public void disableMobileNumber() {
        binding.viewMobileNumber.disableInput();
    }

    @Override
    public void disableSelectRecipient() {

    }

    @Override
    public void enableContinueButton() {
        binding.btnContinue.setEnabled(true);
        binding.btnContinue.setBackgroundResource(R.drawable.btn_oval_filled_primary);
    }

    @Override
    public void enableFirstName() {
        enableEditText(binding.editFirstName);
    }

    @Override
    public void enableLastName() {
        enableEditText(binding.editLastName);
    }

    @Override
    public void enableMiddleName() {
        enableEditText(binding.editMiddleName);
    }

    @Override
    public void enableMobileNumber() {
        binding.viewMobileNumber.enableInput();
    }

    /**
     * Focuses the first empty field in a fixed order, first name and then city; if both have text,
     * focus does not move. Focus goes to the surrounding input layouts.
     */
    @Override
    public void fieldRequestFocus() {
        if (Tools.empty(getFirstName())) {
            binding.tilFirstName.requestFocus();
        } else if (Tools.empty(getCity())) {
            binding.tilCity.requestFocus();
        }
    }

    /**
     * Hands the recipient back to the caller with RESULT_OK under "selected_recipient", the key
     * selectRecipientLauncher also reads, then closes the screen.
     */
    @Override
    public void finishActivityWithResult(Recipient selectedRecipient) {
        Intent data = new Intent()
                .putExtra("selected_recipient", selectedRecipient);
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * These launch parameters are read from the intent on every call and never cached. Object and
     * string extras come back null when the caller did not supply them, and getSendingCountryId
     * falls back to -1.
     */
    @Override
    public AdditionalRemitSubTypeLabels getAdditionalRemitSubTypeLabels() {
        return getIntent().getParcelableExtra("select_additional_rem_subtype");
    }

    @Override
    public String getBankAccountNumber() {
        // Getters return the current text; requireNonNull turns a null Editable into an immediate
        // NullPointerException instead of returning null.
        return Objects.requireNonNull(binding.editBankAccountNumber.getText()).toString();
    }

    @Override
    public String getBankCode() {
        return Objects.requireNonNull(binding.editBankCode.getText()).toString();
    }

    @Override
    public boolean getBankFlag() {
        return bankFlag;
    }

    @Override

    public String getCity() {
        return Objects.requireNonNull(binding.editCity.getText()).toString();
    }

    @Override
    public String getCountry() {
        return Objects.requireNonNull(binding.editCountry.getText()).toString();
    }

    @Override
    public String getFirstName() {
        return Objects.requireNonNull(binding.editFirstName.getText()).toString();
    }

    @Override
    public String getLastName() {
        return Objects.requireNonNull(binding.editLastName.getText()).toString();
    }

    @Override
    public String getMMTAccountNumber() {
        return binding.viewMobileMoneyAccountNumber.getMobileNumber();
    }

    @Override
    public String getMiddleName() {
        return Objects.requireNonNull(binding.editMiddleName.getText()).toString();
    }

    @Override
    public boolean getMobileFlag() {
        return mobileFlag;
    }

    @Override
    public String getMobileNumber() {
        return binding.viewMobileNumber.getMobileNumber();
    }

    @Override
    public PayingCountry getPayingCountry() {
        return getIntent().getParcelableExtra("paying_country");
    }

    @Override
    public String getReceivingAmount() {
        return getIntent().getStringExtra("receiver_amount");
    }

    @Override
    public String getRecipientMobileNumber() {
        return getIntent().getStringExtra("recipient_mobile_number");
    }

    @Override
    public int getSendingCountryId() {
        return getIntent().getIntExtra("sending_country_id", -1);
    }

    @Override
    public void hideBankAccountProgressBar() {
        binding.progressBarBankAccountNumber.setVisibility(View.GONE);
    }

    @Override
    public void hideMMTAccountCountryCode() {
        binding.viewMobileMoneyAccountNumber.hideIndicator();
    }

    @Override
    public void hideMMTAccountNumberProgressBar() {
        binding.viewMobileMoneyAccountNumber.hideAccessory();
    }

    @Override
    public void hideMobileNumberCountryCode() {
        binding.viewMobileNumber.hideIndicator();
    }

    /**
     * Undoes showProgressBar: the content and continue button return and the application-level
     * progress dialog is dismissed, so the two calls must be used in pairs.
     */
    @Override
    public void hideProgressBar() {
        binding.sectionContent.setVisibility(View.VISIBLE);
        binding.btnContinue.setVisibility(View.VISIBLE);
        AppMain.progressDialog(AddRecipientActivity.this).dismiss();
    }

    /**
     * Builds the dialog without showing it. Choosing an option only reports the position to the
     * presenter and does not dismiss here; the close button is the only path to dismissal in this
     * code.
     */
    @Override
    public void initRelationshipDialog(ArrayList list) {
        relationshipDialog = new BankDisputeTypesDialog(
                AddRecipientActivity.this, list,
                new BankDisputeTypesDialog.DocumentTypeListener() {
                    @Override
                    public void onCloseButtonClick() {
                        relationshipDialog.dismiss();
                    }

                    @Override
                    public void onOptionSelected(int position) {
                        presenter.setSelectedRelationship(position);
                    }
                });
    }

    /**
     * Only VISIBLE counts, so a layout that is GONE or INVISIBLE reads as hidden, which stops the
     * bank code watcher from verifying.
     */
    @Override
    public boolean isBankCodeVisible() {
        return binding.tilBankCode.getVisibility() == View.VISIBLE;
    }

    /**
     * Only the done action on the bank account field starts verification, and it ignores bankFlag.
     * Returning false leaves the action unconsumed, so the default IME handling still runs.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        int id = v.getId();
        if (id == binding.editBankAccountNumber.getId()) {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                presenter.verifyBankAccountInfo();
            }
        }
        return false;
    }

    /**
     * Called by the mobile money view. It first copies that view's number into the mobile number
     * view, on gaining focus as well, then verifies on focus loss unless mobileFlag is set.
     */
    @Override
    public void onFocusChange(boolean hasFocus) {
        changeMobileNumber(binding.viewMobileMoneyAccountNumber.getMobileNumber());
        if (!hasFocus && !getMobileFlag()) {
            presenter.verifyMMTAccount();
        }
    }

    /**
     * Copies the number the same way as onFocusChange, but verifies without checking mobileFlag.
     */
    @Override
    public void onIMEDoneClicked() {
        changeMobileNumber(binding.viewMobileMoneyAccountNumber.getMobileNumber());
        presenter.verifyMMTAccount();
    }

    @Override
    public void setBankAccountNumberVisibility(boolean isVisible) {
        if (isVisible) {
            binding.sectionBankAccountNumber.setVisibility(View.GONE);
        } else {
            binding.sectionBankAccountNumber.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setBankCodeVisibility(boolean isVisible) {
        binding.tilBankCode.setVisibility(isVisible ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setBankFlag(boolean bankFlag) {
        this.bankFlag = bankFlag;
    }

    @Override
    public void setCityVisibility(boolean isVisible) {
        binding.tilCity.setVisibility(isVisible ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setCountryVisibility(boolean isVisible) {
        binding.tilCountry.setVisibility(isVisible ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setFirstNameVisibility(boolean isVisible) {
        binding.tilFirstName.setVisibility(isVisible ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setLastNameVisibility(boolean isVisible) {
        binding.tilLastName.setVisibility(isVisible ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setMMTAccountNumberVisibility(boolean isVisible) {
        binding.viewMobileMoneyAccountNumber.setVisibility(isVisible ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setMiddleNameVisibility(boolean isVisible) {
        binding.tilMiddleName.setVisibility(isVisible ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setMobileFlag(boolean mobileFlag) {
        this.mobileFlag = mobileFlag;
    }

    @Override
    public void setMobileNumberVisibility(boolean isVisible) {
        binding.viewMobileNumber.setVisibility(isVisible ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setSelectRelationshipVisibility(boolean isVisible) {
        binding.tilSpinnerRelationship.setVisibility(isVisible ? View.GONE : View.VISIBLE);
    }

    /**
     * Length errors format text_length_error with a field label, the entered length and the limit;
     * for example 12 characters against a limit of 10 passes ("Bank account number", 12, 10).
     */
    @Override
    public void showBankAccountNumberLengthError(int length, int maxLength) {
        binding.editBankAccountNumber.setError(getString(R.string.text_length_error,
                "Bank account number", length, maxLength));
    }

    /**
     * Regex errors reuse enter_valid_text with only the field label as argument.
     */
    @Override
    public void showBankAccountNumberRegexError() {
        binding.editBankAccountNumber.setError(getString(R.string.enter_valid_text,
                "Bank account number"));
    }

    @Override
    public void showBankAccountNumberRequiredError() {
        binding.editBankAccountNumber.setError(getString(R.string.this_field_is_required));
    }

    @Override
    public void showBankAccountProgressBar() {
        binding.progressBarBankAccountNumber.setVisibility(View.VISIBLE);
    }

    /**
     * Builds a new non-cancelable dialog on each call, so back presses and outside touches cannot
     * close it. The close button clears the entered fields. Picking an account forwards its list
     * position to onConfirmButtonClicked without dismissing here.
     */
    @Override
    public void showBankAccountsDialog(ArrayList list) {
        bankAccountsDialog = new BankDisputeTypesDialog(
                AddRecipientActivity.this, list,
                new BankDisputeTypesDialog.DocumentTypeListener() {
                    @Override
                    public void onCloseButtonClick() {
                        clearAllEditTexts();
                        bankAccountsDialog.dismiss();
                    }

                    @Override
                    public void onOptionSelected(int position) {
                        presenter.onConfirmButtonClicked(position);
                    }
                });
        bankAccountsDialog.setCancelable(false);
        bankAccountsDialog.show();
    }

    @Override
    public void showBankCodeLengthError(int length, int maxLength) {
        binding.editBankCode.setError(getString(R.string.text_length_error, "Bank Code",
                length, maxLength));
    }

    @Override
    public void showBankCodeRegexError() {
        binding.editBankCode.setError(getString(R.string.enter_valid_text, "Bank Code"));
    }

    @Override
    public void showBankCodeRequiredError() {
        binding.editBankCode.setError(getString(R.string.this_field_is_required));
    }

    @Override
    public void showCityLengthError(int length, int maxLength) {
        binding.editCity.setError(getString(R.string.text_length_error, "City",
                length, maxLength));
    }

    @Override
    public void showCityRegexError() {
        binding.editCity.setError(getString(R.string.enter_valid_text, "City"));
    }

    @Override
    public void showCityRequiredError() {
        binding.editCity.setError(getString(R.string.this_field_is_required));
    }

    @Override
    public void showCountryLengthError(int length, int maxLength) {
        binding.editCountry.setError(getString(R.string.text_length_error, "Country",
                length, maxLength));
    }

    @Override
    public void showCountryRegexError() {
        binding.editCountry.setError(getString(R.string.enter_valid_text, "Country"));
    }

    @Override
    public void showCountryRequiredError() {
        binding.editCountry.setError(getString(R.string.this_field_is_required));
    }

    /**
     * Both overloads delegate to the base activity's error display, one for a string resource id
     * and one for ready-made text.
     */
    @Override
    public void showError(int stringCode) {
        showErrorRes(stringCode);
    }

    @Override
    public void showError(String error) {
        showErrorMessage(error);
    }

    @Override
    public void showFirstNameLengthError(int length, int maxLength) {
        binding.editFirstName.setError(getString(R.string.text_length_error, "First name",
                length, maxLength));
    }

    @Override
    public void showFirstNameRegexError() {
        binding.editFirstName.setError(getString(R.string.enter_valid_text, "First name"));
    }

    @Override
    public void showFirstNameRequiredError() {
        binding.editFirstName.setError(getString(R.string.this_field_is_required));
    }

    @Override
    public void showLastNameLengthError(int length, int maxLength) {
        binding.editLastName.setError(getString(R.string.text_length_error, "Last name",
                length, maxLength));
    }

    @Override
    public void showLastNameRegexError() {
        binding.editLastName.setError(getString(R.string.enter_valid_text, "Last name"));
    }

    @Override
    public void showLastNameRequiredError() {
        binding.editLastName.setError(getString(R.string.this_field_is_required));
    }

    @Override
    public void showMMTAccountNumberLengthError(int length, int maxLength) {
        binding.viewMobileMoneyAccountNumber.showError(getString(R.string.text_length_error,
                "MMT account number", length, maxLength));
    }

    @Override
    public void showMMTAccountNumberProgressBar() {
        binding.viewMobileMoneyAccountNumber.showAccessory();
    }

    @Override
    public void showMMTAccountNumberRequiredError() {
        binding.viewMobileMoneyAccountNumber.showError(getString(R.string.this_field_is_required));
    }

    @Override
    public void showMMtAccountNumberRegexError() {
        binding.viewMobileMoneyAccountNumber.showError(getString(R.string.enter_valid_text,
                "MMT account number"));
    }

    @Override
    public void showMPESAMessageBox() {
        binding.msgMpesa.setVisibility(View.VISIBLE);
    }

    @Override
    public void showMiddleNameLengthError(int length, int maxLength) {
        binding.editMiddleName.setError(getString(R.string.text_length_error, "Middle name",
                length, maxLength));
    }

    @Override
    public void showMiddleNameRegexError() {
        binding.editMiddleName.setError(getString(R.string.enter_valid_text, "Middle name"));
    }

    @Override
    public void showMiddleNameRequiredError() {
        binding.editMiddleName.setError(getString(R.string.this_field_is_required));
    }

    @Override
    public void showMobileNumberLengthError(int length, int maxLength) {
        binding.viewMobileNumber.showError(getString(R.string.text_length_error,
                "Mobile number", length, maxLength));
    }

    @Override
    public void showMobileNumberRegexError() {
        binding.viewMobileNumber.showError(getString(R.string.enter_valid_text, "Mobile number"));
    }

    @Override
    public void showMobileNumberRequiredError() {
        binding.viewMobileNumber.showError(getString(R.string.this_field_is_required));
    }

    /**
     * Shows a non-cancelable confirmation for the number and code. Closing clears all fields, as
     * the bank accounts dialog does. Confirming calls onConfirmButtonClicked with -1 instead of a
     * list position and then dismisses.
     */
    @Override
    public void showMobileVerificationDialog(String number, String code) {
        // While a dialog is already on screen, the call does nothing and the new number and code
        // are dropped.
        if (Tools.empty(mobileVerificationDialog) || !mobileVerificationDialog.isShowing()) {
            mobileVerificationDialog = new ConfirmDialog(
                    AddRecipientActivity.this, number, code);
            mobileVerificationDialog.setListener(new ConfirmDialog.ConfirmListener() {
                @Override
                public void onCloseButtonClick() {
                    clearAllEditTexts();
                    mobileVerificationDialog.dismiss();
                }

                @Override
                public void onConfirmButtonClick() {
                    presenter.onConfirmButtonClicked(-1);
                    mobileVerificationDialog.dismiss();
                }
            });

            mobileVerificationDialog.setCancelable(false);
            mobileVerificationDialog.show();
        }
    }

    /**
     * Hides the content and continue button while the progress dialog from AppMain is up, so
     * fields cannot be edited or submitted meanwhile.
     */
    @Override
    public void showProgressBar() {
        binding.sectionContent.setVisibility(View.GONE);
        binding.btnContinue.setVisibility(View.GONE);
        AppMain.progressDialog(AddRecipientActivity.this).show();
    }

    /**
     * Does nothing until initRelationshipDialog has run.
     */
    @Override
    public void showRelationshipDialog() {
        if (!Tools.empty(relationshipDialog)) {
            relationshipDialog.show();
        }
    }

    @Override
    public void showSelectRecipientError(int stringCode) {

    }

    /**
     * Adds the account number only when it is non-empty; the chosen recipient comes back through
     * selectRecipientLauncher to presenter.setSelectedRecipient.
     */
    @Override
    public void startSelectRecipientActivity(String recipientMMTAccountNumber) {
        Intent selectRecipientActivityIntent = new Intent(getApplicationContext(), SelectRecipientActivity.class);
        if (!Tools.empty(recipientMMTAccountNumber)) {
            selectRecipientActivityIntent
                    .putExtra("recipient_mmt_account_number", recipientMMTAccountNumber);
        }
        selectRecipientLauncher.launch(selectRecipientActivityIntent);
    }

    /**
     * The binding must exist before setupViews, which both registers listeners and creates the
     * presenter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AddRecipientBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupViews();
    }

    /**
     * Lets the presenter release this view; the presenter field is set in onCreate, which runs
     * before this.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onViewDetached();
    }

    /**
     * Order matters here. The mobile money and bank account listeners are attached before the
     * presenter exists. onViewAttached runs before any text watcher is added, so values the
     * presenter fills in during attachment trigger no validate calls.
     */
    private void setupViews() {
        binding.sectionTitleBar.textTitle.setText(R.string.add_recipient);
        binding.viewMobileMoneyAccountNumber.setHint("MMT Account Number");

        binding.viewMobileMoneyAccountNumber.setMobileNumberViewListener(this);
        binding.viewMobileMoneyAccountNumber.setFocusChangeListener(this);
        binding.editBankAccountNumber.setOnEditorActionListener(this);

        presenter = new AddRecipientPresenter(this, new AccessPreferences(getApplicationContext()));
        presenter.onViewAttached();

        binding.sectionTitleBar.btnBack.setOnClickListener(this::onBackButtonClicked);
        binding.spinnerSelectRelationship.setOnClickListener(this::onSelectRelationshipClicked);

        // The name, city and country watchers validate in onTextChanged, that is on each keystroke
        // and on each programmatic setText; the before and after hooks are unused.
        binding.editFirstName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                presenter.validateFirstName(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.editMiddleName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                presenter.validateMiddleName(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.editLastName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                presenter.validateLastName(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.editCity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                presenter.validateCity(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.editCountry.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                presenter.validateCountry(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The mobile number view takes its own listener type instead of a TextWatcher.
        binding.viewMobileNumber.setTextChangeListener(this::onMobileNumberTextChanged);
        binding.btnContinue.setOnClickListener(this::onContinueButtonClicked2);

        binding.editBankAccountNumber.setOnFocusChangeListener(this::onBankAccountFocusChanged);

        // Bank code edits verify the account automatically, but only while the bank code layout is
        // visible and the presenter reports the code valid; bankFlag is not consulted here.
        binding.editBankCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (isBankCodeVisible()) {
                    if (presenter.isValidBankCode()) {
                        presenter.verifyBankAccountInfo();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
}
