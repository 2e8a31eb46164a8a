package com.selrovik.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.c_2;

import com.selrovik.remit.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Uses the same ids as the plain holder, but image_country_flag must be a CircleImageView in
 * country_list_item_rounded.
 */
public class CountryListAdapter$RoundedViewHolder_ViewBinding implements Unbinder {
    public CountryListAdapter$RoundedViewHolder_ViewBinding(CountryListAdapter.RoundedViewHolder roundedViewHolder, View view) {
        roundedViewHolder.countryFlag = c_2.c(view, R.id.image_country_flag, "field 'countryFlag'", CircleImageView.class);
        roundedViewHolder.countryName = c_2.c(view, R.id.text_country_name, "field 'countryName'", TextView.class);
        roundedViewHolder.countryItem = c_2.c(view, R.id.country_item, "field 'countryItem'", LinearLayout.class);
    }
}
