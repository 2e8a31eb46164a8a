/*
 * Binds AppSupportWebViewActivity's title, WebView and progress bar fields by id and sends
 * back-icon taps to onBackImageClick. Each lookup is required, so a layout without one of these
 * ids fails when the binding is constructed.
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

public class AppSupportWebViewActivity_ViewBinding implements Unbinder {
  public AppSupportWebViewActivity_ViewBinding(final AppSupportWebViewActivity target,
      View source) {
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'titleTextView'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.image_back_icon, "method 'onBackImageClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackImageClick();
      }
    });
  }

  /**
   * No field or listener is released here; the WebView reference stays on the target.
   */
  @Override
  public void unbind() {
  }
}
