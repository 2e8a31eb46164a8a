/*
 * Binds SendMoneyFragment's label, list, progress bars, message and tag-line section by id. It
 * wires the new-recipient button and the help text to onSendToNewRecipientBtnClick and onHelpClick
 * through debounced click listeners. Every lookup is required and throws if the view is missing or
 * has another type. `unbind` leaves the bindings in place.
 */
package com.selrovik.ui.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrovik.remit.R;

public class SendMoneyFragment_ViewBinding implements Unbinder {
    public SendMoneyFragment_ViewBinding(final SendMoneyFragment target, View source) {
        target.recentlyTransferTextView = Utils.findRequiredViewAsType(source, R.id.text_recently_transfer, "field 'recentlyTransferTextView'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
        target.tagLineSection = Utils.findRequiredViewAsType(source, R.id.section_tag_line, "field 'tagLineSection'", LinearLayout.class);
        // The button is found once so the same instance becomes the field and receives the
        // listener; the description names both for the error message.
        View view = Utils.findRequiredView(source, R.id.btn_send_to_new_recipient, "field 'sendToNewRecipientButton' and method 'onSendToNewRecipientBtnClick'");
        target.sendToNewRecipientButton = Utils.castView(view, R.id.btn_send_to_new_recipient, "field 'sendToNewRecipientButton'", Button.class);
        // The debounced listener stops a quick double tap from starting the new-recipient flow
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSendToNewRecipientBtnClick();
            }
        });
        // The small progress bar next to the button is bound as a plain field; the fragment itself
        // does not change it.
        target.sendToNewRecipientProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar_send_to_new_recipient, "field 'sendToNewRecipientProgressBar'", ProgressBar.class);
        // The help text has no field, so the view is only used to attach the listener.
        view = Utils.findRequiredView(source, R.id.text_help, "method 'onHelpClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onHelpClick();
            }
        });
    }

    /**
     * Empty, so the fragment keeps its views and the listeners stay attached.
     */
    @Override
    public void unbind() {
    }
}
