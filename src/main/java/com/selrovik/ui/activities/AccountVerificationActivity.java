/*
 * Lets a user submit an account verification token. onCreate binds the views, creates the
 * validator and presenter, and prefills the token from the launching intent's data URI. Submitting
 * runs validation, and only a passing token reaches the presenter's verify call. The presenter
 * reports back through the progress, error and success methods, and it is destroyed in onDestroy.
 */
package com.selrovik.ui.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.selrovik.remit.R;
import com.selrovik.ui.activities.base.BaseActivity;

import core.ui.mvp.contract.AccountVerificationPresenter;
import core.ui.mvp.contract.AccountVerificationView;
import core.ui.mvp.presenter.AccountVerificationPresenterImpl;

import java.util.List;

public class AccountVerificationActivity extends BaseActivity implements Validator.ValidationListener, AccountVerificationView {

    AccountVerificationPresenter presenter;
    Validator validator;
    /**
     * The NotEmpty rule is what the validator checks on submit; when it fails, the message is set
     * on this field in onValidationFailed.
     */
    @BindView(R.id.edit_token)
    @NotEmpty
    EditText token;
    @BindView(R.id.btn_submit)
    Button submitBtn;
    @BindView(R.id.submit_progress_bar)
    ProgressBar submitProgressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_verification);
        // Binding must come before readTokenFromIntent, which writes into the token field.
        ButterKnife.bind(this);
        validator = new Validator(this);
        validator.setValidationListener(this);
        presenter = new AccountVerificationPresenterImpl(this);
        presenter.start();
        readTokenFromIntent();
    }

    private void readTokenFromIntent() {
        Intent intent = getIntent();
        intent.getAction();
        Uri data = intent.getData();
        if (data != null) {
            // Example: a data URI ending in /verify/abc123 gives abc123 as the token. With no data
            // URI, the field stays empty for manual entry.
            String verificationToken = data.getLastPathSegment();
            token.setText(verificationToken);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.destroy();
    }

    /**
     * The click wiring for this handler and the two below is in
     * AccountVerificationActivity_ViewBinding, which maps btn_submit to this method.
     */
    @OnClick
    void onSubmitBtnClick() {
        // The true argument asks Saripaar to validate asynchronously; the result arrives through
        // onValidationSucceeded or onValidationFailed.
        validator.validate(true);
    }

    @Override
    public void showError(String reason) {
        showErrorMessage(reason);
    }

    @Override
    public void showVerificationSuccess(int messageResourceId) {
        // The success banner closes the screen when it goes away.
        showSuccessDialog(getString(messageResourceId), true);
    }

    @Override
    public void hideProgress() {
        submitProgressBar.setVisibility(View.GONE);
        submitBtn.setVisibility(View.VISIBLE);
    }

    @Override
    public void showProgress() {
        // The submit button is hidden while progress shows, so it cannot be pressed again until
        // hideProgress restores it.
        submitBtn.setVisibility(View.GONE);
        submitProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onValidationSucceeded() {
        presenter.verify(token.getText().toString());
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // The cast below relies on every failing view being an EditText; in this class, token is
        // the only field with a validation rule.
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(this);

            // Display error messages
            ((EditText) view).setError(message);
        }
    }

    @Override
    public void showErrorResId(int messageResId) {
        showErrorRes(messageResId);
    }

    @OnClick
    void onResendVerificationCodeClick() {
        // Opens the resend screen on top, leaving this screen in the back stack.
        startActivity(new Intent(this, ResendVerificationActivity.class));
    }

    @OnClick
    void onCloseBtnClick() {
        finish();
    }
}
