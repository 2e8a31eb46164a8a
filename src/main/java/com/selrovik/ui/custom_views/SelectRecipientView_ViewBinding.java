/*
 * Fills the view fields of a SelectRecipientView from its inflated layout; ButterKnife builds this
 * class when that view is bound.
 */
package com.selrovik.ui.custom_views;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrovik.remit.R;

public class SelectRecipientView_ViewBinding implements Unbinder {
  public SelectRecipientView_ViewBinding(SelectRecipientView target, View source) {
    // Each lookup throws if the layout has no view with the id or the view has another type, so
    // binding fails at once rather than leaving a null field. The quoted text only names the field
    // in that error message.
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.select_recipient_parent_layout, "field 'parentLayout'", RelativeLayout.class);
    target.mobileNumberTextView = Utils.findRequiredViewAsType(source, R.id.text_mobile_number, "field 'mobileNumberTextView'", TextView.class);
    target.recipientNameTextView = Utils.findRequiredViewAsType(source, R.id.text_recipient_name, "field 'recipientNameTextView'", TextView.class);
    target.hintTextView = Utils.findRequiredViewAsType(source, R.id.text_hint, "field 'hintTextView'", TextView.class);
    target.forwardIconImageView = Utils.findRequiredViewAsType(source, R.id.image_forward_icon, "field 'forwardIconImageView'", ImageView.class);
    target.checkImageView = Utils.findRequiredViewAsType(source, R.id.image_check, "field 'checkImageView'", ImageView.class);
    target.selectRecipientProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar_select_recipient, "field 'selectRecipientProgressBar'", ProgressBar.class);
  }

  /**
   * Releases nothing: the fields keep their views after unbind.
   */
  @Override
  public void unbind() {
  }
}
