/*
 * Binds MainActivity's root layout and sends debounced clicks on the info icon and the sign-up,
 * login and check-rates buttons to the activity's handlers. The constructor throws if any of these
 * ids is missing.
 */
package com.selrovik.ui.activities;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrovik.remit.R;

public class MainActivity_ViewBinding implements Unbinder {
  public MainActivity_ViewBinding(MainActivity target, View source) {
    View view;
    // parentLayout is the only field set here; the icon and the three buttons have handlers but no
    // fields.
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'parentLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.image_info_icon, "method 'onInfoIconClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onInfoIconClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sign_up, "method 'onSignupBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSignupBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onLoginBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLoginBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_check_rates, "method 'onCheckRatesClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCheckRatesClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Bindings are not released.
  }
}
