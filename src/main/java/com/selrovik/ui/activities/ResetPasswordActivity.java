/*
 * Lets the user choose a new password, validates it as they type, and hands the reset to a
 * presenter. onCreate inflates the layout, and initViews then assigns the annotated fields, builds
 * the Saripaar Validator and attaches the presenter. Each text edit runs validation, and the
 * listener callbacks enable or disable the reset button. When onPasswordChanged is called, a
 * success screen is launched, and its return finishes this activity with RESULT_OK. The getters
 * expose the typed password and the encrypted intent extra through the view contract.
 */
package com.selrovik.ui.activities;

import app.binding.ResetPasswordBinding;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.google.android.material.textfield.TextInputEditText;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.ConfirmPassword;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Order;
import com.mobsandgeeks.saripaar.annotation.Password;
import com.mobsandgeeks.saripaar.annotation.Pattern;
import com.selrovik.application.AppMain;
import com.selrovik.mvp.contracts.ResetPasswordContract;
import com.selrovik.mvp.presenters.ResetPasswordPresenter;
import com.selrovik.remit.R;

import java.util.List;

public class ResetPasswordActivity extends TransparentTitleBarActivity implements ResetPasswordContract.View, Validator.ValidationListener {

    private ResetPasswordBinding binding;

    @ConfirmPassword
    @Order(3)
    private EditText confirmNewPasswordEditText;

    /**
     * Must be non-empty, at least 8 characters long and match the pattern, which needs at least
     * one uppercase letter, one lowercase letter and one digit: "Abcdefg1" passes, while
     * "abcdefg1" fails for lacking an uppercase letter.
     */
    @NotEmpty
    @Password(min = 8)
    @Pattern(regex = "^(?=.*?[A-Z])(?=.*?[a-z])(?=.*?[0-9]).{8,}$", messageResId = R.string.password_instruction_msg)
    @Order(2)
    private EditText newPasswordEditText;

    private ResetPasswordContract.Presenter presenter;
    // Set to 6872 once the success screen is launched after a password change
    private int resultMarker;
    private Validator validator;

    /**
     * Registered in a field initializer so it exists before the activity is started, as the
     * Activity Result API requires; in this class it is launched only from onPasswordChanged.
     */
    ActivityResultLauncher<Intent> passwordChangedLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), this::onResultReceived);

    private void onBackClicked(View view) {
        getOnBackPressedDispatcher().onBackPressed();
    }

    private void onHelpClicked(View view) {
        startActivity(new Intent(getApplicationContext(), HelpActivity.class));
    }

    private void onResetClicked(View view) {
        presenter.resetPassword();
    }

    /**
     * Runs when the success screen returns, whatever its result code; this activity reports
     * RESULT_OK and closes only if resultMarker holds 6872.
     */
    private void onResultReceived(ActivityResult result) {
        if (resultMarker == 6872) {
            setResult(RESULT_OK);
            finish();
        }
    }

    private void initViews() {
        binding.titleBar.textTitle.setText(R.string.reset_psw);
        binding.titleBar.textSubTitle.setVisibility(View.VISIBLE);
        binding.titleBar.textSubTitle.setText(R.string.please_create_new_password);
        // The annotated fields must be assigned before any validation runs, because Saripaar reads
        // them from the annotations; the cast throws ClassCastException if the bound view is not a
        // TextInputEditText.
        TextInputEditText newPasswordEdit = (TextInputEditText) (newPasswordEditText = binding.newPasswordEdit);
        confirmNewPasswordEditText = binding.confirmNewPasswordEdit;

        disableTextActions(newPasswordEdit);
        disableTextActions(confirmNewPasswordEditText);
        // Created after the fields are set and before the text watchers below, which call it on
        // every edit.
        validator = new Validator(this);
        validator.setValidationListener(this);

        presenter = new ResetPasswordPresenter(this);
        presenter.onViewAttached();

        binding.titleBar.imageBackIcon.setOnClickListener(this::onBackClicked);
        binding.helpText.setOnClickListener(this::onHelpClicked);

        newPasswordEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Validates only the rules ordered up to this field (Order 2), so typing here does
                // not flag the still-empty confirmation field.
                validator.validateTill(newPasswordEditText);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        confirmNewPasswordEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Validates through Order 3, so both fields are rechecked, and a mismatch with the
                // new password is reported here.
                validator.validateTill(confirmNewPasswordEditText);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        binding.resetButton.setOnClickListener(this::onResetClicked);
    }

    @Override
    public void disableResetButton() {
        binding.resetButton.setEnabled(false);
        binding.resetButton.setBackgroundResource(R.drawable.btn_oval_filled_primary_disable);
    }

    @Override
    public void enableResetButton() {
        binding.resetButton.setEnabled(true);
        binding.resetButton.setBackgroundResource(R.drawable.btn_oval_filled_primary);
    }

    @Override
    public String getNewPassword() {
        return newPasswordEditText.getText().toString();
    }

    @Override
    public String getResetPswEncryptData() {
        // Returns null when the starting intent carries no such extra.
        return getIntent().getStringExtra("reset_psw_encrypt_data");
    }

    @Override
    public void hideProgressBar() {
        AppMain.progressDialog(this).dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ResetPasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onViewDetached();
    }

    @Override
    public void onPasswordChanged() {
        // Set before launching, so onResultReceived can tell that the returning screen followed a
        // successful change.
        resultMarker = 6872;
        passwordChangedLauncher.launch(new Intent(this, SuccessActivity.class)
                .putExtra("description", getString(R.string.password_changed_msg))
                .putExtra("button_name", getString(R.string.login)));
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Any failure keeps the button disabled until a later validation succeeds.
        disableResetButton();

        for (ValidationError error : errors) {
            View view = error.getView();
            // Errors on views that are not EditText are skipped; each EditText shows all of its
            // messages joined by getCollatedErrorMessage.
            if (view instanceof EditText) {
                ((EditText) view).setError(error.getCollatedErrorMessage(getApplicationContext()));
            }
        }
    }

    @Override
    public void onValidationSucceeded() {
        enableResetButton();
    }

    @Override
    public void showError(String msg) {
        showErrorMessage(msg);
    }

    @Override
    public void showProgressBar() {
        AppMain.progressDialog(this).show();
    }

    @Override
    public void showError(int resid) {
        showErrorRes(resid);
    }
}
