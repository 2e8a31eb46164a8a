/*
 * Drives the bank ID page in a WebView and reports to a BankIdVerificationView. Any address whose
 * path ends in /bankid/result is stopped before it loads, and its status parameter decides the
 * outcome. The page can report the same outcome through JavaScriptBridge, whose call is moved to
 * the main thread. Other pages show a progress bar when they start and the web view once they
 * finish.
 */
package app.core.utils;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The bank ID page's client: a page shows once loaded; the provider sending the sender on to the
 * result (/bankid/result?status=success or another status) ends the verification, as does the
 * page reporting the outcome through the HTMLOUT bridge.
 */
public class BankIdWebViewClient extends WebViewClient {
    private final BankIdVerificationView view;

    public BankIdWebViewClient(BankIdVerificationView view) {
        this.view = view;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
        return result(request.getUrl());
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
        if (result(Uri.parse(url))) webView.stopLoading();
        else view.showProgressBar();
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        view.showWebView();
    }

    private boolean result(Uri url) {
        // A null path never counts as the result.
        if (url.getPath() == null || !url.getPath().endsWith("/bankid/result")) return false;
        outcome(url.getQueryParameter("status"));
        return true;
    }

    private void outcome(String status) {
        // Only an exact, case-sensitive "success" succeeds; "SUCCESS", any other value or a
        // missing status fails.
        if ("success".equals(status)) view.onVerificationSucceeded();
        else view.onVerificationFailed();
    }

    public class JavaScriptBridge {
        @JavascriptInterface
        public void onResult(String status) {
            new Handler(Looper.getMainLooper()).post(() -> outcome(status));
        }
    }

    public interface BankIdVerificationView {
        void showWebView();

        void showProgressBar();

        void onVerificationSucceeded();

        void onVerificationFailed();
    }
}
