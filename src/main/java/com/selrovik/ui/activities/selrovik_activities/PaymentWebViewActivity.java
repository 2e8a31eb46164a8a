/*
 * Hosts the payment step in a WebView and sends the user to the screen for the payment's outcome.
 * A PaymentPresenterImpl, started in init and stopped in onDestroy, drives the screen. The getters
 * expose the url, form, amount, currency and payment method intent extras to it. Its callbacks
 * load either a url or an auto-submitting HTML form, toggle loading, and report the outcome.
 * PaySiiWebViewClient reports page events through onPageLoading, onPageLoaded and onPageError.
 * Each outcome method starts the next screens with the order details and then calls
 * finishAffinity.
 */
package com.selrovik.ui.activities.selrovik_activities;

import android.annotation.SuppressLint;
import android.app.TaskStackBuilder;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selrovik.application.SelroVik;
import com.selrovik.selrovik_dev_api.models.Form;
import com.selrovik.remit.R;
import com.selrovik.ui.activities.CenterTitleActionBarActivity;
import com.selrovik.ui.activities.DashboardActivity;
import com.selrovik.ui.activities.IdVerificationActivity;

import app.core.mvp.contract.screens.PaymentPresenter;
import app.core.mvp.contract.screens.PaymentView;
import app.core.mvp.presenter.screens.PaymentPresenterImpl;
import app.core.support.ActivityContext;
import app.core.utils.LoadingUtils;
import app.core.utils.PaySiiWebViewClient;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentWebViewActivity extends CenterTitleActionBarActivity implements PaymentView, PaySiiWebViewClient.PageListener {

    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    /**
     * Created and started in init, and stopped in onDestroy.
     */
    private PaymentPresenter paymentPresenter;

    @SuppressLint("SetJavaScriptEnabled")
    private void init() {
        ButterKnife.bind(this);
        // backButton and titleView belong to the CenterTitleActionBarActivity superclass.
        backButton.setVisibility(View.GONE);
        titleView.setText(R.string.payment);
        // JavaScript must be on: the form built in loadForm submits itself from an onload script.
        webView.getSettings().setJavaScriptEnabled(true);
        // The client receives this activity as its PageListener for the page callbacks below.
        PaySiiWebViewClient webViewClient = new PaySiiWebViewClient(this);
        webView.setWebViewClient(webViewClient);
        paymentPresenter = new PaymentPresenterImpl(this, new ActivityContext(this));
        paymentPresenter.start();
    }

    /**
     * Opens only the failure screen, and finishAffinity removes the screens beneath it, so Back
     * cannot return to the payment.
     */
    @Override
    public void onPaymentFailed(String orderNumber, String amount, String currency, String paymentMethod) {
        Intent failedIntent = new Intent(this, PaymentFailedActivity.class);
        failedIntent.putExtra("order_number", orderNumber);
        failedIntent.putExtra("amount", amount);
        failedIntent.putExtra("currency", currency);
        failedIntent.putExtra("payment_method", paymentMethod);
        startActivity(failedIntent);
        finishAffinity();
    }

    @Override
    public void loadPaymentPage(String url) {
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onPageError(String error) {
        // The presenter decides how a page error is handled.
        paymentPresenter.handleError(error);
    }

    @Override
    public String getCurrency() {
        return getIntent().getStringExtra("currency");
    }

    @Override
    public void showMessage(int messageId) {
        displayMessage(messageId);
    }

    /**
     * TaskStackBuilder orders the intents dashboard, details, verification, and getIntents marks
     * the first one to start a fresh task. Back from verification therefore leads to the details
     * screen and then the dashboard.
     */
    @Override
    public void onPaymentVerificationRequired(String orderNumber, String amount, String currency, String paymentMethod) {
        Intent dashboardIntent = new Intent(this, DashboardActivity.class);
        dashboardIntent.putExtra("fragment_to_load", DashboardActivity.DashboardTab.SEND_MONEY);
        Intent detailsIntent = new Intent(this, PaymentUnderProcessActivity.class);
        detailsIntent.putExtra("order_number", orderNumber);
        detailsIntent.putExtra("amount", amount);
        detailsIntent.putExtra("currency", currency);
        detailsIntent.putExtra("payment_method", paymentMethod);
        Intent verificationIntent = new Intent(this, IdVerificationActivity.class);
        verificationIntent.putExtra("is_continue_tag", true);
        startActivities(TaskStackBuilder.create(this).addNextIntent(dashboardIntent).addNextIntent(detailsIntent).addNextIntent(verificationIntent).getIntents());
        finishAffinity();
    }

    /**
     * Returns null when there is no "form" extra.
     */
    @Override
    public Form getForm() {
        return (Form) getIntent().getSerializableExtra("form");
    }

    @Override
    public void onPageLoaded() {
        // Reverses onPageLoading: the page is shown and the overlay is removed.
        webView.setVisibility(View.VISIBLE);
        LoadingUtils.hide();
    }

    @Override
    public String getAmount() {
        return getIntent().getStringExtra("amount");
    }

    @Override
    public String getPaymentMethod() {
        return getIntent().getStringExtra("payment_method");
    }

    /**
     * Same stack as the verification case minus the verification screen, so Back from the details
     * screen leads to the dashboard.
     */
    @Override
    public void onPaymentUnderProcess(String orderNumber, String amount, String currency, String paymentMethod) {
        Intent dashboardIntent = new Intent(this, DashboardActivity.class);
        dashboardIntent.putExtra("fragment_to_load", DashboardActivity.DashboardTab.SEND_MONEY);
        Intent detailsIntent = new Intent(this, PaymentUnderProcessActivity.class);
        detailsIntent.putExtra("order_number", orderNumber);
        detailsIntent.putExtra("amount", amount);
        detailsIntent.putExtra("currency", currency);
        detailsIntent.putExtra("payment_method", paymentMethod);
        startActivities(TaskStackBuilder.create(this).addNextIntent(dashboardIntent).addNextIntent(detailsIntent).getIntents());
        finishAffinity();
    }

    @Override
    public String getUrl() {
        return getIntent().getStringExtra("url");
    }

    /**
     * The WebView is hidden while loading so a half-drawn page stays out of view.
     */
    @Override
    public void onPageLoading() {
        webView.setVisibility(View.GONE);
        LoadingUtils.show(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_web_view);
        init();
    }

    /**
     * The presenter is stopped once the activity is destroyed.
     */
    protected void onDestroy() {
        super.onDestroy();
        paymentPresenter.stop();
    }

    // Builds an auto-submitting HTML form from the form data; nested objects are flattened into hidden inputs.
    @Override
    public void loadForm(Form form) {
        // The result is one self-contained page loaded with loadData; nothing is fetched before
        // the form posts.
        StringBuilder builder = new StringBuilder();
        // The onload handler submits the form named "trust" as soon as the page loads; the name
        // must match the one written on 686.
        builder.append("<!DOCTYPE html><html><body onload='document.trust.submit()'>");
        builder.append("<form method=\"");
        // String.valueOf writes a null method or action as the text "null". htmlEncode escapes
        // quotes and angle brackets so each value stays inside its attribute.
        builder.append(TextUtils.htmlEncode(String.valueOf(form.getMethod())));
        builder.append("\" action=\"");
        builder.append(TextUtils.htmlEncode(String.valueOf(form.getAction())));
        builder.append("\" target=\"_parent\" name=\"trust\">");
        // Gson turns the data into JSON text, and org.json then walks its keys whatever the data's
        // Java type. Null data becomes "null", which the JSONObject constructor rejects, so an
        // empty form is posted.
        String jString = SelroVik.getGson().toJson(form.getData());
        try {
            JSONObject jObject = new JSONObject(jString);
            Iterator<String> keys = jObject.keys();

            while (keys.hasNext()) {
                String key = keys.next();
                // Only one level is flattened, and child names replace the parent's. Example:
                // {"a":"1","b":{"c":"2"}} gives inputs a=1 and c=2. Deeper objects and arrays
                // become their JSON text through String.valueOf.
                if (jObject.get(key) instanceof JSONObject) {
                    JSONObject jChild = (JSONObject) jObject.get(key);
                    Iterator<String> childKeys = jChild.keys();
                    while (childKeys.hasNext()) {
                        String childKey = childKeys.next();
                        builder.append("<input type=\"hidden\" name=\"");
                        builder.append(TextUtils.htmlEncode(childKey));
                        builder.append("\" value =\"");
                        builder.append(TextUtils.htmlEncode(String.valueOf(jChild.get(childKey))));
                        builder.append("\">");
                    }
                } else {
                    builder.append("<input type=\"hidden\" name=\"");
                    builder.append(TextUtils.htmlEncode(key));
                    builder.append("\" value =\"");
                    builder.append(TextUtils.htmlEncode(String.valueOf(jObject.get(key))));
                    builder.append("\">");
                }

            }
        } catch (JSONException e) {
            // On a parse error the page is still closed and loaded with whatever inputs were
            // appended so far.
            e.printStackTrace();
        }
        builder.append("</form></body></html>");
        // The markup goes in as a UTF-8 text/html string.
        webView.loadData(builder.toString(), "text/html", "UTF-8");
    }

    @Override
    public void showError(String error) {
        displayError(error);
    }

}
