/*
 * Reacts to the result of the biometric prompt that EnableBiometricActivity starts. Errors and
 * failed attempts only pass through to the base callback, so nothing is saved and the screen stays
 * as it is. A success saves the setting and moves on to the dashboard.
 */
package com.selrovik.ui.activities;

import androidx.annotation.NonNull;
import androidx.biometric.BiometricPrompt;

import preferences.AccessPreferences;

class BiometricCallback extends BiometricPrompt.AuthenticationCallback {
    private final EnableBiometricActivity activity;

    BiometricCallback(EnableBiometricActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
        super.onAuthenticationError(errorCode, errString);
    }

    @Override
    public void onAuthenticationFailed() {
        super.onAuthenticationFailed();
    }

    @Override
    public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
        super.onAuthenticationSucceeded(result);
        activity.showSuccessMessage2("Biometric Enabled");
        // The flag is written only on this success path, so a cancelled or failed prompt leaves
        // biometric login off.
        new AccessPreferences(activity.getApplicationContext()).setBiometricEnabled(true);
        EnableBiometricActivity.openDashboard(activity);
    }
}
