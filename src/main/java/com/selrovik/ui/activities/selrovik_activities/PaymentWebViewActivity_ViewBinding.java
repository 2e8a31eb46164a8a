/*
 * Binds PaymentWebViewActivity's WebView and progress bar by id when ButterKnife.bind runs in its
 * init. A missing or mistyped view fails with an error quoting the field's description.
 */
package com.selrovik.ui.activities.selrovik_activities;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrovik.remit.R;

public class PaymentWebViewActivity_ViewBinding implements Unbinder {
    public PaymentWebViewActivity_ViewBinding(PaymentWebViewActivity target, View source) {
        target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
    }
}
