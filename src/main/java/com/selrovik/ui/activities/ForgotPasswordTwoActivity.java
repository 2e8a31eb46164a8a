/*
 * Confirms that reset instructions were sent and lets the user ask for another reset email. The
 * email comes from the "email" extra that ForgetPasswordActivity passes.
 * ForgotPasswordTwoPresenter handles the resend through onResendTextClicked and reports back
 * through the success, failure and progress methods. While a request runs, the done button is
 * hidden.
 */
package com.selrovik.ui.activities;

import app.binding.ForgotPasswordTwoBinding;

import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import com.selrovik.application.AppMain;
import com.selrovik.mvp.contracts.ForgotPasswordTwoContract;
import com.selrovik.mvp.presenters.ForgotPasswordTwoPresenter;
import com.selrovik.remit.R;

public class ForgotPasswordTwoActivity extends TransparentTitleBarActivity implements ForgotPasswordTwoContract.View {

    private ForgotPasswordTwoBinding binding;

    private ForgotPasswordTwoContract.Presenter presenter;

    private void setupResendLink() {
        // The clickable range is fixed to characters 64 to 69 of this string resource, so the text
        // must be at least 70 characters long or setSpan throws; a change in wording moves the
        // link.
        SpannableString spannableString = new SpannableString(getString(R.string.description_resend_email));
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // The presenter is assigned later in initViews, but a click can only come after
                // onCreate has finished, so the field is set by then.
                presenter.onResendTextClicked();
            }
        };
        spannableString.setSpan(clickableSpan, 64, 70, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.textDescriptionResendEmail.setText(spannableString);
        // Without LinkMovementMethod the TextView would not send taps to the ClickableSpan.
        binding.textDescriptionResendEmail.setMovementMethod(LinkMovementMethod.getInstance());
    }


    private void onBackClicked(View view) {
        getOnBackPressedDispatcher().onBackPressed();
    }

    private void onDoneClicked(View view) {
        finish();
    }

    private void initViews() {
        binding.sectionTitleBar.titleText.setText(R.string.reset_your_password);
        setupResendLink();

        presenter = new ForgotPasswordTwoPresenter(this);
        presenter.onViewAttached();

        binding.sectionTitleBar.backButton.setOnClickListener(this::onBackClicked);
        binding.btnConfirm.setOnClickListener(this::onDoneClicked);
    }

    @Override
    public String getEmail() {
        // Returns null if the screen was opened without the "email" extra.
        return getIntent().getStringExtra("email");
    }

    @Override
    public void hideProgressBar() {
        // Shown again when loading ends, matching the hide in showProgressBar, so the user cannot
        // press done during a resend.
        binding.btnConfirm.setVisibility(View.VISIBLE);
        AppMain.progressDialog(this).dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ForgotPasswordTwoBinding.inflate(getLayoutInflater());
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
        // Only a message is shown; the user stays on this screen and can resend again.
        showSuccessRes(R.string.success_reset_email);
    }

    @Override
    public void setResetPasswordInstructionsText(String email) {
        binding.sectionTitleBar.subtitleText.setVisibility(View.VISIBLE);
        // The email is inserted into the format string and the result is parsed as HTML, so markup
        // in the resource is rendered as styling.
        binding.sectionTitleBar.subtitleText.setText(Html.fromHtml(getString(R.string.instructions_reset_password, email)));
    }

    @Override
    public void showProgressBar() {
        binding.btnConfirm.setVisibility(View.GONE);
        AppMain.progressDialog(this).show();
    }

}
