/*
 * Collects the email address for a password-reset request and hands it to ForgotPasswordPresenter.
 * Saripaar reads the annotations on the email field; the text watcher revalidates on each change,
 * and the validation callbacks turn the send button on or off and show field errors. When the
 * request succeeds, the user moves to ForgotPasswordTwoActivity with the same email, and this
 * screen closes.
 */
package com.selrovik.ui.activities;

import app.binding.ActivityForgetPasswordBinding;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Email;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Order;
import com.mobsandgeeks.saripaar.annotation.Pattern;
import com.selrovik.application.AppMain;
import com.selrovik.mvp.contracts.ForgotPasswordContract;
import com.selrovik.mvp.presenters.ForgotPasswordPresenter;
import com.selrovik.remit.R;

import java.util.List;

public class ForgetPasswordActivity
        extends TransparentTitleBarActivity
        implements Validator.ValidationListener, ForgotPasswordContract.View {

    private ActivityForgetPasswordBinding binding;

    /**
     * Rules are read from these annotations by the Validator: the field must be non-empty, a
     * well-formed email, and match the pattern, whose lookahead rejects a listed set of endings
     * after the final dot.
     */
    @NotEmpty
    @Email
    @Order(1)
    @Pattern(regex = "[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.((?!cin$|co$|con$|cim$|ocm$|cod$|ocl$|fom$|om$))[A-Za-z]{2,6}")
    private EditText emailEditText;
    private ForgotPasswordContract.Presenter presenter;
    private Validator validator;

    private void onBackClicked(View view) {
        getOnBackPressedDispatcher().onBackPressed();
    }

    private void onHelpClicked(View view) {
        startActivity(new Intent(getApplicationContext(), HelpActivity.class));
    }

    private void onSendClicked(View view) {
        presenter.onValidationSuccess();
    }

    private void initViews() {
        // Assigned from the binding before the validator is created, because Saripaar reads this
        // annotated field when it validates.
        emailEditText = binding.editEmail;

        disableTextActions(emailEditText);
        binding.sectionTitleBar.titleText.setText(R.string.forgot_your_password);
        binding.sectionTitleBar.subtitleText.setVisibility(View.VISIBLE);
        binding.sectionTitleBar.subtitleText.setText(getString(R.string.resetting_your_password_is_easy,getString(R.string.app_name)));

        validator = new Validator(this);
        validator.setValidationListener(this);

        // An email passed in by the caller is fixed in place and trusted for sending, so the
        // button is enabled without running validation.
        if (getIntent().getStringExtra("email") != null) {
            emailEditText.setText(getIntent().getStringExtra("email"));
            emailEditText.setEnabled(false);
            enableSendButton();
        }

        presenter = new ForgotPasswordPresenter(this);
        // Paired with onViewDetached in onDestroy.
        presenter.onViewAttached();

        binding.sectionTitleBar.backButton.setOnClickListener(this::onBackClicked);
        binding.textHelp.setOnClickListener(this::onHelpClicked);
        emailEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // validateTill checks the rules of annotated fields up to this one in @Order
                // sequence; with a single field, that means the email rules on every keystroke.
                validator.validateTill(emailEditText);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // The send button starts disabled until validation or a prefilled email enables it.
        binding.btnSend.setOnClickListener(this::onSendClicked);
    }

    @Override
    public void disableSendButton() {
        binding.btnSend.setEnabled(false);
        // Both state and background change together, so a disabled button also looks disabled.
        binding.btnSend.setBackgroundResource(R.drawable.btn_oval_filled_primary_disable);
    }

    @Override
    public void enableSendButton() {
        binding.btnSend.setEnabled(true);
        binding.btnSend.setBackgroundResource(R.drawable.btn_oval_filled_primary);
    }

    @Override
    public String getEmail() {
        return emailEditText.getText().toString();
    }

    @Override
    public void hideProgressBar() {
        AppMain.progressDialog(this).dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityForgetPasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onViewDetached();
    }

    @Override
    public void onResetRequestFailed(String error) {
        showErrorMessage(error);
    }

    @Override
    public void onResetRequestFailed(int messageResId) {
        showErrorRes(messageResId);
    }

    @Override
    public void onResetRequestSuccess() {
        // The entered email is forwarded so the next screen can show and resend to it; finish
        // removes this form from the back stack.
        startActivity(new Intent(getApplicationContext(), ForgotPasswordTwoActivity.class).putExtra("email", getEmail()));
        finish();
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // The button is disabled before the errors are shown, so an invalid address cannot be
        // sent.
        disableSendButton();
        for (ValidationError error : errors) {
            View view = error.getView();
            // Only EditText views can show an inline error; errors on other view types are
            // skipped.
            if (view instanceof EditText) {
                ((EditText) view).setError(error.getCollatedErrorMessage(getApplicationContext()));
            }
        }
    }

    @Override
    public void onValidationSucceeded() {
        enableSendButton();
    }

    @Override
    public void showProgressBar() {
        AppMain.progressDialog(this).show();
    }


}
