/*
 * Base activity that replaces the action bar with a custom layout holding a centred title and
 * back, share and filter icons. It exposes the title, back and share views to subclasses.
 */
package com.selrovik.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.selrovik.remit.R;

import com.selrovik.ui.activities.base.BaseActivity;

public class CenterTitleActionBarActivity extends BaseActivity {
    private ActionBar actionBar;
    protected TextView titleView;
    protected ImageView backButton, shareButton;

    private void onBackButtonClick(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Subclasses must call super.onCreate before they touch titleView, because the field stays
        // null until this method sets it.
        super.onCreate(savedInstanceState);
        actionBar = getSupportActionBar();
        // Shows only the custom view, which hides the default title and home icon.
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setCustomView(R.layout.center_title_action_bar_layout);
        titleView = actionBar.getCustomView().findViewById(R.id.action_bar_title);
        backButton = actionBar.getCustomView().findViewById(R.id.action_bar_btn_back);
        shareButton = actionBar.getCustomView().findViewById(R.id.action_bar_btn_share);
        ImageView filterButton = actionBar.getCustomView().findViewById(R.id.action_bar_btn_filter);
        // Back simply finishes this activity.
        backButton.setOnClickListener(view -> onBackButtonClick(view));
    }
}
