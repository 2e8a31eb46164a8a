/*
 * Hosts a web page for bank identity verification, loading the URL from the "url" intent extra
 * with JavaScript enabled. A BankIdWebViewClient built with this activity as its view drives the
 * screen through the view callbacks: it switches between the spinner and the page, and it ends the
 * screen with or without RESULT_OK.
 */
package com.selrovik.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selrovik.remit.R;

import app.core.utils.BankIdWebViewClient;

public class BankIdWebViewActivity extends CenterTitleActionBarActivity implements BankIdWebViewClient.BankIdVerificationView {
    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    private void init() {
        ButterKnife.bind(this);
        titleView.setText(R.string.bank_id_verification);
        webView.getSettings().setJavaScriptEnabled(true);
        BankIdWebViewClient webViewClient = new BankIdWebViewClient(this);
        // The bridge is a non-static inner instance, so it holds a reference to this same client.
        // It is registered before loadUrl so that the first page can already use HTMLOUT.
        webView.addJavascriptInterface(webViewClient.new JavaScriptBridge(), "HTMLOUT");
        webView.setWebViewClient(webViewClient);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void showWebView() {
        progressBar.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showProgressBar() {
        webView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onVerificationSucceeded() {
        showInfoRes(R.string.bank_id_verification_succeed);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first because the base class creates titleView, and init sets
        // its text.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_id_web_view);
        init();
    }

    @Override
    public void onVerificationFailed() {
        showInfoRes(R.string.bank_id_verification_failed);
        // There is no setResult here, so the caller receives the default RESULT_CANCELED.
        finish();
    }
}
