/*
 * A pin view whose item spacing is recomputed on every measure so the items fill the measured
 * width.
 */
package com.selrovik.ui.custom_views.selrovik_custom_views;

import android.content.Context;
import android.util.AttributeSet;

import widget.pin.view.BasePinView;

public class CustomPinView extends BasePinView {
    public CustomPinView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measuring first supplies the width that the spacing is derived from.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Spread the items evenly over the measured width
        int spaceWidth = (getMeasuredWidth() - (getItemWidth() * getItemCount())) / (getItemCount() - 1);
        // Example: a width of 600 with four items of 120 leaves 120 spread over three gaps, giving
        // a spacing of 40.
        setItemSpacing(spaceWidth);
    }
}
