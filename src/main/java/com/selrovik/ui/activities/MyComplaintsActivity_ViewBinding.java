/*
 * Fills the activity's bound view fields from the given root view. Each lookup by id fails with an
 * error naming the field if the view is missing or of the wrong type, so the layout must contain
 * all five ids. unbind does nothing, so the fields keep their views.
 */
package com.selrovik.ui.activities;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrovik.remit.R;
import com.ncorti.slidetoact.SlideToActView;

public class MyComplaintsActivity_ViewBinding implements Unbinder {

    @Override
    public void unbind() {
    }

    /**
     * activity is the object whose fields receive the views, and view is the root that is
     * searched.
     */
    public MyComplaintsActivity_ViewBinding(final MyComplaintsActivity activity, View view) {
        activity.swipeRefreshLayout = Utils.findRequiredViewAsType(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        activity.recyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        activity.progressBar = Utils.findRequiredViewAsType(view, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        activity.message = Utils.findRequiredViewAsType(view, R.id.message, "field 'message'", TextView.class);
        activity.newComplaintSlideToActView = Utils.findRequiredViewAsType(view, R.id.slide_new_complaint, "field 'newComplaintSlideToActView'", SlideToActView.class);
    }
}
