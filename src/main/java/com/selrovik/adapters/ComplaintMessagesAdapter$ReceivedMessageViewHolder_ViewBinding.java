/*
 * Binds a ComplaintMessagesAdapter.ReceivedMessageViewHolder to its row view by looking up the
 * sender name, message text and sending time views by id. It casts each one to TextView and stores
 * it in the holder. unbind leaves the fields set.
 */
package com.selrovik.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrovik.remit.R;

public class ComplaintMessagesAdapter$ReceivedMessageViewHolder_ViewBinding implements Unbinder {
    public ComplaintMessagesAdapter$ReceivedMessageViewHolder_ViewBinding(ComplaintMessagesAdapter.ReceivedMessageViewHolder receivedMessageViewHolder, View view) {
        receivedMessageViewHolder.receiverNameTextView = Utils.findRequiredViewAsType(view, R.id.receiver_name, "field 'receiverNameTextView'", TextView.class);
        receivedMessageViewHolder.receiverMessageTextView = Utils.findRequiredViewAsType(view, R.id.receiver_message, "field 'receiverMessageTextView'", TextView.class);
        receivedMessageViewHolder.sendingTimeTextView = Utils.findRequiredViewAsType(view, R.id.sending_time, "field 'sendingTimeTextView'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
