/*
 * Connects the MyLimitsActivity layout to the activity. The constructor assigns the five value
 * TextViews, the section container, the progress bar and the message view, and attaches a
 * debounced back listener. Every lookup is required and type-checked, so a missing id or the wrong
 * widget type stops construction with a message naming the field.
 */
package com.selrovik.ui.activities.selrovik_activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrovik.remit.R;

public class MyLimitsActivity_ViewBinding implements Unbinder {
    public MyLimitsActivity_ViewBinding(final MyLimitsActivity target, View source) {
        // The assignment order does not matter, because each lookup is independent and reads only
        // from source.
        target.lastTransferDateTextView = Utils.findRequiredViewAsType(source, R.id.text_last_transfer_date, "field 'lastTransferDateTextView'", TextView.class);
        target.availableTransfersForTodayTextView = Utils.findRequiredViewAsType(source, R.id.text_available_transfers_for_today, "field 'availableTransfersForTodayTextView'", TextView.class);
        target.availableTransfersForThisMonthTextView = Utils.findRequiredViewAsType(source, R.id.text_available_transfers_for_this_month, "field 'availableTransfersForThisMonthTextView'", TextView.class);
        target.totalAmountSendLast30DaysTextView = Utils.findRequiredViewAsType(source, R.id.text_total_amount_send_last_30_days, "field 'totalAmountSendLast30DaysTextView'", TextView.class);
        target.totalAmountSendLast90DaysTextView = Utils.findRequiredViewAsType(source, R.id.text_total_amount_send_last_90_days, "field 'totalAmountSendLast90DaysTextView'", TextView.class);
        // This container must be a LinearLayout; the activity toggles its visibility on loading
        // and on error.
        target.sectionMyLimits = Utils.findRequiredViewAsType(source, R.id.section_my_limits, "field 'sectionMyLimits'", LinearLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        // This view carries both resource-id and string error messages for the activity.
        target.messageTextView = Utils.findRequiredViewAsType(source, R.id.text_message, "field 'messageTextView'", TextView.class);
        // The back image has no field; it is looked up only to attach the listener that calls
        // onBackImageClick.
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
