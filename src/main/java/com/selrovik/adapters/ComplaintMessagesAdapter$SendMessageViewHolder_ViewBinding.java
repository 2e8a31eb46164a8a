/*
 * Binds a ComplaintMessagesAdapter.SendMessageViewHolder to its row view by looking up the message
 * text and sending time views by id and storing them as TextViews. unbind does nothing.
 */
package com.selrovik.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrovik.remit.R;

public class ComplaintMessagesAdapter$SendMessageViewHolder_ViewBinding implements Unbinder {
    public ComplaintMessagesAdapter$SendMessageViewHolder_ViewBinding(ComplaintMessagesAdapter.SendMessageViewHolder sendMessageViewHolder, View view) {
        sendMessageViewHolder.senderMessageTextView = Utils.findRequiredViewAsType(view, R.id.sender_message, "field 'senderMessageTextView'", TextView.class);
        sendMessageViewHolder.sendingTimeTextView = Utils.findRequiredViewAsType(view, R.id.sending_time, "field 'sendingTimeTextView'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
