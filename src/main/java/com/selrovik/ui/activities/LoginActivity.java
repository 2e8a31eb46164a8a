/*
 * Runs the sign-in screen as the passive view of a login presenter. initViews builds the
 * presenter, which reads the typed email and password through getters and then calls back here for
 * navigation, dialogs, progress and error display. Saripaar rechecks the fields on each keystroke
 * and enables the login button only when they pass, so the click handler forwards straight to the
 * presenter. Two child screens share one result launcher. The requestCode field, saved in the
 * instance-state bundle across recreation, decides which follow-up handleActivityResult runs.
 */
package com.selrovik.ui.activities;

import databinding.LoginBinding;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;

import preferences.AccessPreferences;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Email;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Order;
import com.mobsandgeeks.saripaar.annotation.Password;
import com.selrovik.application.AppMain;
import com.selrovik.mvp.contracts.LoginContract;
import com.selrovik.mvp.presenters.LoginPresenter;
import com.selrovik.remit.R;
import com.selrovik.utils.Tools;

import dialogs.MessageDialog;

import java.util.List;

public class LoginActivity extends TransparentTitleBarActivity implements LoginContract.View, Validator.ValidationListener {
    /**
     * The Validator reads its rules from these annotations. Order 1 puts the email before the
     * password, and validateTill relies on that order to know which fields come up to a given one.
     */
    @NotEmpty
    @Email
    @Order(1)
    private EditText emailEditText;
    /**
     * Both fields are assigned from the binding in initViews, so validation works on whatever
     * EditText they hold at that point.
     */
    @NotEmpty
    @Password
    @Order(2)
    private EditText passwordEditText;
    /**
     * Created in initViews and detached in onDestroy; every view event reaches the login logic
     * through it.
     */
    private LoginContract.Presenter presenter;
    private Validator validator;
    private LoginBinding binding;

    private void onBackButtonClick(View view) {
        getOnBackPressedDispatcher().onBackPressed();
    }

    /**
     * No validation runs here. The button is enabled only after onValidationSucceeded, so a click
     * is treated as valid input and passed on with the keyboard already hidden.
     */
    private void onLoginButtonClick(View view) {
        Tools.hideSoftKeyboard(this);
        presenter.onValidationSuccess();
    }

    private void onHelpButtonClick(View view) {
        startActivity(new Intent(getApplicationContext(), HelpActivity.class));
    }

    private void onForgotPasswordButtonClick(View view) {
        startActivity(new Intent(getApplicationContext(), ForgetPasswordActivity.class));
    }

    private void onRegisterButtonClick(View view) {
        startActivity(new Intent(getApplicationContext(), RegisterAccountActivity.class));
    }

    // Tells which activity the shared result launcher was started for
    private int requestCode;

    ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(new StartActivityForResult(), this::handleActivityResult);

    /**
     * Dispatches on whichever launch last set requestCode. After ID verification (45), PIN
     * creation starts whatever the result code is. After reset password (1112), only RESULT_OK
     * clears the old password and disables the button, so the new password must be typed first.
     */
    private void handleActivityResult(ActivityResult result) {
        if (requestCode == 45) {
            startNewPinActivity();
        }
        if (requestCode == 1112) {
            if (result.getResultCode() == RESULT_OK) {
                passwordEditText.getText().clear();
                disableLoginButton();
            }
        }
    }

    /**
     * The EditText fields must be taken from the binding before the Validator is built and before
     * the watchers can call validateTill on them. The presenter is attached before the click
     * listeners that call it are set.
     */
    private void initViews() {
        binding.titleBar.title.setText(R.string.login_button_label);
        binding.titleBar.subtitle.setVisibility(View.VISIBLE);
        binding.titleBar.subtitle.setText(R.string.login_sub_title);
        emailEditText = binding.emailEditText;
        passwordEditText = binding.passwordEditText;

        Tools.adjustScrollViewForKeyboard(binding.getRoot(), binding.scrollView);
        disableTextActions(emailEditText);
        disableTextActions(passwordEditText);

        validator = new Validator(this);
        validator.setValidationListener(this);

        // onViewAttached is called once here and paired with onViewDetached in onDestroy.
        presenter = new LoginPresenter(this, new AccessPreferences(getApplicationContext()));
        presenter.onViewAttached();

        binding.titleBar.backButton.setOnClickListener(this::onBackButtonClick);
        binding.emailEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke revalidates the ordered fields up to the email and reports to
                // onValidationSucceeded or onValidationFailed, which toggle the login button.
                validator.validateTill(emailEditText);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.passwordEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Validating up to the password covers both fields, so the button turns on only
                // when email and password pass together.
                validator.validateTill(passwordEditText);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.loginButton.setOnClickListener(this::onLoginButtonClick);
        binding.helpButton.setOnClickListener(this::onHelpButtonClick);
        binding.forgotPasswordButton.setOnClickListener(this::onForgotPasswordButtonClick);
        binding.registerButton.setOnClickListener(this::onRegisterButtonClick);
    }

