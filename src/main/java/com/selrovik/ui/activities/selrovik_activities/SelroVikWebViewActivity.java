/*
 * Shows the web page named by the "url" extra under an optional "title" extra, with a back icon
 * that behaves like the system back. A WebViewClient from the app's utils receives this activity
 * as its WebViewClientEvents listener. Its showProgress and hideProgress callbacks swap the
 * WebView for a loading overlay and back.
 */
package com.selrovik.ui.activities.selrovik_activities;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selrovik.remit.R;
import com.selrovik.ui.activities.base.BaseActivity;
import com.selrovik.utils.WebViewClient;

import app.core.util.LoadingUtils;

public class SelroVikWebViewActivity extends BaseActivity implements WebViewClient.WebViewClientEvents {

    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.text_title)
    TextView titleTextView;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @SuppressLint("SetJavaScriptEnabled")
    private void init() {
        ButterKnife.bind(this);
        // Without a "title" extra, the title set in the layout stays.
        if (getIntent().getStringExtra("title") != null) {
            titleTextView.setText(getIntent().getStringExtra("title"));
        }
        webView.setWebChromeClient(new WebChromeClient());
        webView.getSettings().setJavaScriptEnabled(true);
        // DOM storage is off by default in a WebView; enabling it lets pages use localStorage and
        // sessionStorage.
        webView.getSettings().setDomStorageEnabled(true);
        WebViewClient webViewClient = new WebViewClient(this);
        webView.setWebViewClient(webViewClient);
        // Without a "url" extra nothing is loaded and the WebView stays blank.
        if (getIntent().getStringExtra("url") != null)
            webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void hideProgress() {
        webView.setVisibility(View.VISIBLE);
        LoadingUtils.hideLoading();
    }

    /**
     * Hiding the WebView keeps a half-loaded page out of view. hideProgress shows it again and
     * removes the overlay.
     */
    @Override
    public void showProgress() {
        webView.setVisibility(View.GONE);
        LoadingUtils.showLoading(this);
    }

    public void onPageError(String error) {

    }

    /** Links open inside the page. */
    @Override
    public void pageRedirected(Uri uri) {
    }

    /**
     * Uses the same path as the system back, so both leave the screen the same way.
     */
    @OnClick(R.id.image_back_icon)
    void onBackImageClick() {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selrovik_web_view);
        init();
    }

}
