/*
 * Connects the account verification layout to the activity. Three fields are looked up by id, and
 * the submit button, close icon and resend text get click listeners that call the matching
 * activity methods. Each lookup fails at once if its view is missing, and the description strings
 * name the field or method in that error. unbind does nothing, so the activity keeps its view
 * references.
 */
package com.selrovik.ui.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrovik.remit.R;

public class AccountVerificationActivity_ViewBinding implements Unbinder {

    public AccountVerificationActivity_ViewBinding(final AccountVerificationActivity target, View view) {
        target.token = Utils.findRequiredViewAsType(view, R.id.edit_token, "field 'token'", EditText.class);
        View submitBtnView = Utils.findRequiredView(view, R.id.btn_submit, "field 'submitBtn' and method 'onSubmitBtnClick'");
        // The view found once above is cast for the field and also receives the listener, so only
        // one lookup is made for the button.
        target.submitBtn = Utils.castView(submitBtnView, R.id.btn_submit, "field 'submitBtn'", Button.class);
        // DebouncingOnClickListener drops a click that comes right after another, which keeps a
        // double tap from submitting twice.
        submitBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.onSubmitBtnClick();
            }
        });
        target.submitProgressBar = Utils.findRequiredViewAsType(view, R.id.submit_progress_bar, "field 'submitProgressBar'", ProgressBar.class);
        Utils.findRequiredView(view, R.id.image_close_btn, "method 'onCloseBtnClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.onCloseBtnClick();
            }
        });
        Utils.findRequiredView(view, R.id.text_resend_verification_code, "method 'onResendVerificationCodeClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.onResendVerificationCodeClick();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
