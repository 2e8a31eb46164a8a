/*
 * Links the confirm PIN field, progress bar and back icon to a ConfirmPinActivity. The PIN field
 * serves both as a field and as a text source: a TextWatcher passes the full current text to
 * onConfirmPinTextChanged on each change. Debounced taps on the back icon go to onBackImageClick.
 */
package com.selrovik.ui.activities;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrovik.remit.R;
import com.selrovik.ui.custom_views.CustomPinView;

public class ConfirmPinActivity_ViewBinding implements Unbinder {
    private TextWatcher pinTextWatcher;

    public ConfirmPinActivity_ViewBinding(final ConfirmPinActivity target, View source) {
        View confirmPinView = Utils.findRequiredView(source, R.id.confirm_pin, "field 'confirmPinField' and method 'onConfirmPinTextChanged'");
        target.confirmPinField = Utils.castView(confirmPinView, R.id.confirm_pin, "field 'confirmPinField'", CustomPinView.class);
        pinTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                // p0 is the whole current text, not only the changed part, so the activity's
                // length check sees the entry as typed so far. The other two callbacks are unused.
                target.onConfirmPinTextChanged(p0);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        ((TextView)confirmPinView).addTextChangedListener(pinTextWatcher);

        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        View backButtonView = Utils.findRequiredView(source, R.id.image_back_icon, "method 'onBackImageClick'");
        backButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View doClick) {
                target.onBackImageClick();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
