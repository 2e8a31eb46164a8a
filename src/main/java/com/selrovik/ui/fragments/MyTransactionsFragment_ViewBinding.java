/*
 * Binds MyTransactionsFragment's refresh layout, list, progress bar and message views by id. It
 * also wires the archive and cancel floating buttons to onArchiveButtonClick and
 * onCancelButtonClick through debounced click listeners. Each lookup throws if its view is missing
 * or has another type. `unbind` leaves everything in place.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.selrovik.remit.R;

public class MyTransactionsFragment_ViewBinding implements Unbinder {
    public MyTransactionsFragment_ViewBinding(final MyTransactionsFragment target, View source) {
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
        // Each floating button is found once so the same instance gets both the field and the
        // click listener. The description names both so that a failed lookup reports either use.
        View view = Utils.findRequiredView(source, R.id.fab_archive, "field 'archiveFloatingActionButton' and method 'onArchiveButtonClick'");
        target.archiveFloatingActionButton = Utils.castView(view, R.id.fab_archive, "field 'archiveFloatingActionButton'", FloatingActionButton.class);
        // The debounced listener drops a repeat tap that arrives before clicks are re-enabled, so
        // one quick double tap archives once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onArchiveButtonClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.fab_cancel, "field 'cancelFloatingActionButton' and method 'onCancelButtonClick'");
        target.cancelFloatingActionButton = Utils.castView(view, R.id.fab_cancel, "field 'cancelFloatingActionButton'", FloatingActionButton.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCancelButtonClick();
            }
        });
    }

    /**
     * Empty, so the fields and listeners stay set after unbinding.
     */
    @Override
    public void unbind() {
    }
}
