/*
 * Binds a DeliveryOperatorListAdapter.ViewHolder to its row view by looking up the slide view by
 * id, casting it to SlideToActView and storing it in the holder.
 */
package com.selrovik.adapters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrovik.remit.R;
import com.ncorti.slidetoact.SlideToActView;

public class DeliveryOperatorListAdapter$ViewHolder_ViewBinding implements Unbinder {
    public DeliveryOperatorListAdapter$ViewHolder_ViewBinding(DeliveryOperatorListAdapter.ViewHolder viewHolder, View view) {
        viewHolder.slideToActView = Utils.findRequiredViewAsType(view, R.id.slide, "field 'slideToActView'", SlideToActView.class);
    }

    @Override
    public void unbind() {
    }
}
