/*
 * Drop-in LinearLayoutManager taking the same context, orientation and reverseLayout arguments;
 * only onLayoutChildren differs.
 */
package com.selrovik.utils;

import android.content.Context;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A LinearLayoutManager for lists whose data is replaced while a layout is pending: the layout
 * pass that finds the adapter out of step is dropped instead of crashing, and the next one draws
 * the new data.
 */
public class WrapLinearLayoutManager extends LinearLayoutManager {

    public WrapLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Log.e(WrapLinearLayoutManager.class.getSimpleName(), "Layout skipped: " + e.getMessage());
        }
    }
}
