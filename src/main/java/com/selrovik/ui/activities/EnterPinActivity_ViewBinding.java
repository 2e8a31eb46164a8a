/*
 * Binds EnterPinActivity's PIN field, progress bar and biometric button, passes every PIN text
 * change to onPinTextChanged through a TextWatcher, and sends debounced clicks on the biometric
 * button and reset link to their handlers. ButterKnife.bind in the activity's init builds it.
 */
package com.selrovik.ui.activities;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrovik.remit.R;

import com.selrovik.ui.custom_views.CustomPinView;

public class EnterPinActivity_ViewBinding implements Unbinder {
  public EnterPinActivity_ViewBinding(EnterPinActivity target, View source) {
    View view;
    view = Utils.findRequiredView(source, R.id.pin, "field 'pinField' and method 'onPinTextChanged'");
    target.pinField = Utils.castView(view, R.id.pin, "field 'pinField'", CustomPinView.class);
    // Only onTextChanged forwards; it passes the full new text after each edit, and the activity
    // acts when its length is 4.
    pinTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onPinTextChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(pinTextWatcher);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.btn_login_with_biometric, "field 'loginWithBiometric' and method 'onLoginWithBiometricClicked'");
    target.loginWithBiometric = Utils.castView(view, R.id.btn_login_with_biometric, "field 'loginWithBiometric'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLoginWithBiometricClicked();
      }
    });
    // The reset link has only a handler and no field in the activity.
    view = Utils.findRequiredView(source, R.id.text_reset_pin, "method 'onResetPinClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onResetPinClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Bindings are not released.
  }

  /**
   * Holds the watcher added to the PIN field; unbind does not remove it, so the field keeps
   * calling onPinTextChanged.
   */
  private TextWatcher pinTextWatcher;
}
