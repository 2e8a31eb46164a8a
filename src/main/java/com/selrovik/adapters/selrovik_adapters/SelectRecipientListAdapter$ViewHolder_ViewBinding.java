/*
 * Binds a SelectRecipientListAdapter.ViewHolder to its row. The constructor finds the flag image,
 * name and mobile number by id, then finds the checkbox and the parent layout. Both the checkbox
 * and the parent layout get a click listener that calls the holder's onSelectRecipientItemClick,
 * so a tap on either one leads to the same selection call. unbind is empty and leaves the
 * listeners in place.
 */
package com.selrovik.adapters.selrovik_adapters;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrovik.remit.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SelectRecipientListAdapter$ViewHolder_ViewBinding implements Unbinder {
    public SelectRecipientListAdapter$ViewHolder_ViewBinding(SelectRecipientListAdapter.ViewHolder target, View source) {
        target.countryFlagImageView = Utils.findRequiredViewAsType(source, R.id.image_country_flag, "field 'countryFlagImageView'", CircleImageView.class);
        target.recipientNameTextView = Utils.findRequiredViewAsType(source, R.id.text_recipient_name, "field 'recipientNameTextView'", TextView.class);
        target.mobileNumberTextView = Utils.findRequiredViewAsType(source, R.id.text_mobile_number, "field 'mobileNumberTextView'", TextView.class);
        View view;
        // The view is found first and cast second, so the same found view also gets the click
        // listener below.
        view = Utils.findRequiredView(source, R.id.checkbox_select_recipient, "field 'selectRecipientCheckBox' and method 'onSelectRecipientItemClick'");
        target.selectRecipientCheckBox = Utils.castView(view, R.id.checkbox_select_recipient, "field 'selectRecipientCheckBox'", CheckBox.class);
        // ButterKnife's DebouncingOnClickListener shares one enabled flag across all its instances
        // and turns it back on with a post to the view. A second click that arrives before that
        // post runs, on any such view, is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSelectRecipientItemClick();
            }
        });
        // The parent layout is not stored in a field; it only gets a click listener.
        view = Utils.findRequiredView(source, R.id.select_recipient_parent_layout, "method 'onSelectRecipientItemClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSelectRecipientItemClick();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
