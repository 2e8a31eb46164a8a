/*
 * Lets the user set a new password using a reset token, which is prefilled from the opening link
 * when there is one. Submit runs Saripaar validation: all three fields must be non-empty, the new
 * password must pass the Password rule, and the confirmation must match it. A pass hands the reset
 * to the presenter. Through the view methods, the presenter can show errors or a success dialog,
 * and swap the submit button for the progress bar. The presenter is attached in onCreate and
 * detached in onDestroy.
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
import com.mobsandgeeks.saripaar.annotation.ConfirmPassword;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Password;
import com.selrovik.mvp.contracts.ResetPasswordContract;
import com.selrovik.mvp.presenters.ResetPasswordPresenter;
import com.selrovik.remit.R;
import com.selrovik.ui.activities.base.BaseActivity;

import java.util.List;

public class NewPasswordActivity extends BaseActivity implements Validator.ValidationListener, ResetPasswordContract.View {

    @BindView(R.id.edit_token)
    @NotEmpty
    EditText token;
    @BindView(R.id.edit_new_password)
    @NotEmpty
    @Password(messageResId = R.string.password_instruction_msg)
    EditText newPassword;
    @BindView(R.id.edit_confirm_new_password)
    @NotEmpty
    @ConfirmPassword
    EditText confirmNewPassword;
    @BindView(R.id.btn_submit)
    Button submitBtn;
    @BindView(R.id.submit_progress_bar)
    ProgressBar submitProgressBar;

    Validator validator;
    ResetPasswordContract.Presenter presenter;

    // The reset token comes in as the last path segment of the opening link
    private void readTokenFromIntent() {
        Intent intent = getIntent();
        String action = intent.getAction();

        Uri uri = intent.getData();
        if (uri != null) {
            // For a link whose path ends in "/reset/abc", for example, the field gets "abc". With
            // no data the field stays empty, and the NotEmpty rule blocks submission until the
            // user types a token.
            String uriStr = uri.getLastPathSegment();
            token.setText(uriStr);
        }
    }

    @Override
    public void showError(int errorMessageResId) {
        showErrorRes(errorMessageResId);
    }

    @Override
    public void showError(String errorMessage) {
        showErrorMessage(errorMessage);
    }

    @Override
    public void onPasswordChanged() {
        showSuccessDialog(getString(R.string.password_set_successfully), true);
    }

    @Override
    public String getNewPassword() {
        return newPassword.getText().toString();
    }

    @Override
    public String getResetPswEncryptData() {
        return token.getText().toString();
    }

    // Submit stays on and validates the form when tapped.
    @Override
    public void disableResetButton() {
    }

    @Override
    public void enableResetButton() {
    }

    @Override
    public void hideProgressBar() {
        submitProgressBar.setVisibility(View.GONE);
        submitBtn.setVisibility(View.VISIBLE);
    }

    @Override
    public void showProgressBar() {
        submitBtn.setVisibility(View.GONE);
        submitProgressBar.setVisibility(View.VISIBLE);
    }

    @OnClick
    void onCloseBtnClick() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_password);
        ButterKnife.bind(this);


        // Built after bind, so the validator finds the annotated fields already bound.
        validator = new Validator(this);
        validator.setValidationListener(this);


        presenter = new ResetPasswordPresenter(this);
        presenter.onViewAttached();

        // Read last, after bind, because it writes into the bound token field.
        readTokenFromIntent();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onViewDetached();
    }

    @OnClick
    void onSubmitBtnClick() {
        validator.validate(true);
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // The cast holds because every annotated field is an EditText; each failing field shows
        // its collated message as an inline error.
        for (ValidationError error : errors) {
            View view = error.getView();
            String errorMessage = error.getCollatedErrorMessage(this);
            ((EditText) view).setError(errorMessage);
        }
    }

    @Override
    public void onValidationSucceeded() {
        // The confirmation field is not sent. It only takes part in validation. The presenter
        // reads the token and the new password back through the view.
        presenter.resetPassword();
    }
}
