/*
 * Runs the sign-up form. It collects country, state, names, email, password, mobile number and an
 * optional referral code, checks them as the user types, and enables the register button only when
 * its checks pass. Field rules are Saripaar annotations checked through validateTill, and its
 * success and failure callbacks add length, mobile-number and confirmation checks.
 * RegisterAccountPresenter does the data work: it handles country and state selection, verifies
 * the email, registers the user and answers through the view methods here. One result launcher
 * serves the country picker, the state picker and the success screen, told apart by requestType,
 * which is kept across recreation.
 */
package com.selrovik.ui.activities;

import app.binding.RegisterAccountBinding;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;

import preferences.AccessPreferences;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Email;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Optional;
import com.mobsandgeeks.saripaar.annotation.Order;
import com.mobsandgeeks.saripaar.annotation.Password;
import com.mobsandgeeks.saripaar.annotation.Pattern;
import com.selrovik.api.models.Country;
import com.selrovik.api.models.State;
import com.selrovik.application.AppMain;
import com.selrovik.mvp.contracts.RegisterAccountContract;
import com.selrovik.mvp.presenters.RegisterAccountPresenter;
import com.selrovik.remit.R;
import com.selrovik.utils.Constant;
import com.selrovik.utils.SoftInputAssist;
import com.selrovik.utils.Tools;

import dialogs.MessageDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view and as the Saripaar listener. Each validateTill call ends in
 * onValidationSucceeded or onValidationFailed, so those two callbacks decide the register button's
 * state.
 */
public class RegisterAccountActivity extends TransparentTitleBarActivity implements RegisterAccountContract.View, Validator.ValidationListener {

    @NotEmpty(messageResId = R.string.select_country_error)
    @Order(1) private EditText countryEt;
    @NotEmpty(messageResId = R.string.select_state_error)
    @Order(2) private EditText stateEt;
    @NotEmpty
    @Pattern(regex = "^(?! |.*  )[a-zA-Z  ]*$", messageResId = R.string.error_space_validation)
    @Order(3) private EditText firstNameEditText;
    @Pattern(regex = "^(?! |.*  )[a-zA-Z  ]*$", messageResId = R.string.error_space_validation)
    @Order(4) private EditText middleNameEditText;
    @NotEmpty
    @Pattern(regex = "^(?! |.*  )[a-zA-Z  ]*$", messageResId = R.string.error_space_validation) @Order(5) private EditText lastNameEditText;
    @NotEmpty
    @Order(6)
    @Email
    @Pattern(regex = "[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.((?!cin$|co$|con$|cim$|ocm$|cod$|ocl$|fom$|om$))[A-Za-z]{2,6}")
    private EditText emailEditText;
    /**
     * Needs an uppercase letter, a lowercase letter and a digit somewhere, and at least 8
     * characters. "Passw0rd" passes; "password1" fails because it has no uppercase letter.
     */
    @NotEmpty
    @Order(7)
    @Pattern(regex = "^(?=.*?[A-Z])(?=.*?[a-z])(?=.*?[0-9]).{8,}$", messageResId = R.string.password_instruction_msg)
    @Password(min = 8)
    private EditText choosePasswordEditText;
    /**
     * Has no format annotation. Its minimum length of 5 is enforced by its text watcher and by
     * onValidationSucceeded.
     */
    @Optional
    @Order(8)
    private EditText referralCodeEditText;

    /**
     * Created and attached in initViews, and detached in onDestroy.
     */
    private RegisterAccountContract.Presenter presenter;
    private SoftInputAssist softInputAssist;
    /**
     * Set from the state picker's result just before it is passed to the presenter.
     */
    private State selectedState;
    private Validator validator;
    private RegisterAccountBinding binding;
    /**
     * Tags the pending launch on the shared launcher: 345 is the country picker, 688 the state
     * picker and 6872 the success screen. It is saved in onSaveInstanceState so that a result
     * arriving after recreation is still routed.
     */
    private int requestType;
    /**
     * -1 means no limit is known. setMobileNumberLengthLimits fills both values, and the length
     * check runs only when both are set.
     */
    private int mobileNumberMinLength = -1;
    private int mobileNumberMaxLength = -1;

