/*
 * Second step of a password reset. It shows where reset instructions were sent, lets the user
 * request another email through a link inside a paragraph, and closes on Confirm. The email comes
 * from the launching intent and is exposed to the presenter through getEmail. The presenter
 * replies through the show callbacks for instructions, loading, success and errors.
 */
package com.selrovik.ui.activities.selrovik_activities;

import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selrovik.remit.R;

import app.core.mvp.contract.screens.ForgotPasswordPresenter;
import app.core.mvp.contract.screens.ForgotPasswordView;
import app.core.mvp.presenter.screens.ForgotPasswordPresenterImpl;
import app.core.util.LoadingUtils;

public class ForgotPasswordTwoActivity extends BaseActivity implements ForgotPasswordView {

    @BindView(R.id.text_instructions_reset_password)
    TextView instructionsResetPasswordTextView;
    @BindView(R.id.text_description_resend_email)
    TextView descriptionResendEmailTextView;
    @BindView(R.id.btn_confirm)
    Button confirmButton;
    @BindView(R.id.progress_bar_confirm)
    ProgressBar confirmProgressBar;

    private ForgotPasswordPresenter presenter;

    /**
     * Initializes the class.
     */
    private void init() {
        ButterKnife.bind(this);

        // The resend link must be in place before the presenter starts, and the text is set only
        // once.
        setupResendText();

        presenter = new ForgotPasswordPresenterImpl(this);
        presenter.start();
    }

    /**
     * The link is a fixed character range: indices 64 to 69 of the resource string. Every
     * translation must keep the link text at those positions, and a string shorter than 70
     * characters makes setSpan throw IndexOutOfBoundsException.
     */
    private void setupResendText() {
        // Clickable span that resends the email
        SpannableString text = new SpannableString(getString(R.string.description_resend_email));
        // The span reads presenter when it is tapped, not when it is created, so building it
        // before init assigns presenter causes no problem.
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View v) {
                presenter.onResendEmailClicked();
            }
        }, 64, 70, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        descriptionResendEmailTextView.setText(text);
        // Without LinkMovementMethod, the TextView would not route taps to the ClickableSpan.
        descriptionResendEmailTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public String getEmail() {
        // Returns null when the launching intent carried no email extra.
        return getIntent().getStringExtra("email");
    }

    @Override
    public void showInstructions(String email) {
        // The email is formatted into the resource, and the result is parsed as HTML, so markup in
        // the resource is rendered as styled text.
        instructionsResetPasswordTextView.setText(Html.fromHtml(getString(R.string.instructions_reset_password, email)));
    }

    @Override
    public void showRequestError(int messageResId) {
        displayErrorResource(messageResId);
    }

    @Override
    public void showErrorMessage(String message) {
        displayError(message);
    }

    @Override
    public void showContent() {
        LoadingUtils.hideLoading();
    }

    @Override
    public void showLoading() {
        LoadingUtils.showLoading(this);
    }

    @Override
    public void showResetSuccess() {
        // Uses the base class's success display rather than a message inside this layout.
        showSuccessResource(R.string.success_reset_email);
    }

    @OnClick
    void onBackImageClick() {
        onBackPressed();
    }

    @OnClick
    void onConfirmButtonClick() {
        // Confirm only closes the screen and does not involve the presenter.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password_two);
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Tells the presenter the view is going away; this runs on every destroy.
        presenter.detach();
    }

}
