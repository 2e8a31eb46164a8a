/*
 * Offers to turn on biometric login after sign-in, or to skip it and go straight to the dashboard.
 * The enable button shows a BiometricPrompt whose results go to BiometricCallback, which saves the
 * setting and calls openDashboard on success. The back button and the skip button both lead to
 * startDashboard, which clears this task and opens DashboardActivity.
 */
package com.selrovik.ui.activities;

import static androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG;
import static androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_WEAK;

import app.binding.ActivityEnableBiometricBinding;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;

import com.selrovik.remit.R;

public class EnableBiometricActivity extends TransparentTitleBarActivity {

    private ActivityEnableBiometricBinding binding;

    // Lets BiometricCallback reach the private startDashboard()
    static void openDashboard(EnableBiometricActivity activity) {
        activity.startDashboard();
    }

    private void onSkipClicked(View view) {
        startDashboard();
    }

    private void onEnableBiometricClicked(View view) {

        // Callbacks run on the main executor, so BiometricCallback can update views and start
        // activities directly.
        BiometricPrompt biometricPrompt = new BiometricPrompt(this,
                ContextCompat.getMainExecutor(getApplicationContext()), new BiometricCallback(this));


        BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder()
                .setTitle("Biometric confirmation for " + getString(R.string.app_name))
                .setSubtitle("confirm your biometric credential for Login with biometric.")
                .setNegativeButtonText("Cancel")
                .setAllowedAuthenticators(BIOMETRIC_WEAK | BIOMETRIC_STRONG)
                .setConfirmationRequired(false)
                .build();

        biometricPrompt.authenticate(promptInfo);


    }

    private void onLaterClicked(View view) {
        startDashboard();
    }


    private void initViews() {
        binding.sectionTitleBar.titleText.setText(R.string.enable_biometric_authentication);
        binding.sectionTitleBar.subtitleText.setText(R.string.enable_fingerprint_authentication_msg);
        binding.sectionTitleBar.subtitleText.setVisibility(View.VISIBLE);


        // Back does not return to an earlier screen; like the skip button, it opens the dashboard.
        binding.sectionTitleBar.backButton.setOnClickListener(this::onSkipClicked);
        binding.btnEnableBiometric.setOnClickListener(this::onEnableBiometricClicked);
        binding.btnSkip.setOnClickListener(this::onLaterClicked);
    }


    private void startDashboard() {
        startActivity(new Intent(getApplicationContext(), DashboardActivity.class));
        // finishAffinity after starting the dashboard removes this screen and everything below it,
        // so back from the dashboard closes the app instead of coming here.
        finishAffinity();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEnableBiometricBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
    }


}
