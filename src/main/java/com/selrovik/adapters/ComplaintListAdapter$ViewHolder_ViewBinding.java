/*
 * Binds a ComplaintListAdapter.ViewHolder to its row view. It looks up the root layout and the
 * four text views (id, title, description, creation date) by id, casts each to its expected type
 * and stores it in the holder's fields. unbind leaves the fields set.
 */
package com.selrovik.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrovik.remit.R;

public class ComplaintListAdapter$ViewHolder_ViewBinding implements Unbinder {
    public ComplaintListAdapter$ViewHolder_ViewBinding(ComplaintListAdapter.ViewHolder viewHolder, View view) {
        // rootView is the whole-row layout that ComplaintListAdapter attaches its click listener
        // to.
        viewHolder.rootView = Utils.findRequiredViewAsType(view, R.id.root_view, "field 'rootView'", LinearLayout.class);
        viewHolder.complaintIdTextView = Utils.findRequiredViewAsType(view, R.id.text_complaint_id, "field 'complaintIdTextView'", TextView.class);
        viewHolder.complaintTitleTextView = Utils.findRequiredViewAsType(view, R.id.text_complaint_title, "field 'complaintTitleTextView'", TextView.class);
        viewHolder.complaintDescriptionTextView = Utils.findRequiredViewAsType(view, R.id.text_complaint_description, "field 'complaintDescriptionTextView'", TextView.class);
        viewHolder.createdDateTextView = Utils.findRequiredViewAsType(view, R.id.text_created_date, "field 'createdDateTextView'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
