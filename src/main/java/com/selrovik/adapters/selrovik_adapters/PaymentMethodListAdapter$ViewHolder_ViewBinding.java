/*
 * Fills a payment method row holder's four view fields, finding each view by resource ID in the
 * row and checking its type. ButterKnife.bind, in the holder's constructor, finds this class by
 * name, and a lookup fails if the row lacks an ID.
 */
package com.selrovik.adapters.selrovik_adapters;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrovik.remit.R;

public class PaymentMethodListAdapter$ViewHolder_ViewBinding implements Unbinder {

  public PaymentMethodListAdapter$ViewHolder_ViewBinding(PaymentMethodListAdapter.ViewHolder target, View source) {
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.payment_method_item, "field 'parentLayout'", RelativeLayout.class);
    target.paymentMethodLogoImageView = Utils.findRequiredViewAsType(source, R.id.image_payment_method_logo, "field 'paymentMethodLogoImageView'", ImageView.class);
    target.paymentMethodNameTextView = Utils.findRequiredViewAsType(source, R.id.text_payment_method_name, "field 'paymentMethodNameTextView'", TextView.class);
    target.paymentMethodCheckBox = Utils.findRequiredViewAsType(source, R.id.checkbox_payment_method, "field 'paymentMethodCheckBox'", CheckBox.class);
  }
  /**
   * Empty, so the view references stay set.
   */
  @Override
  public void unbind() {}
}
