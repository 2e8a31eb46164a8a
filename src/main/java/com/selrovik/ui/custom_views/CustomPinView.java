/*
 * PIN entry view that spreads its boxes evenly across the measured width by recomputing the gap
 * after each measure.
 */
package com.selrovik.ui.custom_views;

import android.content.Context;
import android.util.AttributeSet;

import com.chaos.view.PinView;

public class CustomPinView extends PinView {

    public CustomPinView(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = getMeasuredWidth();

        int singleBoxWidth = this.getItemWidth();
        int count = this.getItemCount();

        // The leftover width is split between the count - 1 gaps; for example, width 600, box
        // width 100 and 4 boxes give (600 - 400) / 3 = 66, with the remainder dropped.
        int spacing = (width - (singleBoxWidth * count)) / (count - 1);
        this.setItemSpacing(spacing);
    }

    public CustomPinView(Context ctx, AttributeSet attrs, int defStyle) {
        super(ctx, attrs, defStyle);
    }

}
