package com.selrovik.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.c_2;

import com.selrovik.remit.R;

/**
 * Sent messages bind only body and time, so item_message_send needs no name view.
 */
public class ComplaintMessagesAdapter$SendMessageViewHolder_ViewBinding implements Unbinder {
    public ComplaintMessagesAdapter$SendMessageViewHolder_ViewBinding(ComplaintMessagesAdapter.SendMessageViewHolder sendMessageViewHolder, View view) {
        sendMessageViewHolder.senderMessageTextView = c_2.c(view, R.id.sender_message, "field 'senderMessageTextView'", TextView.class);
        sendMessageViewHolder.sendingTimeTextView = c_2.c(view, R.id.sending_time, "field 'sendingTimeTextView'", TextView.class);
    }
}
