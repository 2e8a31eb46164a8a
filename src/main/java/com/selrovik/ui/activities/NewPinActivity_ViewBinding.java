/*
 * Binds the PIN field and the progress bar, and forwards each change in the PIN field to
 * onPinTextChanged with the whole current text. The watcher is kept in a field, but unbind is
 * empty, so it stays attached to the view.
 */
package com.selrovik.ui.activities;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrovik.remit.R;
import com.selrovik.ui.custom_views.CustomPinView;

public class NewPinActivity_ViewBinding implements Unbinder {

    private TextWatcher pinTextWatcher;

    public NewPinActivity_ViewBinding(final NewPinActivity activity, View view) {
        View pinFieldView = Utils.findRequiredView(view, R.id.pin, "field 'pinField' and method 'onPinTextChanged'");
        activity.pinField = Utils.castView(pinFieldView, R.id.pin, "field 'pinField'", CustomPinView.class);
        // Only onTextChanged forwards; the before and after callbacks are left empty, so the
        // activity sees the text once per change.
        pinTextWatcher = new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                activity.onPinTextChanged(s);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        ((TextView) pinFieldView).addTextChangedListener(pinTextWatcher);
        activity.progressBar = Utils.findRequiredViewAsType(view, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
    }
}
