/*
 * Links the complaint messages screen's views to the fields of a ComplaintMessagesActivity by id.
 * Debounced taps on the send icon go to onSendImageClick. Each lookup throws, with its description
 * string, when its view is missing or has the wrong type.
 */
package com.selrovik.ui.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrovik.remit.R;

public class ComplaintMessagesActivity_ViewBinding implements Unbinder {

    public ComplaintMessagesActivity_ViewBinding(final ComplaintMessagesActivity target, View source) {
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
        target.replyEditText = Utils.findRequiredViewAsType(source, R.id.edit_reply, "field 'replyEditText'", EditText.class);

        // The send icon is fetched once and used both as the field, after castView checks it is an
        // ImageView, and as the click source.
        View sendImageView = Utils.findRequiredView(source, R.id.image_send, "field 'sendImageView' and method 'onSendImageClick'");
        target.sendImageView = Utils.castView(sendImageView, R.id.image_send, "field 'sendImageView'", ImageView.class);
        // The anonymous listener captures the target parameter, which Java requires to be final or
        // effectively final.
        sendImageView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View doClick) {
                target.onSendImageClick();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
