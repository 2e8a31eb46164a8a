/*
 * Second step of PIN setup: the user retypes the PIN passed in the "pin" extra, and the screen
 * checks it as soon as four characters are entered. On a match it calls presenter.onPinEntered.
 * The PinPresenter can read the entry back through getPin, getMatchingPin and getLocalDeviceId,
 * and it answers with either start method; both of them end in onPinConfirmed. The presenter is
 * attached in init and detached in onDestroy.
 */
package com.selrovik.ui.activities;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.selrovik.mvp.contracts.PinContract;
import com.selrovik.mvp.presenters.PinPresenter;
import com.selrovik.remit.R;
import com.selrovik.ui.activities.base.BaseActivity;
import com.selrovik.ui.custom_views.CustomPinView;
import com.selrovik.utils.Tools;

import app.core.util.LoadingUtils;
import preferences.AccessPreferences;

public class ConfirmPinActivity extends BaseActivity implements PinContract.View {
    private String pin;
    @BindView(R.id.confirm_pin)
    CustomPinView confirmPinField;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    private PinContract.Presenter presenter;

    private void init() {
        ButterKnife.bind(this);
        // This is the first entry of the PIN. If the extra is missing, it is null and every
        // four-character entry counts as a mismatch.
        pin = getIntent().getStringExtra("pin");

        presenter = new PinPresenter(this, new AccessPreferences(getApplicationContext()));
        presenter.onViewAttached();
        // Focus goes to the field so the user can start typing at once.
        confirmPinField.requestFocus();
    }

    @Override
    public void showError(int stringResId) {
        showErrorRes(stringResId);
    }

    @Override
    public String getPin() {
        return confirmPinField.getText().toString();
    }

    @Override
    public void hideProgressBar() {
        LoadingUtils.hideLoading();
    }

    @Override
    public void showError(String message) {
        showErrorMessage(message);
    }

    @Override
    public void showProgressBar() {
        LoadingUtils.showLoading(this);
    }

    // The presenter picks the next screen by the same biometric check as onPinConfirmed.
    @Override
    public void startEnableBiometricActivity() {
        onPinConfirmed(R.string.pin_saved);
    }

    @Override
    public void startDashboardActivity() {
        onPinConfirmed(R.string.pin_saved);
    }

    /**
     * The next screen is chosen here again from LoadingUtils.isBiometricAvailable, whichever start
     * method called in, so both paths lead to the same screen on the same device.
     */
    private void onPinConfirmed(int stringRes) {
        showInfoRes(stringRes);
        if (LoadingUtils.isBiometricAvailable(this)) {
            // Show enable biometric activity
            Intent enableBiometricActivityIntent = new Intent(this, EnableBiometricActivity.class);
            // finishAffinity finishes this activity and those below it with the same affinity, so
            // pressing back on the next screen does not return to PIN entry. startActivity still
            // works because this instance is only finishing.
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
    public String getMatchingPin() {
        return pin;
    }

    @Override
    public int getTitleId() {
        return R.string.confirm_pin;
    }

    @Override
    public String getLocalDeviceId() {
        return Tools.getDeviceId(this);
    }

    @Override
    public boolean isBiometric() {
        return LoadingUtils.isBiometricAvailable(this);
    }

    @Override
    public void showAlertMsg(int errorMessage) {
        showInfoRes(errorMessage);
    }

    // Confirming a PIN only saves it: logging in, the terms, the biometric prompt and the reset
    // link belong to the other PIN screens.
    @Override
    public boolean isSessionExpired() {
        return false;
    }

    @Override
    public void getBiometric() {
    }

    @Override
    public void hideBackButton() {
    }

    @Override
    public void showAppUpdateDialog(String title, String message) {
    }

    @Override
    public void showTermsDialog(String content) {
    }

    @Override
    public void startIdVerificationActivity() {
    }

    @Override
    public void startConfirmPinActivity() {
    }

    @Override
    public void startMainActivity() {
    }

    @Override
    public void showLoginWithBiometric() {
    }

    @Override
    public void showResetSection() {
    }

    @OnClick
    void onBackImageClick() {
        // The back icon behaves like the system back button.
        onBackPressed();
    }

    @OnTextChanged
    void onConfirmPinTextChanged(CharSequence pin) {
        // Runs on every edit, but only a full four-character entry is checked. With pin "1234",
        // typing "123" does nothing, "1234" calls onPinEntered, and "1243" shows the mismatch
        // message and shakes the field.
        if (pin.length() == 4) {
            if (pin.toString().equals(this.pin)) {
                presenter.onPinEntered();
            } else {
                showInfoRes(R.string.pin_not_matched);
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
        // Pairs with onViewAttached in init.
        presenter.onViewDetached();
    }
}
