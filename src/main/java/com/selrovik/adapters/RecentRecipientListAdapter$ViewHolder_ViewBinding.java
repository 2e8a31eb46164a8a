/*
 * Finds the six views of a recent recipient row and stores them in the holder's fields: the root
 * layout, the circular flag image, and four text views for name, delivery method and the sending
 * and receiving amounts. Each lookup fails with an exception naming the field if the layout lacks
 * that id or the view has another type, so a layout change must keep these ids and types. unbind
 * leaves every field set.
 */
package com.selrovik.adapters;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrovik.remit.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class RecentRecipientListAdapter$ViewHolder_ViewBinding implements Unbinder {
  public RecentRecipientListAdapter$ViewHolder_ViewBinding(RecentRecipientListAdapter.ViewHolder target,
      View source) {
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
    target.countryFlagImageView = Utils.findRequiredViewAsType(source, R.id.image_country_flag, "field 'countryFlagImageView'", CircleImageView.class);
    target.receiverNameTextView = Utils.findRequiredViewAsType(source, R.id.text_receiver_name, "field 'receiverNameTextView'", TextView.class);
    target.deliveryMethodTextView = Utils.findRequiredViewAsType(source, R.id.text_delivery_method, "field 'deliveryMethodTextView'", TextView.class);
    target.sendingCurrencyAndAmountTextView = Utils.findRequiredViewAsType(source, R.id.text_sending_currency_and_amount, "field 'sendingCurrencyAndAmountTextView'", TextView.class);
    target.receivingCurrencyAndAmountTextView = Utils.findRequiredViewAsType(source, R.id.text_receiving_currency_and_amount, "field 'receivingCurrencyAndAmountTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    // Bound views are left in place.
  }
}
