/*
 * Shows the About Us screen: after the layout is set, init binds the views, sets the inherited
 * title and fills in the version text.
 */
package com.selrovik.ui.activities;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selrovik.remit.R;

public class AboutUsActivity extends CenterTitleActionBarActivity {

    @BindView(R.id.text_version_name)
    TextView versionNameTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        init();
    }

    private void init() {
        // Binding must follow setContentView in onCreate so the layout's views exist to be found.
        ButterKnife.bind(this);
        titleView.setText(R.string.about_us);
        // Both format arguments are fixed literals, so this text changes only when these values
        // are edited here.
        versionNameTextView.setText(getString(R.string.app_version, "2.2.1", 25));
    }
}
