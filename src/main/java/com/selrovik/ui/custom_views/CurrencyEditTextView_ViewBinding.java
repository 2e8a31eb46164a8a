/*
 * Fills CurrencyEditTextView's view fields from source and forwards focus changes of the amount
 * field to its onFocusChange. Each lookup fails with the quoted field description when the id is
 * missing or the view has another type. unbind does nothing, so the fields and the focus listener
 * stay set.
 */
package com.selrovik.ui.custom_views;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrovik.remit.R;

public class CurrencyEditTextView_ViewBinding implements Unbinder {
  public CurrencyEditTextView_ViewBinding(CurrencyEditTextView target, View source) {
    target.currencyParentLayout = Utils.findRequiredViewAsType(source, R.id.currency_parent_layout, "field 'currencyParentLayout'", RelativeLayout.class);
    target.labelTextView = Utils.findRequiredViewAsType(source, R.id.text_label, "field 'labelTextView'", TextView.class);
    // Found once as a plain View, so the same object is both cast into the field and given the
    // focus listener.
    View view = Utils.findRequiredView(source, R.id.edit_amount, "field 'amountEditText' and method 'onFocusChange'");
    target.amountEditText = Utils.castView(view, R.id.edit_amount, "field 'amountEditText'", EditText.class);
    // A View holds one OnFocusChangeListener, so setting another one later replaces this
    // forwarding.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View focusedView, boolean hasFocus) {
        target.onFocusChange(hasFocus);
      }
    });
    target.currencySpinner = Utils.findRequiredViewAsType(source, R.id.spinner_currency, "field 'currencySpinner'", Spinner.class);
    target.countryFlagImageView = Utils.findRequiredViewAsType(source, R.id.image_country_flag, "field 'countryFlagImageView'", ImageView.class);
    target.currencyProgressBar = Utils.findRequiredViewAsType(source, R.id.currency_progress_bar, "field 'currencyProgressBar'", ProgressBar.class);
    target.dropDownIconImageView = Utils.findRequiredViewAsType(source, R.id.image_drop_down_icon, "field 'dropDownIconImageView'", ImageView.class);
    target.errorTextView = Utils.findRequiredViewAsType(source, R.id.text_error, "field 'errorTextView'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