    /**
     * The enabled state and the background drawable change together, so the button looks greyed
     * out while it ignores clicks.
     */
    @Override
    public void disableLoginButton() {
        binding.loginButton.setEnabled(false);
        binding.loginButton.setBackgroundResource(R.drawable.btn_oval_filled_primary_disable);
    }

    @Override
    public void enableLoginButton() {
        binding.loginButton.setEnabled(true);
        binding.loginButton.setBackgroundResource(R.drawable.btn_oval_filled_primary);
    }

    @Override
    public String getEmail() {
        return emailEditText.getText().toString();
    }

    @Override
    public String getPassword() {
        return passwordEditText.getText().toString();
    }

    @Override
    public void hideProgressBar() {
        AppMain.progressDialog(this).dismiss();
    }

    /**
     * Keeps requestCode so a result that arrives after the activity is recreated is still routed
     * to the right branch of handleActivityResult.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("request_code", requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On a fresh start the field stays 0, which matches neither branch in
        // handleActivityResult.
        if (savedInstanceState != null) {
            requestCode = savedInstanceState.getInt("request_code", 0);
        }
        binding = LoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onViewDetached();
    }

    /**
     * Both onLoginFailed overloads, one taking a resource id and one a string, and both showError
     * overloads end in the base class's error display.
     */
    @Override
    public void onLoginFailed(int errorMessageRes) {
        showErrorRes(errorMessageRes);
    }

    /**
     * Any failure disables the button. Each inline error gathers all rule messages for its field,
     * and a failing view that is not an EditText gets no inline message.
     */
    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        disableLoginButton();
        for (ValidationError e : errors) {
            View view = e.getView();
            if (view instanceof EditText)
                ((EditText) view).setError(e.getCollatedErrorMessage(getApplicationContext()));
        }
    }

    @Override
    public void onValidationSucceeded() {
        enableLoginButton();
    }

    @Override
    public void showAppUpdateDialog(String title, String body) {
        MessageDialog messageDialog = new MessageDialog(this);
        // Confirm first tries the store app's market: link. If no activity handles it,
        // ActivityNotFoundException falls back to the same listing as a web URL. Cancel does
        // nothing and leaves the user on this screen.
        messageDialog.setConfirmListener(new MessageDialog.ConfirmationListener() {
            @Override
            public void onConfirmButtonClick() {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.selrovik.remit")));
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.selrovik.remit")));
                }
            }

            @Override
            public void onCancelButtonClick() {

            }
        });
        messageDialog.showConfirmDialog(title, body, getString(R.string.ignore), getString(R.string.update));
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
    public void showTermsDialog(String terms) {
        MessageDialog messageDialog = new MessageDialog(this);
        // Accepting the terms asks the presenter to continue the migration, and declining asks it
        // to log out.
        messageDialog.setConfirmListener(new MessageDialog.ConfirmationListener() {
            @Override
            public void onConfirmButtonClick() {
                presenter.startMigrateOrmUser();
            }

            @Override
            public void onCancelButtonClick() {
                presenter.logout();
            }
        });
        messageDialog.showTermsDialog(terms);
    }

    @Override
    public void startIdVerificationActivity() {
        // Set before launch so handleActivityResult treats the result as coming from ID
        // verification.
        requestCode = 45;
        resultLauncher.launch(new Intent(getApplicationContext(), IdVerificationActivity.class));
    }

    @Override
    public void startMainActivity() {
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
        // finishAffinity closes this activity and those below it in the task, so back from the
        // main screen cannot return to login.
        finishAffinity();
    }

    @Override
    public void startNewPinActivity() {
        startActivity(new Intent(getApplicationContext(), PinActivity.class)
                .putExtra("title", R.string.create_new_pin)
                .putExtra("description", R.string.create_new_pin_sub_title));
        // The PIN screen receives string resource ids, not text, as its title and description
        // extras.
        finishAffinity();
    }

    @Override
    public void startOtpActivity() {
        startActivity(new Intent(getApplicationContext(), SendOTPActivity.class));
    }

    @Override
    public void startResetPassword(String SecureResetPswData) {
        // Marks the launch as reset password. The data string is passed unchanged under the
        // reset_psw_encrypt_data extra.
        requestCode = 1112;
        resultLauncher.launch(new Intent(getApplicationContext(), ResetPasswordActivity.class).putExtra("reset_psw_encrypt_data", SecureResetPswData));
    }

    @Override
    public void onLoginFailed(String message) {
        showErrorMessage(message);
    }

    @Override
    public void showError(int errorMessageRes) {
        showErrorRes(errorMessageRes);
    }
}
