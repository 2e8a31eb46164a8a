/*
 * Connects a CustomerNotificationListAdapter row holder to the five text views in its layout and
 * later lets them go. The constructor keeps the holder and fills its fields by id. unbind takes
 * the holder, clears the stored reference first and then sets each field to null, so unbind can
 * succeed only once, after construction.
 */
package com.selrovik.adapters.selrovik_adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrovik.remit.R;

public class CustomerNotificationListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private CustomerNotificationListAdapter.ViewHolder target;

    public CustomerNotificationListAdapter$ViewHolder_ViewBinding(CustomerNotificationListAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws when the layout has no view with that id and type, and names the
        // field in the error.
        target.subjectTextView = Utils.findRequiredViewAsType(source, R.id.text_subject, "field 'subjectTextView'", TextView.class);
        target.messageTextView = Utils.findRequiredViewAsType(source, R.id.text_message, "field 'messageTextView'", TextView.class);
        target.createdDateTextView = Utils.findRequiredViewAsType(source, R.id.text_created_date, "field 'createdDateTextView'", TextView.class);
        target.readLabelTextView = Utils.findRequiredViewAsType(source, R.id.label_read, "field 'readLabelTextView'", TextView.class);
        target.readDateTextView = Utils.findRequiredViewAsType(source, R.id.text_read_date, "field 'readDateTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        CustomerNotificationListAdapter.ViewHolder target = this.target;
        // A second unbind finds the reference already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.subjectTextView = null;
        target.messageTextView = null;
        target.createdDateTextView = null;
        target.readLabelTextView = null;
        target.readDateTextView = null;
    }
}
