/*
 * Screen where a returning user unlocks the app with a four-digit PIN or a biometric prompt.
 * ButterKnife first binds the views, then a PinPresenter built on AccessPreferences drives the
 * flow: the activity reports a complete PIN or a biometric success to it, and the presenter calls
 * back through PinContract.View to navigate (dashboard, ID verification, main screen), show
 * update, terms or error dialogs, and open the biometric prompt. Whether the session expired comes
 * from the launching intent. The presenter is attached at the end of onCreate and detached in
 * onDestroy.
 */
package com.selrovik.ui.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;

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

import dialogs.MessageDialog;

import app.core.context.ActivityContext;
import app.core.util.LoadingUtils;
import preferences.AccessPreferences;

import java.util.concurrent.Executor;

public class EnterPinActivity extends BaseActivity implements PinContract.View {
    @BindView(R.id.pin)
    CustomPinView pinField;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.btn_login_with_biometric)
    Button loginWithBiometric;

    /**
     * Assigned in init; onPinTextChanged, the dialog listeners and the biometric success callback
     * all call it, so they rely on init having run.
     */
    PinContract.Presenter presenter;
    /**
     * Wraps this activity and is asked only whether biometric login is enabled, a check
     * isBiometric does not make.
     */
    private ActivityContext biometricHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before init, because ButterKnife.bind(this) looks the views up in
        // the window's decor view.
        setContentView(R.layout.activity_enter_pin);
        init();
    }

    private void init() {
        // Binding comes first: pinField.requestFocus below, and view callbacks such as
        // showLoginWithBiometric that onViewAttached can reach, use the bound fields.
        ButterKnife.bind(this);
        biometricHelper = new ActivityContext(this);
        pinField.requestFocus();
        // With biometrics on, the presenter opens the prompt (not after an expired session) and
        // shows the biometric button through getBiometric and showLoginWithBiometric.
        presenter = new PinPresenter(this, new AccessPreferences(getApplicationContext()));
        presenter.onViewAttached();
    }

    @Override
    public boolean isSessionExpired() {
        // A missing extra reads as false, so an ordinary launch counts as not expired.
        return getIntent().getBooleanExtra("is_session_expired", false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 45 is the request code used for the ID verification screen
        if (requestCode == 45) {
            // Result code and data are not checked, so however the verification screen started by
            // startIdVerificationActivity closes, the user goes on to the dashboard.
            startDashboardActivity();
        }
    }

    @OnClick(R.id.btn_login_with_biometric)
    void onLoginWithBiometricClicked() {
        // Needs both device support and the enabled setting; if either is missing the tap does
        // nothing and the PIN field stays the way in.
        if (LoadingUtils.isBiometricAvailable(this) && biometricHelper.isBiometricEnabled()) {
            showBiometricPrompt();
        }
    }

    @OnTextChanged(R.id.pin)
    void onPinTextChanged(CharSequence text) {
        // Runs on every text change through the binding's TextWatcher; typing 1, 2, 3, 4 calls
        // onPinEntered only at the fourth digit, and any other length does not call it.
        if (text.length() == 4) {
            presenter.onPinEntered();
        }
    }

    @OnClick(R.id.text_reset_pin)
    void onResetPinClicked() {
        presenter.onResetPinClicked();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with onViewAttached in init, telling the presenter the view is gone after the
        // activity's own teardown.
        presenter.onViewDetached();
    }

    @Override
    public void showProgressBar() {
        LoadingUtils.showLoading(this);
    }

    @Override
    public void hideProgressBar() {
        LoadingUtils.hideLoading();
    }

    @Override
    public void startDashboardActivity() {
        Intent intent = new Intent(this, DashboardActivity.class);
        // finishAffinity finishes this activity and those beneath it with the same affinity, so
        // back from the dashboard does not lead to PIN entry; startActivity still launches from
        // the finishing activity.
        finishAffinity();
        startActivity(intent);
    }

    @Override
    public void startIdVerificationActivity() {
        // Request code 45 is the one onActivityResult checks; the extra goes to the verification
        // screen.
        startActivityForResult(new Intent(this, IdVerificationActivity.class)
                .putExtra("is_continue_tag", true), 45);
    }

    @Override
    public void showAppUpdateDialog(String title, String message) {
        final MessageDialog messageDialog = new MessageDialog(this);
        messageDialog.setConfirmListener(new MessageDialog.ConfirmationListener() {
            @Override
            public void onConfirmButtonClick() {
                // The store app's market URI is tried first; if no app handles it,
                // ActivityNotFoundException sends the user to the store's web page instead.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.transferapp")));
                } catch (android.content.ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.transferapp")));
                }
            }

            @Override
            public void onCancelButtonClick() {

            }
        });
        messageDialog.showConfirmDialog(title, message, getString(R.string.ignore), getString(R.string.update));
    }

    @Override
    public void startMainActivity() {
        // Here the new activity starts before the task is cleared, the opposite order to
        // startDashboardActivity.
        startActivity(new Intent(this, MainActivity.class));
        finishAffinity();
    }

    /**
     * The new terms: accepting migrates the account, declining logs out.
     */
    @Override
    public void showTermsDialog(String message) {
        MessageDialog messageDialog = new MessageDialog(this);
        messageDialog.setConfirmListener(new MessageDialog.ConfirmationListener() {
            @Override
            public void onConfirmButtonClick() {
                presenter.startMigrateOrmUser();
            }

            @Override
            public void onCancelButtonClick() {
                presenter.prepareLogoutPayload();
            }
        });
        messageDialog.showTermsDialog(message);
    }

    public void showSessionExpired() {
        // No title is passed, only the session-expired message.
        new MessageDialog(this).showMessageDialog(null, getString(R.string.message_session_expired));
    }

    @Override
    public void showError(int messageResId) {
        showErrorRes(messageResId);
    }

    @Override
    public void showError(String error) {
        showErrorMessage(error);
    }

    @Override
    public void showAlertMsg(int messageResId) {
        // Alerts share the error display path of the base class, the same as showError with a
        // resource id.
        showErrorRes(messageResId);
    }

    @Override
    public int getTitleId() {
        return R.string.enter_pin;
    }

    @Override
    public boolean isBiometric() {
        // Reports only whether the device can do biometrics, not whether the user turned it on;
        // onLoginWithBiometricClicked checks both.
        return LoadingUtils.isBiometricAvailable(this);
    }

    @Override
    public void getBiometric() {
        // Opens the prompt with no availability or enabled check, leaving that decision to the
        // caller.
        showBiometricPrompt();
    }

    @Override
    public void showLoginWithBiometric() {
        loginWithBiometric.setVisibility(View.VISIBLE);
    }

    @Override
    public String getLocalDeviceId() {
        return Tools.getDeviceId(this);
    }

    // Entering a PIN never sets one, so there is no PIN to match, no confirm or biometric offer
    // to open, and the layout's back-less title and reset link stay as they are.
    @Override
    public String getMatchingPin() {
        return null;
    }

    @Override
    public void startConfirmPinActivity() {
    }

    @Override
    public void startEnableBiometricActivity() {
    }

    @Override
    public void hideBackButton() {
    }

    @Override
    public void showResetSection() {
    }

    @Override
    public String getPin() {
        // Current text of the PIN field, such as "1234" when onPinEntered has just fired.
        return pinField.getText().toString();
    }

    public void showBiometricPrompt() {
        // The main-thread executor delivers the callbacks below on the UI thread, so they may
        // touch pinField directly.
        Executor executor = androidx.core.content.ContextCompat.getMainExecutor(this);
        BiometricPrompt biometricPrompt = new BiometricPrompt(EnterPinActivity.this,
                executor, new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                // Called for cancellation and hard errors, including a tap on the negative button;
                // the prompt closes and focus returns to the PIN so the user can type it.
                super.onAuthenticationError(errorCode, errString);
                pinField.requestFocus();
            }

            @Override
            public void onAuthenticationFailed() {
                // A biometric that did not match; the prompt stays open for another try while the
                // PIN field also takes focus.
                super.onAuthenticationFailed();
                pinField.requestFocus();
            }

            @Override
            public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);
                // Only a success reaches the presenter; errors and failed matches leave the PIN
                // path open.
                presenter.onBiometricAuthenticated();
            }
        });

        BiometricPrompt.PromptInfo.Builder promptInfo = new BiometricPrompt.PromptInfo.Builder();
        // BIOMETRIC_WEAK accepts class 2 and stronger biometrics but not the device credential,
        // which is why a negative button text must be set before build.
        int authenticators = BiometricManager.Authenticators.BIOMETRIC_WEAK;

        promptInfo.setTitle("Biometric login for TransferApp");
        promptInfo.setSubtitle("Log in using your biometric credential");
        promptInfo.setNegativeButtonText("Enter with PIN");
        promptInfo.setAllowedAuthenticators(authenticators);
        // Passive modalities such as face can succeed without an extra confirm tap.
        promptInfo.setConfirmationRequired(false);

        biometricPrompt.authenticate(promptInfo.build());
    }

}
