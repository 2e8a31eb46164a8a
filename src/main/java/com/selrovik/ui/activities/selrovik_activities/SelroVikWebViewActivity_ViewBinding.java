/*
 * Binds SelroVikWebViewActivity's title, WebView and progress bar and wires its back icon when
 * ButterKnife.bind runs in the activity's init. A lookup fails with an error quoting its
 * description string if the layout lacks the id or the view has another type.
 */
package com.selrovik.ui.activities.selrovik_activities;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrovik.remit.R;

public class SelroVikWebViewActivity_ViewBinding implements Unbinder {

    public SelroVikWebViewActivity_ViewBinding(SelroVikWebViewActivity paramSelroVikWebViewActivity, View paramView) {
        paramSelroVikWebViewActivity.titleTextView = Utils.findRequiredViewAsType(paramView, R.id.text_title, "field 'titleTextView'", TextView.class);
        paramSelroVikWebViewActivity.webView = Utils.findRequiredViewAsType(paramView, R.id.webview, "field 'webView'", WebView.class);
        paramSelroVikWebViewActivity.progressBar = Utils.findRequiredViewAsType(paramView, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        // The back icon has no field, only a click handler. The debouncing listener drops a second
        // tap that arrives before the first is handled.
        Utils.findRequiredView(paramView, R.id.image_back_icon, "method 'onBackImageClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View paramAnonymousView) {
                paramSelroVikWebViewActivity.onBackImageClick();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
