/*
 * Assigns the MobileNumberView fields from its layout and forwards focus changes on the number
 * field to the view's onFocusChange.
 */
package com.selrovik.ui.custom_views.selrovik_custom_views;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrovik.remit.R;

public class MobileNumberView_ViewBinding implements Unbinder {
  public MobileNumberView_ViewBinding(MobileNumberView target, View source) {
    target.countryCodeTextView = Utils.findRequiredViewAsType(source, R.id.text_country_code, "field 'countryCodeTextView'", TextView.class);
    // One lookup serves as both the field and the host of the focus listener; castView throws if
    // the view is not an EditText.
    View view = Utils.findRequiredView(source, R.id.edit_mobile_number, "field 'mobileNumberEditText' and method 'onFocusChange'");
    target.mobileNumberEditText = Utils.castView(view, R.id.edit_mobile_number, "field 'mobileNumberEditText'", EditText.class);
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocusChange(hasFocus);
      }
    });
    target.mobileViewProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar_mobile_view, "field 'mobileViewProgressBar'", ProgressBar.class);
  }

  /**
   * Leaves the fields and the focus listener in place.
   */
  @Override
  public void unbind() {
  }
}
