package com.selrovik.ui.activities;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.selrovik.remit.R;

/**
 * Binds the fragment container and bottom navigation of DashboardActivity; both ids are required
 * in its layout, or binding throws.
 */
public class DashboardActivity_ViewBinding implements Unbinder {

    public DashboardActivity_ViewBinding(DashboardActivity target, View source) {
        target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.frame_container, "field 'fragmentContainer'", FrameLayout.class);
        target.bottomNavigationView = Utils.findRequiredViewAsType(source, R.id.bottom_nav_view, "field 'bottomNavigationView'", BottomNavigationView.class);
    }
}
