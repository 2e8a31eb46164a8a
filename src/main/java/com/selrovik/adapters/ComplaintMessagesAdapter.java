/*
 * RecyclerView adapter for a complaint's message thread that uses two row layouts. getItemViewType
 * compares each message author's id with currentUserId and returns 1 or 2. onCreateViewHolder
 * inflates the send or receive layout for that type. onBindViewHolder casts the holder back by the
 * same type and calls its bind. Both holder kinds are inner classes, so they format times with the
 * adapter's single SimpleDateFormat, built from a string resource pattern and the default locale.
 * The message list is the caller's own object; clearMessages empties it in place and refreshes the
 * view.
 */
package com.selrovik.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selrovik.api.models.ComplaintMessage;
import com.selrovik.remit.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class ComplaintMessagesAdapter extends RecyclerView.Adapter {

    private ArrayList<ComplaintMessage> messages;
    private Context context;
    private SimpleDateFormat dateFormat;
    /**
     * A message whose author id equals this value gets the send layout; every other message gets
     * the receive layout.
     */
    private int currentUserId;

    public ComplaintMessagesAdapter (ArrayList<ComplaintMessage> messages, Context context, int currentUserId) {
        this.messages = messages;
        this.context = context;
        this.currentUserId = currentUserId;
        dateFormat = new SimpleDateFormat(context.getString(R.string.transaction_create_date_pattern), Locale.getDefault());
    }

    /**
     * Clears the caller's list too, since the adapter holds the same object; notifyDataSetChanged
     * is needed so the view drops the removed rows.
     */
    public void clearMessages () {
        messages.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount () {
        return messages.size();
    }

    // 1: message sent by the current user, 2: message received from someone else
    @Override
    public int getItemViewType (int position) {
        ComplaintMessage message = messages.get(position);
        // Example: with currentUserId 7, a message from user 7 yields 1 and one from user 3 yields
        // 2.
        if (message.getUser().getId() == currentUserId) {
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    public void onBindViewHolder (RecyclerView.ViewHolder holder, int position) {
        ComplaintMessage message = messages.get(position);

        // The holder's own view type is the one it was created with, so the cast below always
        // matches the class onCreateViewHolder built for that type.
        switch (holder.getItemViewType()) {
            case 1:
                SendMessageViewHolder sendMessageViewHolder = (SendMessageViewHolder) holder;
                sendMessageViewHolder.bind(message);
                break;
            case 2:
                ReceivedMessageViewHolder receivedMessageViewHolder = (ReceivedMessageViewHolder) holder;
                receivedMessageViewHolder.bind(message);
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder (ViewGroup parent, int viewType) {
        // getItemViewType only yields 1 or 2, so each call lands in one of these two cases.
        switch (viewType) {
            case 1:
                View sendMessageActivityView = LayoutInflater.from(context).inflate(R.layout.item_message_send, parent, false);
                return new SendMessageViewHolder(sendMessageActivityView);
            case 2:
                View receivedMessageActivityView = LayoutInflater.from(context).inflate(R.layout.item_message_receive, parent, false);
                return new ReceivedMessageViewHolder(receivedMessageActivityView);
        }
        return null;
    }

    /**
     * Inner rather than static so that bind can use the adapter's dateFormat.
     */
    class SendMessageViewHolder extends RecyclerView.ViewHolder {

        @BindView (R.id.sender_message)
        TextView senderMessageTextView;
        @BindView (R.id.sending_time)
        TextView sendingTimeTextView;

        public SendMessageViewHolder (View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Sent messages show only the body and time; the author's name is left out because it is
         * the current user.
         */
        void bind (ComplaintMessage message) {
            senderMessageTextView.setText(message.getBody());
            sendingTimeTextView.setText(dateFormat.format(message.getCreatedAt()));
        }
    }

    class ReceivedMessageViewHolder extends RecyclerView.ViewHolder {

        @BindView (R.id.receiver_name)
        TextView receiverNameTextView;
        @BindView (R.id.receiver_message)
        TextView receiverMessageTextView;
        @BindView (R.id.sending_time)
        TextView sendingTimeTextView;

        public ReceivedMessageViewHolder (View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Received messages also show the author's name, taken from the message's user.
         */
        void bind (ComplaintMessage message) {
            receiverNameTextView.setText(message.getUser().getName());
            receiverMessageTextView.setText(message.getBody());
            sendingTimeTextView.setText(dateFormat.format(message.getCreatedAt()));
        }
    }

}
