/*
 * Binds the views of the second forgot-password screen into a ForgotPasswordTwoActivity. The
 * constructor looks up each view under source, stores three of them in the activity's fields, and
 * routes clicks on the confirm button and back icon to the activity's handlers. All work happens
 * in the constructor; unbind does nothing.
 */
package com.selrovik.ui.activities.selrovik_activities;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrovik.remit.R;

public class ForgotPasswordTwoActivity_ViewBinding implements Unbinder {
    public ForgotPasswordTwoActivity_ViewBinding(final ForgotPasswordTwoActivity target, View source) {
        target.instructionsResetPasswordTextView = Utils.findRequiredViewAsType(source, R.id.text_instructions_reset_password, "field 'instructionsResetPasswordTextView'", TextView.class);
        target.descriptionResendEmailTextView = Utils.findRequiredViewAsType(source, R.id.text_description_resend_email, "field 'descriptionResendEmailTextView'", TextView.class);
        // One lookup serves both the confirmButton field and its click listener. The quoted text
        // names both, so a missing view reports which binding failed.
        View view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'confirmButton' and method 'onConfirmButtonClick'");
        target.confirmButton = Utils.castView(view, R.id.btn_confirm, "field 'confirmButton'", Button.class);
        // The debouncing listener forwards a click to onConfirmButtonClick but drops a repeat that
        // arrives before the first has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onConfirmButtonClick();
            }
        });
        target.confirmProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar_confirm, "field 'confirmProgressBar'", ProgressBar.class);
        // The variable is reused here. The back icon gets only a listener and no field.
        view = Utils.findRequiredView(source, R.id.image_back_icon, "method 'onBackImageClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackImageClick();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
