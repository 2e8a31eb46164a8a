/*
 * Binds a SavedCardListAdapter.ViewHolder to its row layout. The constructor finds the row layout,
 * logo, name text and checkbox by id, checks their widget classes, and stores them in the holder's
 * fields. unbind is empty, so no reference is released.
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

public class SavedCardListAdapter$ViewHolder_ViewBinding implements Unbinder {
    public SavedCardListAdapter$ViewHolder_ViewBinding(SavedCardListAdapter.ViewHolder target, View source) {
        // A missing id or wrong widget class fails at once, with an error naming the quoted field.
        target.parentLayout = Utils.findRequiredViewAsType(source, R.id.payment_method_item, "field 'parentLayout'", RelativeLayout.class);
        target.paymentMethodLogoImageView = Utils.findRequiredViewAsType(source, R.id.image_payment_method_logo, "field 'paymentMethodLogoImageView'", ImageView.class);
        target.paymentMethodNameTextView = Utils.findRequiredViewAsType(source, R.id.text_payment_method_name, "field 'paymentMethodNameTextView'", TextView.class);
        target.paymentMethodCheckBox = Utils.findRequiredViewAsType(source, R.id.checkbox_payment_method, "field 'paymentMethodCheckBox'", CheckBox.class);
    }

    @Override
    public void unbind() {
    }
}
