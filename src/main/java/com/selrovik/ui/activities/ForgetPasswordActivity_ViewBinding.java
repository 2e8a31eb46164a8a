/*
 * Binds ForgetPasswordActivity's email field, send button and progress bar, and sends debounced
 * clicks on the send button to onSubmitBtnClick and on the back icon to onBackImageClick. A
 * missing id or a view of the wrong class makes the constructor throw before it finishes.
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

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target, View source) {
    target.emailEditText = Utils.findRequiredViewAsType(source, R.id.edit_email, "field 'emailEditText'", EditText.class);
    View view;
    // The send button is found once, kept as sendBtn, and given the listener for onSubmitBtnClick;
    // the back icon below has a handler but no field.
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'sendBtn' and method 'onSubmitBtnClick'");
    target.sendBtn = Utils.castView(view, R.id.btn_send, "field 'sendBtn'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubmitBtnClick();
      }
    });
    target.sendProgressBar = Utils.findRequiredViewAsType(source, R.id.send_progress_bar, "field 'sendProgressBar'", ProgressBar.class);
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
    // Bindings are not released.
  }
}
