/*
 * Screen that takes an email address and asks a presenter to resend the verification email to it.
 * Submit runs Saripaar validation over the annotated fields; on success the entered text goes to
 * the presenter, and on failure each failing EditText shows its error. The presenter reports back
 * through the ResendVerificationView methods, which swap the submit button with a progress bar and
 * show success or error messages. The presenter is created in onCreate after the views are bound
 * and is told in onDestroy that the view is gone.
 */
package com.selrovik.ui.activities;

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
import com.mobsandgeeks.saripaar.annotation.Email;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.selrovik.remit.R;
import com.selrovik.ui.activities.base.BaseActivity;

import app.common.mvp.contracts.ResendVerificationPresenter;
import app.common.mvp.contracts.ResendVerificationView;
import app.common.mvp.presenters.ResendVerificationPresenterImpl;

import java.util.List;

public class ResendVerificationActivity extends BaseActivity implements Validator.ValidationListener, ResendVerificationView {

    /**
     * Saripaar checks both rules on this field when validate runs, and a failure reports the
     * collated messages of every broken rule.
     */
    @NotEmpty
    @Email
    @BindView(R.id.edit_email)
    EditText email;

    @BindView(R.id.submit_progress_bar)
    ProgressBar submitProgressBar;

    @BindView(R.id.btn_submit)
    Button submitBtn;

    Validator validator;
    ResendVerificationPresenter presenter;

    @OnClick(R.id.text_verify_now)
    void onVerifyNowClick() {

        // "Verify now" simply closes this screen and returns to the screen that opened it.
        finish();
    }

    @OnClick(R.id.btn_submit)
    void onSubmitBtnClick() {

        // The true argument asks Saripaar to validate asynchronously; the result arrives later
        // through onValidationSucceeded or onValidationFailed.
        validator.validate(true);
    }

    @OnClick(R.id.image_close_btn)
    void onCloseBtnClick() {

        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resend_verification);
        // Binding must follow setContentView, because the views are looked up in the layout it
        // inflates.
        ButterKnife.bind(this);

        validator = new Validator(this);
        validator.setValidationListener(this);

        // The presenter is created after binding, so any callback that onViewCreated makes finds
        // the views already set.
        presenter = new ResendVerificationPresenterImpl(this);
        presenter.onViewCreated();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onViewDestroyed();
    }

    @Override
    public void onValidationSucceeded() {

        // The text is sent exactly as typed, with no trimming; validation has already rejected
        // empty or malformed input.
        presenter.resendVerificationEmail(email.getText().toString());
    }

    @Override
    public void onValidationFailed(List<ValidationError> list) {

        // Only EditText views can show an error, so an error on any other kind of view is silently
        // dropped; here only the email field carries rules.
        for (ValidationError error : list) {

            View view = error.getView();
            String errorMessage = error.getCollatedErrorMessage(this);

            if (view instanceof EditText) {

                ((EditText) view).setError(errorMessage);
            }
        }
    }

    @Override
    public void showErrorText(String errorText) {
        showErrorMessage(errorText);
    }

    @Override
    public void showEmailSentMessage(int messageId) {

        showSuccessDialog(getString(messageId), true);
    }

    @Override
    public void showError(int messageId) {
        showErrorRes(messageId);
    }

    @Override
    public void hideProgress() {

        // The button is hidden while the bar shows, so no second request can be submitted until
        // hideProgress brings the button back.
        submitProgressBar.setVisibility(View.GONE);
        submitBtn.setVisibility(View.VISIBLE);
    }

    @Override
    public void showProgress() {

        submitBtn.setVisibility(View.GONE);
        submitProgressBar.setVisibility(View.VISIBLE);
    }
}
