/*
 * Binds the version text view into the activity's field; the lookup fails at once if the layout
 * lacks that id or the view there is not a TextView.
 */
package com.selrovik.ui.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrovik.remit.R;

public class AboutUsActivity_ViewBinding implements Unbinder {

    public AboutUsActivity_ViewBinding(AboutUsActivity aboutUsActivity, View view) {
        aboutUsActivity.versionNameTextView = Utils.findRequiredViewAsType(view, R.id.text_version_name, "field 'versionNameTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        // Bindings are not released.
    }
}
