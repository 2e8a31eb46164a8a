package com.selrovik.adapters.selrovik_adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrovik.remit.R;

/**
 * Fills the ViewHolder fields from the item_customer_notification row. findRequiredViewAsType
 * throws if any of the five ids is missing or is not a TextView. The quoted field name appears in
 * that error.
 */
public class CustomerNotificationListAdapter$ViewHolder_ViewBinding implements Unbinder {
    public CustomerNotificationListAdapter$ViewHolder_ViewBinding(CustomerNotificationListAdapter.ViewHolder target, View source) {
        target.subjectTextView = Utils.findRequiredViewAsType(source, R.id.text_subject, "field 'subjectTextView'", TextView.class);
        target.messageTextView = Utils.findRequiredViewAsType(source, R.id.text_message, "field 'messageTextView'", TextView.class);
        target.createdDateTextView = Utils.findRequiredViewAsType(source, R.id.text_created_date, "field 'createdDateTextView'", TextView.class);
        target.readLabelTextView = Utils.findRequiredViewAsType(source, R.id.label_read, "field 'readLabelTextView'", TextView.class);
        target.readDateTextView = Utils.findRequiredViewAsType(source, R.id.text_read_date, "field 'readDateTextView'", TextView.class);
    }
}
