/*
 * Settings screen with one switch for biometric login, whose state lives in AccessPreferences; the
 * switch starts from the stored flag, and each click either flips the flag or puts the switch
 * back.
 */
package com.selrovik.ui.activities;

import app.binding.ActivitySettingsBinding;

import android.os.Bundle;
import android.view.View;

import preferences.AccessPreferences;

import com.selrovik.remit.R;
import com.selrovik.utils.Tools;

public class SettingsActivity extends TransparentTitleBarActivity {
    private ActivitySettingsBinding binding;
    private AccessPreferences sessionManager;

    private void onBackClicked(View view) {
        getOnBackPressedDispatcher().onBackPressed();
    }

    /**
     * The switch has already toggled when the click arrives. Enabling is refused when the device
     * has no biometrics, and the switch is reset to the stored value; disabling skips that check.
     * Otherwise the message is built from the old value before it is flipped, e.g. stored false
     * gives "Enabled" and then stores true.
     */
    private void onBiometricToggleClicked(View view) {
        if (!sessionManager.isBiometricEnabled() && !Tools.checkForBiometrics(getApplicationContext())) {
            showErrorMessage("To enable login with biometric, please register biometric on your device to continue.");
            binding.switchSettings.setChecked(
                    sessionManager.isBiometricEnabled()
            );
        } else {
            showSuccessMessage2("Login with Biometric has been " + (!sessionManager.isBiometricEnabled() ? "Enabled" : "Disabled"));
            sessionManager.setBiometricEnabled(!sessionManager.isBiometricEnabled());
        }
    }

    private void setupViews() {
        binding.sectionTitleBar.textTitle.setText(R.string.settings);
        sessionManager = new AccessPreferences(getApplicationContext());
        // Set before the click listener is attached, so the initial state triggers no toggle
        // logic.
        binding.switchSettings.setChecked(sessionManager.isBiometricEnabled());

        binding.sectionTitleBar.btnBack.setOnClickListener(view ->
                onBackClicked(view)
        );

        binding.switchSettings.setOnClickListener(view ->
                onBiometricToggleClicked(view)
        );
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupViews();
    }
}
