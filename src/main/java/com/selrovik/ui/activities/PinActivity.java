/*
 * PIN screen used for first entry, confirmation and login, with PinPresenter deciding the outcome.
 * Typing the fourth character calls onPinEntered, and the presenter reads the typed PIN and intent
 * extras through this view. Confirmation reopens this activity with the first PIN in the "pin"
 * extra and confirm titles, so getMatchingPin is only set there. A biometric prompt is an
 * alternative to the PIN and reports success to the same presenter. Dashboard, main and
 * enable-biometric navigation use finishAffinity to clear the task; ID verification returns
 * through a result launcher and always ends on the dashboard.
 */
package com.selrovik.ui.activities;

import app.binding.PinBinding;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.biometric.BiometricManager.Authenticators;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;

import preferences.AccessPreferences;

import com.selrovik.application.AppMain;
import com.selrovik.mvp.contracts.PinContract;
import com.selrovik.mvp.presenters.PinPresenter;
import com.selrovik.remit.R;
import com.selrovik.utils.Tools;

import dialogs.MessageDialog;

import java.util.Objects;

public class PinActivity extends TransparentTitleBarActivity implements PinContract.View {

    private PinBinding binding;
    private PinContract.Presenter presenter;

    // launcher for the id verification screen
    ActivityResultLauncher<Intent> idVerificationLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onIdVerificationResult);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PinBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupViews();
    }

    private void setupViews() {
        // Title and subtitle are string resource ids from the intent, falling back to
        // R.string.dash when none are passed.
        binding.sectionTitleBar.textTitle.setText(getTitleId());
        binding.sectionTitleBar.textSubTitle.setVisibility(View.VISIBLE);
        binding.sectionTitleBar.textSubTitle.setText(getDescriptionId());
        binding.pin.requestFocus();

        // The presenter is created before the click listeners and the text watcher are attached,
        // so they never see it null.
        presenter = new PinPresenter(this, new AccessPreferences(getApplicationContext()));
        presenter.onViewAttached();

        binding.sectionTitleBar.imageBackIcon.setOnClickListener(this::onBackClicked);
        binding.textResetPin.setOnClickListener(this::onResetClicked);
        binding.btnLoginWithBiometric.setOnClickListener(this::onBiometricClicked);
        binding.textHelp.setOnClickListener(this::onHelpClicked);

        binding.pin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires each time the length becomes exactly 4: typing the fourth digit triggers
                // it, and deleting to three and retyping triggers it again.
                if (s.length() == 4) {
                    presenter.onPinEntered();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void onBackClicked(View v) {
        getOnBackPressedDispatcher().onBackPressed();
    }

    private void onResetClicked(View v) {
        presenter.onResetPinClicked();
    }

    private void onBiometricClicked(View v) {
        // The prompt opens only when the presenter reports biometric login as enabled.
        if (presenter.isBiometricAuthenticated()) {
            getBiometric();
        }
    }

    private void onHelpClicked(View v) {
        startActivity(new Intent(getApplicationContext(), HelpActivity.class));
    }

    private void onIdVerificationResult(ActivityResult result) {
        // dashboard go when id verification complete regardless of result
        startDashboardActivity();
    }

    @Override
    public void getBiometric() {
        // Callbacks run on the main executor, so they can touch views directly.
        BiometricPrompt prompt = new BiometricPrompt(this,
                ContextCompat.getMainExecutor(getApplicationContext()),
                new BiometricPrompt.AuthenticationCallback() {
                    @Override
                    public void onAuthenticationError(int errorCode,
                                                      @NonNull CharSequence errString) {
                        super.onAuthenticationError(errorCode, errString);
                        // fall back to PIN entry
                        binding.pin.requestFocus();
                    }

                    @Override
                    public void onAuthenticationFailed() {
                        super.onAuthenticationFailed();
                        // fall back to PIN entry
                        binding.pin.requestFocus();
                    }

                    @Override
                    public void onAuthenticationSucceeded(
                            @NonNull BiometricPrompt.AuthenticationResult result) {
                        super.onAuthenticationSucceeded(result);
                        // Success goes to the presenter, the same place a correct PIN ends up.
                        presenter.onBiometricAuthenticated();
                    }
                });

        // With only BIOMETRIC_WEAK allowed and no device credential, the library requires a
        // negative button, which serves as the PIN fallback.
        BiometricPrompt.PromptInfo promptInfo =
                new BiometricPrompt.PromptInfo.Builder()
                        .setTitle("Biometric login for " + getString(R.string.app_name))
                        .setSubtitle("Login with your biometric credential")
                        .setNegativeButtonText("Enter with PIN")
                        .setAllowedAuthenticators(Authenticators.BIOMETRIC_WEAK)
                        .setConfirmationRequired(false)
                        .build();
        prompt.authenticate(promptInfo);
    }


    public int getDescriptionId() {
        return getIntent().getIntExtra("description", R.string.dash);
    }

    @Override
    public int getTitleId() {
        return getIntent().getIntExtra("title", R.string.dash);
    }

    @Override
    public boolean isSessionExpired() {
        return getIntent().getBooleanExtra("is_session_expired", false);
    }

    @Override
    public String getMatchingPin() {
        // Null on first entry; on the confirm screen it holds the PIN typed on the previous
        // screen.
        return getIntent().getStringExtra("pin");
    }

    @Override
    public String getPin() {
        // Throws if the field has no Editable, instead of returning an empty PIN.
        return Objects.requireNonNull(binding.pin.getText()).toString();
    }

    @Override
    public void startDashboardActivity() {
        startActivity(new Intent(getApplicationContext(), DashboardActivity.class));
        // finishAffinity clears this screen and those below it in the task, so back cannot return
        // to the PIN.
        finishAffinity();
    }

    @Override
    public void startConfirmPinActivity() {
        // The confirm screen opens on top without finishing this one, passing the PIN just
        // entered.
        startActivity(
                new Intent(getApplicationContext(), PinActivity.class)
                        .putExtra("title", R.string.confirm_pin)
                        .putExtra("description", R.string.confirm_pin_sub_title)
                        .putExtra("pin", getPin())
        );
    }

    @Override
    public void showLoginWithBiometric() {
        binding.textOr.setVisibility(View.VISIBLE);
        binding.btnLoginWithBiometric.setVisibility(View.VISIBLE);
    }

    @Override
    public void startEnableBiometricActivity() {
        startActivity(new Intent(getApplicationContext(), EnableBiometricActivity.class));
        finishAffinity();
    }

    @Override
    public void startIdVerificationActivity() {
        // The result arrives in onIdVerificationResult.
        idVerificationLauncher.launch(new Intent(getApplicationContext(), IdVerificationActivity.class));
    }

    @Override
    public void hideBackButton() {
        binding.sectionTitleBar.imageBackIcon.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showTermsDialog(String message) {
        MessageDialog dialog = new MessageDialog(this);
        // Accepting the terms starts the user migration, while declining prepares logout.
        dialog.setConfirmListener(new MessageDialog.ConfirmationListener() {
            @Override
            public void onConfirmButtonClick() {
                presenter.startMigrateOrmUser();
            }

            @Override
            public void onCancelButtonClick() {
                presenter.prepareLogoutPayload();
            }
        });
        dialog.showTermsDialog(message);
    }

    @Override
    public void startMainActivity() {
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
        finishAffinity();
    }

    @Override
    public void showResetSection() {
        binding.sectionReset.setVisibility(View.VISIBLE);
    }


    @Override
    public void showAlertMsg(int stringId) {
        showWarningDialog(getString(stringId));
        // The PIN field shakes alongside the warning to show which input was wrong.
        Tools.shakeAnimation(binding.pin);
    }

    @Override
    public boolean isBiometric() {
        return Tools.checkForBiometrics(getApplicationContext());
    }

    @Override
    public String getLocalDeviceId() {
        return Tools.getDeviceId(this);
    }

    @Override
    public void showProgressBar() {
        AppMain.progressDialog(this).show();
    }

    @Override
    public void hideProgressBar() {
        AppMain.progressDialog(this).dismiss();
    }

    @Override
    public void showAppUpdateDialog(String title, String message) {
        MessageDialog dialog = new MessageDialog(this);
        dialog.setConfirmListener(new MessageDialog.ConfirmationListener() {
            @Override
            public void onConfirmButtonClick() {
                try {
                    // The market scheme opens the store app; with no handler it throws
                    // ActivityNotFoundException and the store web page is opened instead.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.selrovik.remit")));
                } catch (ActivityNotFoundException ex) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.selrovik.remit")));
                }
            }

            @Override
            public void onCancelButtonClick() {

            }
        });
        dialog.showConfirmDialog(title, message, getString(R.string.ignore), getString(R.string.update));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detached after super.onDestroy; the presenter is always non-null because onCreate sets
        // it.
        presenter.onViewDetached();
    }

    @Override
    public void showError(String message) {
        showErrorMessage(message);
    }

    @Override
    public void showError(int stringId) {
        showErrorRes(stringId);
    }

}
