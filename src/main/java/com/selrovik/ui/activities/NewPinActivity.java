/*
 * First step of creating a PIN. The user types four digits, and the screen hands over to
 * ConfirmPinActivity, passing the entered PIN as the "pin" extra. The text watcher calls
 * onPinTextChanged on every change, and at length 4 the presenter is told.
 * startConfirmPinActivity, when it is called, reads the field again through getPin. The presenter
 * is attached in init and detached in onDestroy, and the remaining view methods are empty or
 * return null or false.
 */
package com.selrovik.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnTextChanged;

import com.selrovik.mvp.contracts.PinContract;
import com.selrovik.mvp.presenters.PinPresenter;
import com.selrovik.remit.R;
import com.selrovik.ui.activities.base.BaseActivity;
import com.selrovik.ui.custom_views.CustomPinView;

import preferences.AccessPreferences;

public class NewPinActivity extends BaseActivity implements PinContract.View {

    @BindView(R.id.pin)
    CustomPinView pinField;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    private PinContract.Presenter presenter;

    private void init() {
        ButterKnife.bind(this);

        // The presenter is given the stored settings, not the activity itself.
        presenter = new PinPresenter(this, new AccessPreferences(getApplicationContext()));
        presenter.onViewAttached();

        // Focus goes to the PIN field so that typing can start at once.
        pinField.requestFocus();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_pin);
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onViewDetached();
    }

    // Once all four digits are entered, move on to confirming the PIN
    @OnTextChanged
    void onPinTextChanged(CharSequence s) {
        // Fires only at exactly four characters, so a fifth character or deleting back to three
        // does nothing. Typing "123" and then "4" triggers once; deleting to "123" and retyping
        // "4" triggers again.
        if (s.length() == 4) {
            presenter.onPinEntered();
        }
    }

    @Override
    public void startConfirmPinActivity() {
        Intent intent = new Intent(this, ConfirmPinActivity.class);
        // The PIN travels to the confirmation screen as an intent extra under "pin".
        intent.putExtra("pin", getPin());
        startActivity(intent);
    }

    @Override
    public String getPin() {
        return pinField.getText().toString();
    }

    @Override
    public int getTitleId() {
        return R.string.create_new_pin;
    }

    // Creating a PIN only leads on to its confirmation: the rest of the PIN screens' work never
    // reaches this one.
    @Override
    public String getMatchingPin() {
        return null;
    }

    /**
     * The session is never reported expired from this screen.
     */
    @Override
    public boolean isSessionExpired() {
        return false;
    }

    @Override
    public String getLocalDeviceId() {
        return null;
    }

    @Override
    public boolean isBiometric() {
        return false;
    }

    @Override
    public void getBiometric() {
    }

    @Override
    public void hideBackButton() {
    }

    @Override
    public void showError(int msgResId) {
        showErrorRes(msgResId);
    }

    @Override
    public void showError(String msg) {
        showErrorMessage(msg);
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
    public void startDashboardActivity() {
    }

    @Override
    public void startEnableBiometricActivity() {
    }

    @Override
    public void startMainActivity() {
    }

    @Override
    public void showAlertMsg(int errorMessage) {
    }

    @Override
    public void showLoginWithBiometric() {
    }

    @Override
    public void showResetSection() {
    }

    @Override
    public void showProgressBar() {
    }

    @Override
    public void hideProgressBar() {
    }
}
