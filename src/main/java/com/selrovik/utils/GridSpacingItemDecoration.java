/*
 * Gives each RecyclerView grid item offsets so that a grid of spanCount columns gets equal gaps of
 * spacing pixels between columns and between rows. includeEdge decides whether the outer border
 * gets the same gap.
 */
package com.selrovik.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration  extends RecyclerView.ItemDecoration {

    private final int spanCount;
    private final int spacing;
    private final boolean includeEdge;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); // item position
        int column = position % spanCount; // item column

        if (includeEdge) {
            // A column's left offset plus the previous column's right offset always add up to
            // spacing. For example, spanCount 3 and spacing 30 give left/right offsets of 30/10,
            // 20/10 and 10/30 in columns 0, 1 and 2; integer division can lose a pixel when
            // spacing is not a multiple of spanCount.
            outRect.left = spacing - column * spacing / spanCount;
            // (column + 1) * (1 / spanCount) * spacing
            outRect.right = (column + 1) * spacing / spanCount;

            if (position < spanCount) { // top edge
                outRect.top = spacing;
            }
            outRect.bottom = spacing; // item bottom
        } else {
            // With the same numbers, left/right here are 0/20, 10/10 and 20/0, and only rows after
            // the first get a top gap.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            if (position >= spanCount) {
                outRect.top = spacing;
            }
        }
    }
}
