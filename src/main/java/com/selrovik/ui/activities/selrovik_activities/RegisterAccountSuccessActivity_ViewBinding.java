/*
 * Connects the btn_continue view in the registration success layout to the activity's
 * onContinueButtonClick through a debouncing click listener. The view is looked up as required, so
 * a layout without it fails when the activity binds.
 */
package com.selrovik.ui.activities.selrovik_activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrovik.remit.R;

public class RegisterAccountSuccessActivity_ViewBinding implements Unbinder {
  public RegisterAccountSuccessActivity_ViewBinding(final RegisterAccountSuccessActivity target, View source) {
    View view;
    view = Utils.findRequiredView(source, R.id.btn_continue, "method 'onContinueButtonClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinueButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
  }
}
