package com.selrovik.adapters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.b.c_2;

import com.selrovik.remit.R;
import com.selrovik.ui.custom_views.SlideToActView;

/**
 * R.id.slide in item_delivery_method must be a SlideToActView.
 */
public class DeliveryOperatorListAdapter$ViewHolder_ViewBinding implements Unbinder {
    public DeliveryOperatorListAdapter$ViewHolder_ViewBinding(DeliveryOperatorListAdapter.ViewHolder viewHolder, View view) {
        viewHolder.slideToActView = c_2.c(view, R.id.slide, "field 'slideToActView'", SlideToActView.class);
    }
}