    /**
     * Registered as a field initializer so the launcher exists before the activity starts, as
     * registerForActivityResult requires. The callback branches on requestType rather than on
     * anything in the result.
     */
    ActivityResultLauncher activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            // When the success screen returns, token creation starts whatever the result code, and
            // the form re-check below is skipped.
            if (requestType == 6872) {
                presenter.createToken();
                return;
            }

            // Runs for both pickers even when they are cancelled, so leaving a picker without a
            // choice shows the country or state error.
            validator.validateTill(stateEt);

            // The choice is applied only on RESULT_OK with data that the Tools.empty check
            // accepts.
            if (result.getResultCode() == Activity.RESULT_OK && !Tools.empty(result.getData())) {
                if (requestType == 345)
                    presenter.setSelectedCountry((Country) result.getData().getParcelableExtra("selected_country"));

                else if (requestType == 688) {
                    selectedState = result.getData().getParcelableExtra("selected_state");
                    presenter.setSelectedState(selectedState);

                }
            }
        }
    });

    /**
     * Handles a view intent whose link carries a referralCode query parameter. For example, a
     * query of referralCode=ABC12 fills the field with ABC12 and disables it. Called from
     * initViews for the launch intent and from onNewIntent.
     */
    private void handleIntentData(Intent intent) {
        Uri data = intent.getData();
        final String action = intent.getAction();
        if (Intent.ACTION_VIEW.equals(action) && data != null) {
            String referralCode = data.getQueryParameter("referralCode");
            if (!Tools.empty(referralCode)) {
                referralCodeEditText.setText(referralCode);
                // The field is locked only when a code came from the link; otherwise it stays
                // editable.
                referralCodeEditText.setEnabled(false);
            }
        }
    }

    private void onBackClicked(View v) {
        getOnBackPressedDispatcher().onBackPressed();
    }

    /**
     * Tags the launch as the country picker before starting it, so the shared callback passes the
     * "selected_country" parcel to the presenter.
     */
    private void onCountryClicked(View v) {
        requestType = 345;
        activityResultLauncher.launch(new Intent(getApplicationContext(), SelectCountryOrStateActivity.class).putExtra("title", getString(R.string.signup)));
    }

    /**
     * Leaves the decision to the presenter, which calls startSelectCountryStateActivity with a
     * list of states when it opens the picker.
     */
    private void onStateClicked(View v) {
        presenter.onSelectStateSpinnerClicked();
    }

    /**
     * Leaving the field asks the presenter to check the address, on top of the check made on each
     * edit. The answer comes back in onEmailAvailable, onEmailExists or onEmailVerificationFailed.
     */
    private void onEmailFocusChanged(View v, boolean hasFocus) {
        if (!hasFocus) presenter.verifyEmail();
    }

    /**
     * Binds the annotated fields to the layout views first, because the watchers, the validation
     * callbacks and the presenter's view methods all read those fields. It then builds the
     * validator and the presenter and attaches the listeners.
     */
    private void initViews() {
        binding.sectionTitleBar.titleText.setText(R.string.signup);
        binding.sectionTitleBar.subtitleText.setVisibility(View.VISIBLE);
        binding.sectionTitleBar.subtitleText.setText(R.string.enter_your_information_to_create_account);
        countryEt = binding.sendingCountryDropDown;
        stateEt = binding.customerSpinnerCountryStates;
        firstNameEditText = binding.editFirstName;
        middleNameEditText = binding.editMiddleName;
        lastNameEditText = binding.editLastName;
        emailEditText = binding.editEmail;
        choosePasswordEditText = binding.editChoosePassword;
        referralCodeEditText = binding.editReferralCode;


        disableTextActions(firstNameEditText);
        disableTextActions(middleNameEditText);
        disableTextActions(lastNameEditText);
        disableTextActions(emailEditText);
        disableTextActions(choosePasswordEditText);
        disableTextActions(referralCodeEditText);

        softInputAssist = new SoftInputAssist(this);

        initTermsAndConditions();

        validator = new Validator(this);
        validator.setValidationListener(this);

        // The presenter gets this view and an AccessPreferences built on the application context.
        // onViewAttached is paired with onViewDetached in onDestroy.
        presenter = new RegisterAccountPresenter(this, new AccessPreferences(getApplicationContext()));
        presenter.onViewAttached();

        binding.sectionTitleBar.backButton.setOnClickListener(this::onBackClicked);
        countryEt.setOnClickListener(this::onCountryClicked);
        stateEt.setOnClickListener(this::onStateClicked);

        //add watchers for validation
        firstNameEditText.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                validator.validateTill(firstNameEditText);
            }

            public void afterTextChanged(Editable s) {
            }
        });

        middleNameEditText.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                validator.validateTill(middleNameEditText);
            }

            public void afterTextChanged(Editable s) {
            }
        });

        lastNameEditText.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Checks the last name's length, 2 to 50 characters, before the validator runs.
                // "A" shows the length error and skips validation; "Al" goes on to validateTill.
                if (lastNameEditText.getText().length() < 2 || lastNameEditText.getText().length() > 50)
                    lastNameEditText.setError(getString(R.string.field_min_max_length_validation));
                else {
                    validator.validateTill(lastNameEditText);
                }
            }

            public void afterTextChanged(Editable s) {
            }
        });

        emailEditText.setOnFocusChangeListener(this::onEmailFocusChanged);
        emailEditText.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke both re-validates up to the email and asks the presenter to
                // verify the address, so a verification runs once per change.
                validator.validateTill(emailEditText);
                presenter.verifyEmail();
            }

            public void afterTextChanged(Editable s) {
            }
        });

        // The mobile views are not annotated fields, so their checks run in these listeners and
        // again in the validation callbacks.
        binding.mobileNumberView.setTextChangeListener(this::validateMobileNumber);

        binding.confirmMobileNumberView.setTextChangeListener(this::validateConfirmMobileNumber);
        binding.confirmMobileNumberView.setHint("Confirm Mobile Number");

        binding.mobileNumberView.enableInput();

        binding.confirmMobileNumberView.enableInput();

        choosePasswordEditText.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                validator.validateTill(choosePasswordEditText);
            }

            public void afterTextChanged(Editable s) {
            }
        });

        // This watcher only warns. An entry of 1 to 4 characters gets an error, while an empty
        // field or one with 5 or more characters gets none. It never runs the validator;
        // onValidationSucceeded repeats the check.
        referralCodeEditText.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String referralCode = s.toString();
                if (!referralCode.isEmpty() && referralCode.length() < 5) {
                    referralCodeEditText.setError(getString(R.string.referral_code_error));
                }
            }

            public void afterTextChanged(Editable s) {
            }
        });

        binding.btnRegister.setOnClickListener(this::onRegisterClicked);
        binding.textLogin.setOnClickListener(this::onLoginClicked);
        // Runs last so that referralCodeEditText is already bound when a link fills it.
        handleIntentData(getIntent());
    }

    /**
     * Disables the register button first, so any edit keeps it off until a later successful
     * validation turns it back on. A missing country code, a number that is empty or starts with 0
     * (such as "0712"), or a length outside the limits stops here with an error on the view.
     */
    private void validateMobileNumber(CharSequence s) {

        disableRegisterButton();

        if (TextUtils.isEmpty(binding.mobileNumberView.getCountryCode())) {
            binding.mobileNumberView.showError(getString(R.string.select_country_error));
            return;
        }

        if (!binding.mobileNumberView.getMobileNumber().matches("^[1-9][0-9]*$")) {
            binding.mobileNumberView.showError(getString(R.string.invalid_mobile_number));
            return;
        }

        if (mobileNumberMinLength != -1 && mobileNumberMaxLength != -1) {
            // Both limits count the country code's digits without its "+": code "+44" and a
            // 10-digit number give 12.
            if (binding.mobileNumberView.getCountryCode().substring(1).length() + binding.mobileNumberView.getMobileNumber().length() < mobileNumberMinLength || binding.mobileNumberView.getCountryCode().substring(1).length() + binding.mobileNumberView.getMobileNumber().length() > mobileNumberMaxLength) {
                binding.mobileNumberView.showError(getString(R.string.text_length_error, "Mobile number", mobileNumberMinLength, mobileNumberMaxLength));
                return;
            }
        }

        // The last name has order 5, so this re-runs the annotated checks for fields 1 to 5 and
        // lets the callbacks repeat the mobile checks and set the button.
        validator.validateTill(lastNameEditText);

    }

    /**
     * Compares only the number parts, because changeCountryCode sets both views' country codes
     * together. A mismatch such as "7123" against "7124" shows the match error and leaves the
     * button disabled.
     */
    private void validateConfirmMobileNumber(CharSequence s) {

        disableRegisterButton();

        if (!(binding.confirmMobileNumberView.getMobileNumber().equals(binding.mobileNumberView.getMobileNumber()))) {
            binding.confirmMobileNumberView.showError(getString(R.string.number_should_match));
            return;
        }
        validator.validateTill(binding.confirmMobileNumberView);
    }


    private void onRegisterClicked(View v) {
        presenter.registerUser();
    }

    private void onLoginClicked(View v) {
        startActivity(new Intent(getApplicationContext(), LoginActivity.class));
    }

    // The terms checkbox cannot be unchecked
    private static void ensureChecked(CompoundButton c, boolean isChecked) {
        if (!isChecked) c.setChecked(true);
    }

    /**
     * Builds the consent text from an HTML string resource and makes two fixed character ranges
     * clickable.
     */
    void initTermsAndConditions() {
        Spanned spanned = HtmlCompat.fromHtml(getString(R.string.terms_and_condition), HtmlCompat.FROM_HTML_MODE_LEGACY);
        SpannableString spannableString = new SpannableString(spanned);

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                startActivity(new Intent(getApplicationContext(), AppSupportWebViewActivity.class).putExtra("activity_to_load", Constant.ContentToLoad.TERMS_AND_CONDITIONS));
            }
        };

        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                startActivity(new Intent(getApplicationContext(), AppSupportWebViewActivity.class).putExtra("activity_to_load", Constant.ContentToLoad.PRIVACY_POLICY));
            }
        };

        // These offsets are positions in the rendered text of terms_and_condition. If that string
        // is edited, the links move unless these numbers are changed with it.
        spannableString.setSpan(clickableSpan, 50, 70, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(clickableSpan1, 75, 89, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        binding.textTermsAndConditions.setText(spannableString);
        // Without LinkMovementMethod the spans do not respond to taps.
        binding.textTermsAndConditions.setMovementMethod(LinkMovementMethod.getInstance());
        binding.textTermsAndConditions.setHighlightColor(ContextCompat.getColor(getApplicationContext(), R.color.grey));
        // ensureChecked reverts any uncheck at once, so the box always ends up checked.
        binding.textTermsAndConditions.setOnCheckedChangeListener(RegisterAccountActivity::ensureChecked);
    }

    /**
     * Receives the chosen country's flag URL and dial code.
     */
    @Override
    public void changeCountryCode(String url, String code) {

        Glide.with(this)
                .load(url)
                .circleCrop()
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, Transition<? super Drawable> transition) {
                        // Draws the flag as a 20sdp square at the start of the country field.
                        // Index 2 of the relative drawables is the end drawable, which is passed
                        // back so the field keeps its end icon.
                        resource.setBounds(0, 0, (int) getResources().getDimension(R.dimen._20sdp), (int) getResources().getDimension(R.dimen._20sdp));
                        binding.sendingCountryDropDown.setCompoundDrawablesRelative(resource, null, binding.sendingCountryDropDown.getCompoundDrawablesRelative()[2], null);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                    }
                });

        // Both mobile views get the same flag and code, which is why validateConfirmMobileNumber
        // compares only the numbers.
        binding.mobileNumberView.setCountryFlag(url);

        binding.confirmMobileNumberView.setCountryFlag(url);

        binding.mobileNumberView.setCountryCode(code);

        binding.confirmMobileNumberView.setCountryCode(code);

    }

    @Override
    public void changeCountryName(String name) {
        binding.sendingCountryDropDown.setText(name);
    }

    @Override
    public void changeStatesSpinnerText(String text) {
        binding.customerSpinnerCountryStates.setText(text);
    }

    @Override
    public void disableRegisterButton() {
        binding.btnRegister.setEnabled(false);
        // Swaps the background as well as the enabled flag, so the disabled state is visible.
        binding.btnRegister.setBackgroundResource(R.drawable.btn_oval_filled_primary_disable);
    }

    @Override
    public void enableRegisterButton() {
        binding.btnRegister.setEnabled(true);
        binding.btnRegister.setBackgroundResource(R.drawable.btn_oval_filled_primary);
    }

    @Override
    public String getCountryCode() {
        // Returns the dial code shown in the mobile number view, which changeCountryCode sets.
        return binding.mobileNumberView.getCountryCode();
    }

    @Override
    public String getEmail() {
        return emailEditText.getText().toString();
    }

    @Override
    public String getFirstName() {
        return firstNameEditText.getText().toString();
    }

    @Override
    public String getLastName() {
        return lastNameEditText.getText().toString();
    }

    @Override
    public String getMiddleName() {
        return middleNameEditText.getText().toString();
    }


    @Override
    public String getMobileNumber() {
        return binding.mobileNumberView.getMobileNumber();
    }

    @Override
    public String getPassword() {
        return choosePasswordEditText.getText().toString();
    }

    @Override
    public String getReferralCode() {
        return referralCodeEditText.getText().toString();
    }

    @Override
    public void hideEmailProgressBar() {
        binding.emailProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void hideProgressBar() {
        AppMain.progressDialog(this).dismiss();
    }

    @Override
    public void hideSendingCountryProgressBar() {

    }

    @Override
    public void hideStatesSpinner() {
        // Hides the whole states input layout, not just the text field.
        binding.tilStates.setVisibility(View.GONE);
    }

    @Override
    public void hideStatesSpinnerProgressBar() {

    }

    /**
     * Offers password recovery for an address that is already registered. Cancelling marks the
     * email field with the exists error; the recovery button opens ForgetPasswordActivity with the
     * typed email.
     */
    void showEmailExistsDialog() {
        MessageDialog messageDialog = new MessageDialog(this);
        messageDialog.showPasswordRecoveryDialog();
        messageDialog.setPasswordListener(new MessageDialog.PasswordListener() {
            @Override
            public void onCancelButtonClick() {
                emailEditText.setError(getString(R.string.email_already_exists));
            }

            @Override
            public void onPasswordButtonClick() {
                startActivity(new Intent(RegisterAccountActivity.this, ForgetPasswordActivity.class).putExtra("email", getEmail()));
            }
        });

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the pending launch tag; onCreate reads it back before the views are set up.
        outState.putInt("request_code", requestType);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Defaults to 0 when nothing was saved, and 0 matches none of the launch tags.
            requestType = savedInstanceState.getInt("request_code", 0);
        }
        binding = RegisterAccountBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Runs after setContentView so the binding's views are in place.
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        softInputAssist.onDestroy();
        // Releases the input helper and detaches the presenter; both were set up in initViews.
        presenter.onViewDetached();
    }

    @Override
    public void onEmailAvailable() {
        // Re-validates up to the email so the button can be enabled once the address is confirmed
        // free.
        validator.validateTill(emailEditText);
    }

    @Override
    public void onEmailExists() {
        showEmailExistsDialog();
    }

    @Override
    public void onEmailVerificationFailed(int errorResId) {
        emailEditText.setError(getString(errorResId));
    }

    @Override
    public void onLoginFailed() {
        startActivity(new Intent(getApplicationContext(), LoginActivity.class));
        // finishAffinity closes this activity and the ones below it in the task, so Back does not
        // return to the form.
        finishAffinity();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A link that arrives while the activity is open also fills the referral code.
        handleIntentData(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        softInputAssist.onPause();
    }

    @Override
    public void onRegisterSuccessful() {
        // Tags the launch so that the shared callback starts token creation when the success
        // screen returns.
        requestType = 6872;
        activityResultLauncher.launch(new Intent(getApplicationContext(), SuccessActivity.class).putExtra("description", getString(R.string.description_register_account_success, getString(R.string.app_name))));
    }

    @Override
    protected void onResume() {
        super.onResume();
        softInputAssist.onResume();
    }

    @Override
    public void onValidationFailed(@NonNull List<ValidationError> errors) {

        // Disables the button, then shows each collated message on the failing views that are
        // EditTexts; other failing views get no message here.
        disableRegisterButton();

        for (ValidationError error : errors) {
            View view = error.getView();
            if (view instanceof EditText) {
                ((EditText) view).setError(error.getCollatedErrorMessage(getApplicationContext()));
            }
        }

        // The first name's length rule has no annotation, so it is applied here and in
        // onValidationSucceeded.
        if (firstNameEditText.getText().length() < 2 || firstNameEditText.getText().length() > 50)
            firstNameEditText.setError(getString(R.string.field_min_max_length_validation));


        // Clears or shows the confirm mismatch on every failure, so a matching confirm number
        // loses a stale error.
        if (binding.confirmMobileNumberView.getMobileNumber().equals(binding.mobileNumberView.getMobileNumber())) {
            binding.confirmMobileNumberView.showError(null);
        } else
            binding.confirmMobileNumberView.showError(getString(R.string.number_should_match));

    }

    @Override
    public void onValidationSucceeded() {

        // Saripaar success covers only the annotated fields up to the validated view. These extra
        // checks run in order, and the first one that fails shows its error and returns without
        // touching the button; the button is enabled only when all of them pass.
        if (firstNameEditText.getText().length() < 2 || firstNameEditText.getText().length() > 50) {
            firstNameEditText.setError(getString(R.string.field_min_max_length_validation));
            return;
        }

        if (lastNameEditText.getText().length() < 2 || lastNameEditText.getText().length() > 50) {
            lastNameEditText.setError(getString(R.string.field_min_max_length_validation));
            return;
        }

        if (!binding.mobileNumberView.getMobileNumber().matches("^[1-9][0-9]*$")) {
            binding.mobileNumberView.showError(getString(R.string.invalid_mobile_number));
            return;
        }

        if (mobileNumberMinLength != -1 && mobileNumberMaxLength != -1) {
            // Applies the same dial-code-plus-number length rule as validateMobileNumber.
            if (binding.mobileNumberView.getCountryCode().substring(1).length() + binding.mobileNumberView.getMobileNumber().length() < mobileNumberMinLength || binding.mobileNumberView.getCountryCode().substring(1).length() + binding.mobileNumberView.getMobileNumber().length() > mobileNumberMaxLength) {
                binding.mobileNumberView.showError(getString(R.string.text_length_error, "Mobile number", mobileNumberMinLength, mobileNumberMaxLength));
                return;
            }
        }

        // An empty code is allowed; 1 to 4 characters keep the button from being enabled.
        if (referralCodeEditText.getText().length() > 0 && referralCodeEditText.getText().length() < 5) {
            referralCodeEditText.setError(getString(R.string.referral_code_error));
            return;
        }

        if (binding.confirmMobileNumberView.getMobileNumber().equals(binding.mobileNumberView.getMobileNumber())) {
            binding.confirmMobileNumberView.showError(null);
        } else {
            binding.confirmMobileNumberView.showError(getString(R.string.number_should_match));
            return;
        }

        enableRegisterButton();

    }

    @Override
    public void setMobileNumberLengthLimits(int min, int max) {
        // The presenter calls this. A value of -1 in either limit turns the length check off.
        mobileNumberMinLength = min;
        mobileNumberMaxLength = max;
    }

    @Override
    public void showEmailProgressBar() {
        // Clears the old email error while the check is running.
        emailEditText.setError(null);
        binding.emailProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError(String errorMessage) {
        showErrorMessage(errorMessage);
    }

    @Override
    public void showProgressBar() {
        AppMain.progressDialog(this).show();
    }

    @Override
    public void showSendingCountryProgressBar() {

    }

    @Override
    public void showStatesSpinner() {
        binding.tilStates.setVisibility(View.VISIBLE);
    }

    @Override
    public void showStatesSpinnerError(int errorTextResId) {
        // Resolves the resource to a string and passes it to the String overload.
        showStatesSpinnerError(getString(errorTextResId));
    }

    @Override
    public void showStatesSpinnerProgressBar() {

    }

    @Override
    public void startNewPinActivity() {
        // The title and description extras are passed as int resource ids, not as resolved
        // strings. finishAffinity then clears the task so Back cannot return to sign-up.
        startActivity(new Intent(getApplicationContext(), PinActivity.class).putExtra("title", R.string.create_new_pin).putExtra("description", R.string.create_new_pin_sub_title));
        finishAffinity();
    }

    @Override
    public void startOtpActivity() {
        startActivity(new Intent(getApplicationContext(), SendOTPActivity.class));
    }

    @Override
    public void startSelectCountryStateActivity(ArrayList<State> states) {
        // Tags the launch as the state picker and passes it the presenter's list; the picked state
        // comes back as "selected_state".
        requestType = 688;
        activityResultLauncher.launch(new Intent(getApplicationContext(), SelectCountryOrStateActivity.class).putExtra("title", getString(R.string.select_state)).putExtra("states", states));
    }

    @Override
    public void showError(int errorTextResId) {
        showErrorRes(errorTextResId);
    }

    @Override
    public void showStatesSpinnerError(String error) {
        binding.customerSpinnerCountryStates.setError(error);
    }
}
