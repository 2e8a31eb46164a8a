/*
 * Assigns UserDetailsActivity's toolbar, tab layout and view pager from the inflated content. It
 * throws an exception naming the field if any id is absent or holds a view of another type.
 */
package com.selrovik.ui.activities;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.selrovik.remit.R;

public class UserDetailsActivity_ViewBinding implements Unbinder {
    public UserDetailsActivity_ViewBinding(UserDetailsActivity target, View source) {
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
    }
}
