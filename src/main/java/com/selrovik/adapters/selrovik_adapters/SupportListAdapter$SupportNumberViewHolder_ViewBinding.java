/*
 * Binds a SupportListAdapter.SupportNumberViewHolder by finding the flag image, phone text and
 * call text in the row by id and storing them in the holder, each checked against its widget
 * class. unbind is empty.
 */
package com.selrovik.adapters.selrovik_adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrovik.remit.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SupportListAdapter$SupportNumberViewHolder_ViewBinding implements Unbinder {
    public SupportListAdapter$SupportNumberViewHolder_ViewBinding(SupportListAdapter.SupportNumberViewHolder target, View source) {
        target.flagImageView = Utils.findRequiredViewAsType(source, R.id.image_flag, "field 'flagImageView'", CircleImageView.class);
        target.phoneTextView = Utils.findRequiredViewAsType(source, R.id.text_phone, "field 'phoneTextView'", TextView.class);
        target.callTextView = Utils.findRequiredViewAsType(source, R.id.text_call, "field 'callTextView'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
