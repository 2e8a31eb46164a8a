/*
 * Binds a SupportListAdapter.SupportCountryNameViewHolder by finding the section-name TextView in
 * the row and storing it in the holder; unbind does nothing.
 */
package com.selrovik.adapters.selrovik_adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrovik.remit.R;

public class SupportListAdapter$SupportCountryNameViewHolder_ViewBinding implements Unbinder {
    public SupportListAdapter$SupportCountryNameViewHolder_ViewBinding(SupportListAdapter.SupportCountryNameViewHolder target, View source) {
        target.sectionNameTextView = Utils.findRequiredViewAsType(source, R.id.text_section_name, "field 'sectionNameTextView'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
