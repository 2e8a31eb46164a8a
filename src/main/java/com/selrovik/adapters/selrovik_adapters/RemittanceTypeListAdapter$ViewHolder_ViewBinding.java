/*
 * Binds a RemittanceTypeListAdapter.ViewHolder to its row layout. The constructor looks up four
 * views in the inflated row by resource id and stores each one in the matching holder field,
 * checked against the expected widget class. unbind does nothing, so the holder keeps its view
 * references after unbinding.
 */
package com.selrovik.adapters.selrovik_adapters;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrovik.remit.R;

public class RemittanceTypeListAdapter$ViewHolder_ViewBinding implements Unbinder {
    public RemittanceTypeListAdapter$ViewHolder_ViewBinding(RemittanceTypeListAdapter.ViewHolder target, View source) {
        // findRequiredViewAsType fails with an error that names the quoted field if the id is not
        // in source or the view is of another class.
        target.parentLayout = Utils.findRequiredViewAsType(source, R.id.remittance_sub_type_item, "field 'parentLayout'", RelativeLayout.class);
        target.remittanceSubTypeIconImageView = Utils.findRequiredViewAsType(source, R.id.image_remittance_sub_type_icon, "field 'remittanceSubTypeIconImageView'", ImageView.class);
        target.remittanceSubTypeLabelTextView = Utils.findRequiredViewAsType(source, R.id.text_remittance_sub_type_label, "field 'remittanceSubTypeLabelTextView'", TextView.class);
        target.remittanceSubTypeCheckBox = Utils.findRequiredViewAsType(source, R.id.checkbox_remittance_sub_type, "field 'remittanceSubTypeCheckBox'", CheckBox.class);
    }

    @Override
    public void unbind() {
    }
}
