/*
 * Binds LoginActivity's email and password fields, login button and progress bar, and sends
 * debounced clicks to the handlers for logging in, going back, forgotten password and sign-up. The
 * constructor throws if any id is missing or holds a view of the wrong class.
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

public class LoginActivity_ViewBinding implements Unbinder {
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    View view;
    target.emailEditText = Utils.findRequiredViewAsType(source, R.id.edit_email, "field 'emailEditText'", EditText.class);
    target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'passwordEditText'", EditText.class);
    // The login button is found once, kept as loginBtn, and given the listener that calls
    // onLoginBtnClick.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'loginBtn' and method 'onLoginBtnClick'");
    target.loginBtn = Utils.castView(view, R.id.btn_login, "field 'loginBtn'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLoginBtnClick();
      }
    });
    target.loginProgressBar = Utils.findRequiredViewAsType(source, R.id.login_progress_bar, "field 'loginProgressBar'", ProgressBar.class);
    // The back icon, forgot-password text and sign-up text below are click targets only, so the
    // activity holds no field for them, yet each missing id still throws.
    view = Utils.findRequiredView(source, R.id.image_back_icon, "method 'onBackImageClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackImageClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_forgot_password, "method 'onForgotPasswordClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onForgotPasswordClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_signup, "method 'onSignUpClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSignUpClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Bindings are not released.
  }
}
