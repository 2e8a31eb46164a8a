/*
 * Assigns the AmountAndCurrencyView fields from its layout and routes focus changes of the amount
 * field to the view's onFocusChange. ButterKnife creates this class when the view binds itself
 * during init.
 */
package com.selrovik.ui.custom_views.selrovik_custom_views;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrovik.remit.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AmountAndCurrencyView_ViewBinding implements Unbinder {
  public AmountAndCurrencyView_ViewBinding(final AmountAndCurrencyView target, View source) {
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.amount_and_currency_parent_layout, "field 'parentLayout'", RelativeLayout.class);
    target.currencyProgressBar = Utils.findRequiredViewAsType(source, R.id.currency_progress_bar, "field 'currencyProgressBar'", ProgressBar.class);
    target.countryFlagImageView = Utils.findRequiredViewAsType(source, R.id.image_country_flag, "field 'countryFlagImageView'", CircleImageView.class);
    target.labelTextView = Utils.findRequiredViewAsType(source, R.id.text_label, "field 'labelTextView'", TextView.class);
    target.currencyNameTextView = Utils.findRequiredViewAsType(source, R.id.text_currency_name, "field 'currencyNameTextView'", TextView.class);
    // The amount field is looked up once and serves both as a field and as the host of the focus
    // listener. castView throws if that view is not an EditText.
    View view = Utils.findRequiredView(source, R.id.edit_amount, "field 'amountEditText' and method 'onFocusChange'");
    target.amountEditText = Utils.castView(view, R.id.edit_amount, "field 'amountEditText'", EditText.class);
    // Setting this replaces any other focus listener on the field, so focus changes should be
    // observed through the view's FocusChangeListener.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocusChange(hasFocus);
      }
    });
    target.focusIndicatorLine = Utils.findRequiredView(source, R.id.line_focus_indicator, "field 'focusIndicatorLine'");
  }

  /**
   * Leaves the fields and the focus listener in place.
   */
  @Override
  public void unbind() {
  }
}
