/*
 * Fills the name, check box and row views of a CountryStateListAdapter holder from its layout by
 * id. No holder reference is stored, so unbind has nothing to clear.
 */
package com.selrovik.adapters.selrovik_adapters;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrovik.remit.R;

public class CountryStateListAdapter$ViewHolder_ViewBinding implements Unbinder {
    public CountryStateListAdapter$ViewHolder_ViewBinding(CountryStateListAdapter.ViewHolder target, View source) {
        // Throws if a view with that id is missing or has another type.
        target.stateNameTextView = Utils.findRequiredViewAsType(source, R.id.text_state_name, "field 'stateNameTextView'", TextView.class);
        target.stateCheckBox = Utils.findRequiredViewAsType(source, R.id.checkbox_state, "field 'stateCheckBox'", CheckBox.class);
        target.stateItem = Utils.findRequiredViewAsType(source, R.id.state_item, "field 'stateItem'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
    }
}
