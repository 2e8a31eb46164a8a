/*
 * Connects the MyNotificationsActivity layout to the activity. The constructor assigns the list,
 * the progress bar and the message view from their ids and attaches a debounced back listener. A
 * missing id or the wrong widget type stops construction with a message naming the field.
 */
package com.selrovik.ui.activities.selrovik_activities;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrovik.remit.R;

public class MyNotificationsActivity_ViewBinding implements Unbinder {
    public MyNotificationsActivity_ViewBinding(final MyNotificationsActivity target, View source) {
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        // The message view's id is R.id.message, unlike the text_message id used by other screens.
        target.messageTextView = Utils.findRequiredViewAsType(source, R.id.message, "field 'messageTextView'", TextView.class);
        // The back image is looked up only to attach the listener that calls onBackImageClick.
        View view = Utils.findRequiredView(source, R.id.image_back_icon, "method 'onBackImageClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackImageClick();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
