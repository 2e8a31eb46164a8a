/*
 * Connects the button of the IdVerificationSuccessActivity layout to its field and sends its taps
 * to onBackToAccountButtonClick. The lookup is required, so construction fails if the layout lacks
 * the btn_back_to_account id.
 */
package com.selrovik.ui.activities.selrovik_activities;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrovik.remit.R;

public class IdVerificationSuccessActivity_ViewBinding implements Unbinder {
    public IdVerificationSuccessActivity_ViewBinding(final IdVerificationSuccessActivity target, View source) {
        // The button is found once, then cast into the field and given the listener, so both refer
        // to the same view.
        View view = Utils.findRequiredView(source, R.id.btn_back_to_account, "field 'backToAccountButton' and method 'onBackToAccountButtonClick'");
        target.backToAccountButton = Utils.castView(view, R.id.btn_back_to_account, "field 'backToAccountButton'", Button.class);
        // Debouncing prevents a double tap from calling setResult and finish twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackToAccountButtonClick();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
