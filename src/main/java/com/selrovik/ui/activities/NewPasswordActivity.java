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
import com.selrovik.remit.R;
import com.selrovik.ui.activities.base.BaseActivity;

import app.core.mvp.contracts.NewPasswordPresenter;
import app.core.mvp.contracts.NewPasswordView;
import app.core.mvp.presenters.NewPasswordPresenterImpl;

import java.util.List;

public class NewPasswordActivity extends BaseActivity implements Validator.ValidationListener, NewPasswordView {

    @BindView
    @NotEmpty
    EditText token;
    @BindView
    @NotEmpty
    @Password(messageResId = R.string.password_instruction_msg)
    EditText newPassword;
    @BindView
    @NotEmpty
    @ConfirmPassword
    EditText confirmNewPassword;
    @BindView
    Button submitBtn;
    @BindView
    ProgressBar submitProgressBar;

    Validator validator;
    NewPasswordPresenter presenter;

    // The reset token comes in as the last path segment of the opening link
    private void readTokenFromIntent() {
        Intent intent = getIntent();
        String action = intent.getAction();

        // With no intent data the token field stays empty. @NotEmpty then blocks submission until
        // the user types the token in.
        Uri uri = intent.getData();
        if (uri != null) {
            String uriStr = uri.getLastPathSegment();
            token.setText(uriStr);
        }
    }

    @Override
    public void showErrorMessage(int errorMessageResId) {
        showError(errorMessageResId);
    }

    @Override
    public void showErrorMessage(String errorMessage) {
        showError(errorMessage);
    }

    @Override
    public void showSuccessDialog(int messageRes) {
        showInfoDialog(getString(R.string.new_password_set_success), getString(R.string.password_set_successfully), true);
    }

    @Override
    public void hideProgress() {
        submitProgressBar.setVisibility(View.GONE);
        submitBtn.setVisibility(View.VISIBLE);
    }

    @Override
    public void showProgress() {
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


        validator = new Validator(this);
        validator.setValidationListener(this);


        presenter = new NewPasswordPresenterImpl(this);
        presenter.start();

        // Runs after ButterKnife.bind because it writes into the bound token field.
        readTokenFromIntent();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.destroy();
    }

    @OnClick
    void onSubmitBtnClick() {
        validator.validate(true);
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        for (ValidationError error : errors) {
            View view = error.getView();
            // The collated message joins the errors of every rule that failed on that field.
            String errorMessage = error.getCollatedErrorMessage(this);
            ((EditText) view).setError(errorMessage);
        }
    }

    @Override
    public void onValidationSucceeded() {
        // The confirmation field is not sent. It only takes part in validation.
        presenter.setNewPassword(token.getText().toString(), newPassword.getText().toString());
    }
}
