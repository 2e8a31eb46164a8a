/*
 * Wires an AvailableBankListAdapter row holder to the views in its row layout and later lets them
 * go. The constructor looks up each of the four views by id and stores it in the holder's matching
 * field. unbind sets the same four fields to null, so the holder no longer refers to the row's
 * views.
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

public class AvailableBankListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private final AvailableBankListAdapter.ViewHolder target;

    public AvailableBankListAdapter$ViewHolder_ViewBinding(AvailableBankListAdapter.ViewHolder target, View source) {
        this.target = target;
        // Each lookup throws if the row layout has no view with that id or the view is not of the
        // requested type; the quoted field name appears in that error.
        target.parentLayout = Utils.findRequiredViewAsType(source, R.id.payment_method_item, "field 'parentLayout'", RelativeLayout.class);
        target.paymentMethodLogoImageView = Utils.findRequiredViewAsType(source, R.id.image_payment_method_logo, "field 'paymentMethodLogoImageView'", ImageView.class);
        target.paymentMethodNameTextView = Utils.findRequiredViewAsType(source, R.id.text_payment_method_name, "field 'paymentMethodNameTextView'", TextView.class);
        target.paymentMethodCheckBox = Utils.findRequiredViewAsType(source, R.id.checkbox_payment_method, "field 'paymentMethodCheckBox'", CheckBox.class);
    }

    @Override
    public void unbind() {
        target.parentLayout = null;
        target.paymentMethodLogoImageView = null;
        target.paymentMethodNameTextView = null;
        target.paymentMethodCheckBox = null;
    }
}
