/*
 * Binds MyTransfersFragment's refresh layout, list, progress bar and message views by id, and
 * hooks the filter icon and help text to their click methods. Every lookup is required and throws
 * if the view is missing or has another type. `unbind` does nothing.
 */
package com.selrovik.ui.fragments;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrovik.remit.R;

public class MyTransfersFragment_ViewBinding implements Unbinder {
    public MyTransfersFragment_ViewBinding(final MyTransfersFragment target, View source) {
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
        // The filter icon has no field, so the view is only looked up to attach the listener, and
        // the description names just the method.
        View view = Utils.findRequiredView(source, R.id.image_filter_icon, "method 'onFilterImageClick'");
        // The debounced listener lets a quick double tap call onFilterImageClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFilterImageClick();
            }
        });
        // Same pattern for the help text: no field, only a listener that calls onHelpClick.
        view = Utils.findRequiredView(source, R.id.text_help, "method 'onHelpClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onHelpClick();
            }
        });
    }

    /**
     * Empty; the fields and listeners stay in place after unbinding.
     */
    @Override
    public void unbind() {
    }
}
