/*
 * Binds the resend-verification screen's email field, submit button and progress bar into the
 * activity, and routes debounced clicks on the submit button, the "verify now" text and the close
 * icon to its handler methods. Each lookup fails with its description text if the id is missing
 * from the inflated layout.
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

public class ResendVerificationActivity_ViewBinding implements Unbinder {
  public ResendVerificationActivity_ViewBinding(final ResendVerificationActivity target,
      View source) {
    // Holds the view that receives both a field assignment and a click listener, so that both use
    // the same instance.
    View view;
    target.email = Utils.findRequiredViewAsType(source, R.id.edit_email, "field 'email'", EditText.class);
    // The submit button is bound both as a field, which showProgress and hideProgress toggle, and
    // as a click target that starts validation.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'submitBtn' and method 'onSubmitBtnClick'");
    target.submitBtn = Utils.castView(view, R.id.btn_submit, "field 'submitBtn'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubmitBtnClick();
      }
    });
    target.submitProgressBar = Utils.findRequiredViewAsType(source, R.id.submit_progress_bar, "field 'submitProgressBar'", ProgressBar.class);
    // The "verify now" text and the close icon are bound only for their clicks; the activity keeps
    // no fields for them.
    view = Utils.findRequiredView(source, R.id.text_verify_now, "method 'onVerifyNowClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onVerifyNowClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_close_btn, "method 'onCloseBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseBtnClick();
      }
    });
  }

  @Override
  public void unbind() {
    // No views or listeners are kept, so there is nothing to release.
  }
}
