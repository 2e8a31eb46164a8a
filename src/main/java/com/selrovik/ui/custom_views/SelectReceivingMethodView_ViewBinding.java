/*
 * Copies five views found in source into SelectReceivingMethodView's fields: the parent layout,
 * the method text, two images and the progress bar. Every lookup is required, so a missing id or a
 * view of another type fails with the quoted field description. No listeners are attached, and
 * unbind does nothing.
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

public class SelectReceivingMethodView_ViewBinding implements Unbinder {
  public SelectReceivingMethodView_ViewBinding(SelectReceivingMethodView target, View source) {
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.select_receiving_method_parent_layout, "field 'parentLayout'", RelativeLayout.class);
    target.receivingMethodTextView = Utils.findRequiredViewAsType(source, R.id.text_receiving_method, "field 'receivingMethodTextView'", TextView.class);
    target.receiveImageView = Utils.findRequiredViewAsType(source, R.id.image_receive, "field 'receiveImageView'", ImageView.class);
    target.checkImageView = Utils.findRequiredViewAsType(source, R.id.image_check, "field 'checkImageView'", ImageView.class);
    target.selectReceivingMethodProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar_select_receiving_method, "field 'selectReceivingMethodProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
  }
}
