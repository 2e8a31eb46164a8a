/*
 * Base screen that lets content draw behind a status bar with dark icons and keeps its whole
 * window out of autofill.
 */
package com.selrovik.ui.activities;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.selrovik.ui.activities.base.BaseActivity;

@SuppressLint("Registered")
public class TransparentTitleBarActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //draw the layout behind the status bar and use dark status bar icons
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        // View-level autofill control exists only from API 26, and NO_EXCLUDE_DESCENDANTS also
        // removes every child view from autofill.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getWindow().getDecorView().setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
        }
    }

}
