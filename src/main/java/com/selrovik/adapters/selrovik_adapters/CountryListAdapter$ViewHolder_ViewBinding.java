/*
 * Fills the four view fields of a CountryListAdapter row holder from its row layout by id. No
 * reference to the holder is kept, so unbind has nothing to clear.
 */
package com.selrovik.adapters.selrovik_adapters;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrovik.remit.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CountryListAdapter$ViewHolder_ViewBinding implements Unbinder {
    public CountryListAdapter$ViewHolder_ViewBinding(CountryListAdapter.ViewHolder target, View source) {
        // The lookup throws if the view is missing or of another type, and names the field in the
        // message.
        target.countryFlagImageView = Utils.findRequiredViewAsType(source, R.id.image_country_flag, "field 'countryFlagImageView'", CircleImageView.class);
        target.countryNameTextView = Utils.findRequiredViewAsType(source, R.id.text_country_name, "field 'countryNameTextView'", TextView.class);
        target.countryCheckBox = Utils.findRequiredViewAsType(source, R.id.checkbox_country, "field 'countryCheckBox'", CheckBox.class);
        target.countryItem = Utils.findRequiredViewAsType(source, R.id.country_item, "field 'countryItem'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
    }
}
