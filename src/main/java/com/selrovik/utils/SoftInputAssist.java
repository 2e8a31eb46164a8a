/*
 * The activity calls onResume and onPause from its own lifecycle methods, and these add and remove
 * the layout listener. On each layout pass, fitToVisibleFrame sets the content height to the
 * bottom of the visible window frame.
 */
package com.selrovik.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * Keeps the focused field of a screen drawn under the status bar above the soft keyboard: while
 * the screen is resumed, the content view's height follows the visible part of the window.
 */
public class SoftInputAssist {
    private final View content;
    private final ViewTreeObserver.OnGlobalLayoutListener listener = this::fitToVisibleFrame;
    private ViewTreeObserver observer;
    private int usableHeight;

    public SoftInputAssist(Activity activity) {
        FrameLayout root = activity.findViewById(android.R.id.content);
        // Must be built after setContentView, so that the content frame already has the screen's
        // view as its first child.
        this.content = root.getChildAt(0);
    }

    private void fitToVisibleFrame() {
        Rect visible = new Rect();
        content.getWindowVisibleDisplayFrame(visible);
        // Only a changed bottom triggers a new layout, so the layout it requests does not set it
        // off again; usableHeight starts at 0, so the first pass always applies.
        if (visible.bottom != usableHeight) {
            usableHeight = visible.bottom;
            ViewGroup.LayoutParams params = content.getLayoutParams();
            params.height = usableHeight;
            content.requestLayout();
        }
    }

    public void onPause() {
        if (observer != null && observer.isAlive()) {
            observer.removeOnGlobalLayoutListener(listener);
        }
        observer = null;
    }

    public void onResume() {
        if (observer == null || !observer.isAlive()) {
            // A ViewTreeObserver can stop being alive, so a fresh one is taken from the content
            // view when needed.
            observer = content.getViewTreeObserver();
        }
        observer.addOnGlobalLayoutListener(listener);
    }

    public void onDestroy() {
        onPause();
    }
}
