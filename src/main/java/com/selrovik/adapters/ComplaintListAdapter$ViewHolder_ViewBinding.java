package com.selrovik.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.c_2;

import com.selrovik.remit.R;

public class ComplaintListAdapter$ViewHolder_ViewBinding implements Unbinder {
    public ComplaintListAdapter$ViewHolder_ViewBinding(ComplaintListAdapter.ViewHolder viewHolder, View view) {
        viewHolder.rootView = c_2.c(view, R.id.root_view, "field 'rootView'", LinearLayout.class);
        viewHolder.complaintIdTextView = c_2.c(view, R.id.text_complaint_id, "field 'complaintIdTextView'", TextView.class);
        viewHolder.complaintTitleTextView = c_2.c(view, R.id.text_complaint_title, "field 'complaintTitleTextView'", TextView.class);
        viewHolder.complaintDescriptionTextView = c_2.c(view, R.id.text_complaint_description, "field 'complaintDescriptionTextView'", TextView.class);
        viewHolder.createdDateTextView = c_2.c(view, R.id.text_created_date, "field 'createdDateTextView'", TextView.class);
    }
}
