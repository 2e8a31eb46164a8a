/*
 * The screen passes itself as WebViewClientEvents. Each page load is bracketed by showProgress
 * when it starts and hideProgress when it finishes, and each navigation is reported through
 * pageRedirected.
 */
package com.selrovik.utils;

import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

/**
 * The app's WebViewClient: reports page loads to the screen showing the WebView, with a progress
 * indicator while a page loads and every URL the page is sent to.
 */
public class WebViewClient extends android.webkit.WebViewClient {

    public interface WebViewClientEvents {
        void showProgress();

        void hideProgress();

        void pageRedirected(Uri uri);
    }

    private final WebViewClientEvents events;

    public WebViewClient(WebViewClientEvents events) {
        this.events = events;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // The superclass runs first, then the screen is told; the same order holds on finish.
        events.showProgress();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        events.hideProgress();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        events.pageRedirected(request.getUrl());
        // Returning false leaves the WebView to load the URL itself; the screen is only told about
        // it and cannot cancel it from here.
        return false;
    }
}
