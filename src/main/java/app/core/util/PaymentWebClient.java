/*
 * Watches the payment page in a WebView and reports its outcome to the screen that created it. Any
 * address with a token query parameter counts as the processor handing back, whether it arrives as
 * a navigation or as a page start, and the screen gets onPaymentUnderProcess. Each finished page
 * is shown, and its whole markup is sent back through HTMLOUT. There, text containing "declined"
 * in any letter case becomes onPaymentFailed on the main thread.
 */
package app.core.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.ArrayList;

import app.core.mvp.contracts.WebViewContract;

/**
 * The payment page's client: the page shows once loaded; the processor handing the sender back
 * with a payment token means the payment is under way, and a page that reads as declined (read
 * through the HTMLOUT bridge) means it failed.
 */
public class PaymentWebClient extends WebViewClient {
    private final Context context;
    private final PaymentStatusListener listener;

    /** The context is the screen, which listens to the payment. */
    public PaymentWebClient(Context context) {
        this.context = context;
        // The context must implement PaymentStatusListener, and onPageFinished also casts it to
        // WebViewContract; a screen lacking either fails with ClassCastException.
        listener = (PaymentStatusListener) context;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return handedBack(request.getUrl());
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Halts a token address that never passed through shouldOverrideUrlLoading, such as one
        // given straight to loadUrl.
        if (handedBack(Uri.parse(url))) view.stopLoading();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        ((WebViewContract) context).showWebView();
        // This runs inside the page and calls processHTML, so a decline is seen only when the
        // bridge is registered under the name HTMLOUT.
        view.loadUrl("javascript:window.HTMLOUT.processHTML(document.documentElement.outerHTML);");
    }

    private boolean handedBack(Uri url) {
        if (url.getQueryParameter("token") == null) return false;
        listener.onPaymentUnderProcess();
        return true;
    }

    public class HtmlOutputInterface {
        @JavascriptInterface
        public void processHTML(String html) {
            // Bridge calls arrive off the main thread, so the listener call is posted to the main
            // looper.
            if (html != null && html.toLowerCase().contains("declined")) new Handler(Looper.getMainLooper()).post(listener::onPaymentFailed);
        }
    }

    public interface PaymentStatusListener {
        void onPaymentUnderProcess();

        void onPaymentFailed();

        void onStatusUpdate(ArrayList<Integer> status, int errorCode);
    }
}
