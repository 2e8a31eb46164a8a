/*
 * Fills a recipient row holder's eight view fields: the swipe container, the delete and edit
 * icons, the background and foreground layers, the flag, the name and the mobile number. Each view
 * is found by resource ID in the row and checked against its type. ButterKnife.bind, in the
 * holder's constructor, finds this class by the holder's binary name plus _ViewBinding.
 */
package com.selrovik.adapters.selrovik_adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.selrovik.remit.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class RecipientListAdapter$ViewHolder_ViewBinding implements Unbinder {

  public RecipientListAdapter$ViewHolder_ViewBinding(RecipientListAdapter.ViewHolder target, View source) {
    // Every view here is required, so a row layout without any one of these IDs fails when the
    // holder is created.
    target.swipeRevealLayout = Utils.findRequiredViewAsType(source, R.id.swipeRevealLayout, "field 'swipeRevealLayout'", SwipeRevealLayout.class);
    target.deleteImageView = Utils.findRequiredViewAsType(source, R.id.image_delete, "field 'deleteImageView'", ImageView.class);
    target.editImageView = Utils.findRequiredViewAsType(source, R.id.image_edit, "field 'editImageView'", ImageView.class);
    target.backgroundView = Utils.findRequiredViewAsType(source, R.id.view_background, "field 'backgroundView'", RelativeLayout.class);
    target.foregroundView = Utils.findRequiredViewAsType(source, R.id.view_foreground, "field 'foregroundView'", RelativeLayout.class);
    target.countryFlagImageView = Utils.findRequiredViewAsType(source, R.id.image_country_flag, "field 'countryFlagImageView'", CircleImageView.class);
    target.recipientNameTextView = Utils.findRequiredViewAsType(source, R.id.text_recipient_name, "field 'recipientNameTextView'", TextView.class);
    target.mobileNumberTextView = Utils.findRequiredViewAsType(source, R.id.text_mobile_number, "field 'mobileNumberTextView'", TextView.class);
  }
  /**
   * Empty, so the references stay set after unbinding.
   */
  @Override
  public void unbind() {}
}
