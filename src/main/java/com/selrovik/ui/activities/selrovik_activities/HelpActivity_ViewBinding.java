/*
 * Connects the HelpActivity layout to the activity: the constructor looks up the content section,
 * list and progress bar by id, casts them and stores them in the target's fields. It also attaches
 * debounced click listeners that call onBackImageClick and onChatWithUsButtonClick. Every lookup
 * is required, so a missing id stops construction with a message naming the field or method.
 */
package com.selrovik.ui.activities.selrovik_activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrovik.remit.R;

public class HelpActivity_ViewBinding implements Unbinder {
    public HelpActivity_ViewBinding(final HelpActivity target, View source) {
        target.contentSection = Utils.findRequiredViewAsType(source, R.id.section_content, "field 'contentSection'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        // The back image and the chat button have no fields; each is looked up only to attach its
        // listener, and the view variable is reused for both.
        View view = Utils.findRequiredView(source, R.id.image_back_icon, "method 'onBackImageClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackImageClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_chat_with_us, "method 'onChatWithUsButtonClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onChatWithUsButtonClick();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
