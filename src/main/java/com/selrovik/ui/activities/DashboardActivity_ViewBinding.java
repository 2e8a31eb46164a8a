/*
 * Links the fragment container and bottom navigation view of a DashboardActivity by id. It keeps
 * the target so that unbind can later drop both references.
 */
package com.selrovik.ui.activities;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.selrovik.remit.R;

public class DashboardActivity_ViewBinding implements Unbinder {
    private DashboardActivity target;

    public DashboardActivity_ViewBinding(DashboardActivity target, View source) {
        this.target = target;
        target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.frame_container, "field 'fragmentContainer'", FrameLayout.class);
        target.bottomNavigationView = Utils.findRequiredViewAsType(source, R.id.bottom_nav_view, "field 'bottomNavigationView'", BottomNavigationView.class);
    }

    @Override
    public void unbind() {
        DashboardActivity target = this.target;
        // The stored target is cleared before the two view fields are nulled on the activity.
        this.target = null;
        target.fragmentContainer = null;
        target.bottomNavigationView = null;
    }
}
