/*
 * Drop-in GridLayoutManager taking the same context, spanCount, orientation and reverseLayout
 * arguments; only onLayoutChildren differs.
 */
package com.selrovik.utils;

import android.content.Context;
import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A GridLayoutManager for grids whose data is replaced while a layout is pending: the layout pass
 * that finds the adapter out of step is dropped instead of crashing, and the next one draws the
 * new data.
 */
public class WrapGridLayoutManager extends GridLayoutManager {

    public WrapGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Log.e(WrapGridLayoutManager.class.getSimpleName(), "Layout skipped: " + e.getMessage());
        }
    }
}
