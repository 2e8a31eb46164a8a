package com.selrovik.ui.activities;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.selrovik.remit.R;
import com.selrovik.ui.custom_views.selrovik_custom_views.CustomPinView;
import com.selrovik.ui.activities.selrovik_activities.BaseScreenActivity;

import app.core.mvp.contracts.ConfirmPinPresenter;
import app.core.mvp.contracts.ConfirmPinView;
import app.core.mvp.presenters.ConfirmPinPresenterImpl;
import app.core.data.ActivityContext;
import app.core.utils.LoadingUtils;

/**
 * Asks the user to retype the PIN passed in the "pin" extra; only an exact match is sent to the
 * presenter for confirmation.
 */
public class ConfirmPinActivity extends BaseScreenActivity implements ConfirmPinView {
    private String pin;
    @BindView(R.id.confirm_pin)
    CustomPinView confirmPinField;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    private ConfirmPinPresenter presenter;

    private void init() {
        ButterKnife.bind(this);
        // This is null when the extra is missing, and then no entry can ever match.
        pin = getIntent().getStringExtra("pin");

        presenter = new ConfirmPinPresenterImpl(this, new ActivityContext(this));
        presenter.start();
        confirmPinField.requestFocus();
    }

    @Override
    public void showToastRes(int stringResId) {
        displayMessage(stringResId);
    }

    @Override
    public String getEnteredPin() {
        return confirmPinField.getText().toString();
    }

    @Override
    public void hideProgress() {
        LoadingUtils.hideLoading();
    }

    @Override
    public void showToast(String message) {
        displayMessage(message);
    }

    @Override
    public void showProgress() {
        LoadingUtils.showLoading(this);
    }

    @Override
    public void onPinConfirmed(int stringRes) {
        displayMessage(stringRes);
        // Both branches call finishAffinity, so earlier screens of this task are cleared and back
        // cannot return to PIN entry.
        if (LoadingUtils.isBiometricAvailable(this)) {
            // Show enable biometric activity
            Intent enableBiometricActivityIntent = new Intent(this, EnableBiometricActivity.class);
            finishAffinity();
            startActivity(enableBiometricActivityIntent);
        } else {
            // Show dashboard
            Intent dashboardActivityIntent = new Intent(this, DashboardActivity.class);
            finishAffinity();
            startActivity(dashboardActivityIntent);
        }
    }

    @Override
    public String getPhoneNumber() {
        return LoadingUtils.getPhoneNumber(this);
    }

    @OnClick
    void onBackImageClick() {
        onBackPressed();
    }

    @OnTextChanged
    void onConfirmPinTextChanged(CharSequence pin) {
        // The check runs only at exactly four characters; shorter input waits and longer input is
        // never compared.
        if (pin.length() == 4) {
            if (pin.toString().equals(this.pin)) {
                presenter.confirmPin();
            } else {
                // The shake below lasts 200 ms, swinging 25 px each way and settling through 15
                // and 6 back to 0.
                displayMessage(R.string.pin_not_matched);
                // Shake the field to signal the mismatch
                ObjectAnimator.ofFloat(confirmPinField, "translationX", 0, 25, -25, 25, -25,
                        15, -15, 6, -6, 0).setDuration(200).start();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_pin);
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.destroy();
    }
}
