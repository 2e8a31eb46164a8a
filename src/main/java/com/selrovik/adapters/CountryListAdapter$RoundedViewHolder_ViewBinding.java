/*
 * Binds a CountryListAdapter.RoundedViewHolder to its row view. It looks up the flag image,
 * country name and item layout by id and stores them in the holder. The flag is cast to
 * CircleImageView, so the rounded row layout must use that view type for the id.
 */
package com.selrovik.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrovik.remit.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CountryListAdapter$RoundedViewHolder_ViewBinding implements Unbinder {
    public CountryListAdapter$RoundedViewHolder_ViewBinding(CountryListAdapter.RoundedViewHolder roundedViewHolder, View view) {
        roundedViewHolder.countryFlag = Utils.findRequiredViewAsType(view, R.id.image_country_flag, "field 'countryFlag'", CircleImageView.class);
        roundedViewHolder.countryName = Utils.findRequiredViewAsType(view, R.id.text_country_name, "field 'countryName'", TextView.class);
        roundedViewHolder.countryItem = Utils.findRequiredViewAsType(view, R.id.country_item, "field 'countryItem'", LinearLayout.class);
    }

    @Override
    public void unbind() {
    }
}
