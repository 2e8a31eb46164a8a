/*
 * Binds a CountryListAdapter.ViewHolder to its row view by looking up the flag as a plain
 * ImageView, plus the country name TextView and the item LinearLayout, and storing them in the
 * holder.
 */
package com.selrovik.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrovik.remit.R;

public class CountryListAdapter$ViewHolder_ViewBinding implements Unbinder {
    public CountryListAdapter$ViewHolder_ViewBinding(CountryListAdapter.ViewHolder viewHolder, View view) {
        viewHolder.countryFlag = Utils.findRequiredViewAsType(view, R.id.image_country_flag, "field 'countryFlag'", ImageView.class);
        viewHolder.countryName = Utils.findRequiredViewAsType(view, R.id.text_country_name, "field 'countryName'", TextView.class);
        viewHolder.countryItem = Utils.findRequiredViewAsType(view, R.id.country_item, "field 'countryItem'", LinearLayout.class);
    }

    @Override
    public void unbind() {
    }
}
