/*
 * Links the webView and progressBar fields of BankIdWebViewActivity to the views with those ids
 * under source. Each lookup throws, naming the field, if its view is absent or has another type.
 */
package com.selrovik.ui.activities;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrovik.remit.R;

public class BankIdWebViewActivity_ViewBinding implements Unbinder {

    public BankIdWebViewActivity_ViewBinding(BankIdWebViewActivity target, View source) {
        target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
    }
}
