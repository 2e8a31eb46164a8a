/*
 * Looks up the slide view in a delivery option row and stores it in the holder's slideToActView
 * field; unbind does nothing, so the holder keeps that reference.
 */
package com.selrovik.adapters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrovik.remit.R;
import com.ncorti.slidetoact.SlideToActView;

public class DeliveryOptionListAdapter$ViewHolder_ViewBinding implements Unbinder {
  public DeliveryOptionListAdapter$ViewHolder_ViewBinding(DeliveryOptionListAdapter.ViewHolder target,
      View source) {
    target.slideToActView = Utils.findRequiredViewAsType(source, R.id.slide, "field 'slideToActView'", SlideToActView.class);
  }

  @Override
  public void unbind() {
    // Bound views are left in place.
  }
}
