/*
 * Wires the enable-biometric and skip buttons of an EnableBiometricActivity to its
 * onEnableBiometricClick and onSkipClick methods. No view fields are set, and each tap goes
 * through a debouncing listener.
 */
package com.selrovik.ui.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrovik.remit.R;

public class EnableBiometricActivity_ViewBinding implements Unbinder {

    public EnableBiometricActivity_ViewBinding(final EnableBiometricActivity target, View source) {
        // Looked up only for its click; the lookup throws if the layout has no
        // btn_enable_biometric.
        View enableBiometric = Utils.findRequiredView(source, R.id.btn_enable_biometric, "method 'onEnableBiometricClick'");
        enableBiometric.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View doClick) {
                target.onEnableBiometricClick();
            }
        });
        View skipButton = Utils.findRequiredView(source, R.id.btn_skip, "method 'onSkipClick'");
        skipButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View doClick) {
                target.onSkipClick();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
