/*
 * Connects each field of a transfer-list row holder to its view inside an inflated row, looking
 * every view up by resource id under the source view. All nine lookups run in this constructor, so
 * every field is set before any data is bound to the row. The string passed with each lookup names
 * the field, so a failed lookup reports which field it was.
 */
package com.selrovik.adapters.selrovik_adapters;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrovik.remit.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class TransferListAdapter$ViewHolder_ViewBinding implements Unbinder {
  public TransferListAdapter$ViewHolder_ViewBinding(TransferListAdapter.ViewHolder target,
      View source) {
    // disableView is fetched as a plain View, while the other lookups also check the view's class
    // against RelativeLayout, CircleImageView or TextView. Any missing id or mismatched type
    // throws here rather than leaving the field null.
    target.disableView = Utils.findRequiredView(source, R.id.view_disable, "field 'disableView'");
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
    target.countryFlagImageView = Utils.findRequiredViewAsType(source, R.id.image_country_flag, "field 'countryFlagImageView'", CircleImageView.class);
    target.createdDateTextView = Utils.findRequiredViewAsType(source, R.id.text_created_date, "field 'createdDateTextView'", TextView.class);
    target.receiverNameTextView = Utils.findRequiredViewAsType(source, R.id.text_receiver_name, "field 'receiverNameTextView'", TextView.class);
    target.remittanceSubTypeLabelTextView = Utils.findRequiredViewAsType(source, R.id.text_remittance_sub_type_label, "field 'remittanceSubTypeLabelTextView'", TextView.class);
    target.sendingAmountTextView = Utils.findRequiredViewAsType(source, R.id.text_sending_amount, "field 'sendingAmountTextView'", TextView.class);
    target.payingAmountTextView = Utils.findRequiredViewAsType(source, R.id.text_paying_amount, "field 'payingAmountTextView'", TextView.class);
    target.ormRemittanceStateTextView = Utils.findRequiredViewAsType(source, R.id.text_orm_remittance_state, "field 'ormRemittanceStateTextView'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
