/*
 * Hosts the payment page for a transfer and reacts to the payment outcome. init binds the views,
 * starts the presenter and loads the URL from the launching intent into a WebView. Its
 * PaymentWebClient reports back to this activity through PaymentStatusListener. A failed payment
 * offers a retry, which asks the presenter to check the status again. openTransactionDetails
 * replaces the task's activities with the transaction details screen and its parent stack.
 */
package com.selrovik.ui.activities;

import android.app.TaskStackBuilder;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selrovik.remit.R;

import app.core.mvp.contracts.WebViewContract;
import app.core.mvp.contracts.WebViewPresenter;
import app.core.mvp.presenters.WebViewPresenterImpl;
import app.core.util.LoadingUtils;
import app.core.util.PaymentWebClient;
import dialogs.MessageDialog;

import java.util.ArrayList;

public class WebViewActivity extends CenterTitleActionBarActivity implements WebViewContract, PaymentWebClient.PaymentStatusListener {
    @BindView(R.id.webview)
    WebView webView;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    private WebViewPresenter presenter;

    private void init() {
        ButterKnife.bind(this);
        backButton.setVisibility(View.GONE);
        titleView.setText(R.string.send_money);
        presenter = new WebViewPresenterImpl(this);
        presenter.start();

        // JavaScript must be enabled for the page to reach the HtmlOutputInterface, which is
        // registered below under the window name HTMLOUT.
        webView.getSettings().setJavaScriptEnabled(true);
        PaymentWebClient webClient = new PaymentWebClient(this);
        webView.addJavascriptInterface(webClient.new HtmlOutputInterface(), "HTMLOUT");
        // The client is attached before loadUrl, so events from the first page already go to it.
        webView.setWebViewClient(webClient);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    private void checkPaymentStatus() {
        presenter.checkPaymentStatus();
    }

    @Override
    public void showWebView() {
        progressBar.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPaymentUnderProcess() {
        // The presenter is told about the pending payment before the explanatory dialog is shown.
        presenter.handlePaymentUnderProcess();

        MessageDialog dialog = new MessageDialog(this);
        dialog.showMessageDialog(getString(R.string.payment_under_process), getString(R.string.payment_description));
    }

    @Override
    public void showErrorResource(int resource) {
        showErrorRes(resource);
    }

    @Override
    public void showError(String error) {
        showErrorMessage(error);
    }

    @Override
    public void hideLoading() {
        LoadingUtils.hideLoading();
    }

    @Override
    public void showProgress() {
        // showProgress and hideLoading drive a LoadingUtils overlay. This is separate from
        // showLoading and showWebView, which swap the inline progress bar and the web view.
        LoadingUtils.showLoading(this);
    }

    @Override
    public void onPaymentFailed() {
        MessageDialog dialog = new MessageDialog(this);
        // Confirming asks the presenter to check the payment status again; cancelling does nothing
        // here.
        dialog.setConfirmListener(new MessageDialog.ConfirmationListener() {
            @Override
            public void onConfirmButtonClick() {
                checkPaymentStatus();
            }

            @Override
            public void onCancelButtonClick() {
            }
        });
        dialog.showConfirmDialog(getString(R.string.we_are_sorry), getString(R.string.payment_failed_description), null, null);
    }

    @Override
    public void onStatusUpdate(ArrayList<Integer> status, int errorCode) {

    }

    @Override
    public int getTransactionId() {
        // Returns -1 when the launching intent carried no transaction id.
        return getIntent().getIntExtra("transaction_id", -1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        init();
    }

    @Override
    public void showLoading() {
        webView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void openTransactionDetails(int transactionId) {
        Intent intent = new Intent(this, TransactionDetailsActivity.class);
        intent.putExtra("transaction_id", transactionId);
        // addNextIntentWithParentStack places the details screen's declared parent activities
        // beneath it, so back from the details screen leads to them. finishAffinity then clears
        // this activity and those below it with the same affinity.
        TaskStackBuilder builder = TaskStackBuilder.create(this);
        builder.addNextIntentWithParentStack(intent);
        startActivities(builder.getIntents());
        finishAffinity();
    }
}
