/*
 * Hosts a WebView payment page whose flow is steered by PaymentWebViewPresenter: the presenter
 * reads the url, amount, currency, payment method, return URL and form from the launching Intent
 * through this view's getters, then loads a URL or an inline HTML form. Redirects seen by
 * WebViewClient reach the presenter through pageRedirected. The presenter may also call
 * startAciCheckout to open the native checkout screen, whose result returns in onActivityResult
 * and is turned back into a WebView load or a dialog. The presenter is created in setupViews
 * during onCreate and is detached in onDestroy.
 */
package com.selrovik.ui.activities;

import app.binding.WebViewBinding;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import preferences.AccessPreferences;

import com.oppwa.mobile.connect.checkout.meta.CheckoutBrandDetectionType;
import com.oppwa.mobile.connect.checkout.meta.CheckoutSettings;
import com.oppwa.mobile.connect.exception.PaymentError;
import com.oppwa.mobile.connect.provider.Connect;
import com.oppwa.mobile.connect.provider.Transaction;
import com.oppwa.mobile.connect.provider.TransactionType;
import com.selrovik.api.models.Form;
import com.selrovik.application.AppMain;
import com.selrovik.mvp.contracts.PaymentWebViewContract;
import com.selrovik.mvp.presenters.PaymentWebViewPresenter;
import com.selrovik.remit.R;
import com.selrovik.utils.Constant;
import com.selrovik.utils.Tools;
import com.selrovik.utils.WebViewClient;

import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

public class PaymentWebViewActivity extends TransparentTitleBarActivity implements WebViewClient.WebViewClientEvents, PaymentWebViewContract.View {

    /**
     * Set in onCreate; every view method below assumes onCreate has already run.
     */
    private WebViewBinding binding;
    private PaymentWebViewContract.Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated and set before setupViews, which reaches into the binding's
        // views.
        binding = WebViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Child views are removed before destroy; after destroy the WebView must not be touched
        // again.
        binding.webView.removeAllViews();
        binding.webView.destroy();
        // The presenter is non-null here because setupViews always assigns it during onCreate.
        presenter.onViewDetached();
    }

    private void setupViews() {
        // Back is hidden but stays in the layout, so the title keeps its position.
        binding.sectionTitleBar.imageBackIcon.setVisibility(View.INVISIBLE);
        binding.sectionTitleBar.textTitle.setText(R.string.payment);

        // JavaScript is needed by the payment pages, while geolocation, content-provider and file
        // access are all turned off for them.
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setGeolocationEnabled(false);
        binding.webView.getSettings().setAllowContentAccess(false);
        binding.webView.getSettings().setAllowFileAccess(false);
        binding.webView.getSettings().setAllowFileAccessFromFileURLs(false);
        // The client reports each redirect back to pageRedirected.
        binding.webView.setWebViewClient(new WebViewClient(this));

        presenter = new PaymentWebViewPresenter(this, new AccessPreferences(getApplicationContext()));
        // Attached only after the WebViewClient is installed, so any URL the presenter loads
        // already goes through the client.
        presenter.onViewAttached();
    }

    @Override
    public void pageRedirected(Uri uri) {
        presenter.handlePageRedirect(uri);
    }

    @Override
    public String getUrl() {
        // Returns null when the extra is absent.
        return getIntent().getStringExtra("url");
    }

    @Override
    public void loadUrl(String url) {
        binding.webView.loadUrl(url);
    }

    @Override
    public void showProgress() {
        // The page is hidden while the dialog shows; hideProgress makes it visible again.
        binding.webView.setVisibility(View.GONE);
        // No dialog is shown once the activity is finishing, since its window is going away.
        if (!isFinishing()) {
            AppMain.progressDialog(this).show();
        }
    }

    @Override
    public void hideProgress() {
        binding.webView.setVisibility(View.VISIBLE);
        if(!isFinishing()) {
            AppMain.progressDialog(this).dismiss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Transaction transaction;
        // Checkout result codes: 100 success, 101 canceled, 102 error
        switch (resultCode) {
            case 100:
                showProgress();
                // The transaction is read only on success; the cancel and error branches use other
                // extras.
                transaction = data.getParcelableExtra("com.oppwa.mobile.connect.checkout.dialog.CHECKOUT_RESULT_TRANSACTION");
                // Only a SYNC transaction reloads the WebView. The new URL gets the id and
                // resourcePath query parameters appended. Any other result shows the WebView again.
                if (transaction != null && transaction.getTransactionType() == TransactionType.SYNC) {
                    // With shopper result URL R, checkout id C and resource path P, the WebView
                    // loads R?id=C&resourcePath=P, handing the outcome back to the web flow.
                    loadUrl(transaction.getPaymentParams().getShopperResultUrl() + "?id="
                            + transaction.getPaymentParams().getCheckoutId() + "&resourcePath=" + data.getStringExtra("com.oppwa.mobile.connect.checkout.dialog.CHECKOUT_RESULT_RESOURCE_PATH"));
                } else {
                    hideProgress();
                }
                break;
            case 101:
                showInfoDialog("Transaction process has been canceled", true);
                break;
            case 102:
                PaymentError error = data.getParcelableExtra("com.oppwa.mobile.connect.checkout.dialog.CHECKOUT_RESULT_ERROR");
                // Shows an empty message when no error extra was returned.
                showError(error != null ? error.getErrorMessage() : "");
                break;
        }
    }

    @Override
    public void showError(String message) {
        showErrorMessage(message);
    }

    @Override
    public void showError(int stringId) {
        showErrorRes(stringId);
    }

    @Override
    public void finishWithResult(Intent intent) {
        // The result Intent is built by the presenter and passed back to the caller unchanged.
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void hideStatusBar() {
        // Hides the in-layout title bar section, not the system status bar.
        binding.sectionTitleBar.getRoot().setVisibility(View.GONE);
    }

    @Override
    public String getAmount() {
        return getIntent().getStringExtra("amount");
    }

    @Override
    public String getCurrency() {
        return getIntent().getStringExtra("currency");
    }

    @Override
    public String getPaymentMethodName() {
        return getIntent().getStringExtra("payment_method");
    }

    @Override
    public boolean isAddForm() {
        // Defaults to false when the "enabled" extra is missing.
        return getIntent().getBooleanExtra("enabled", false);
    }

    @Override
    public void loadForm(String form) {
        // Renders the HTML string directly rather than fetching it from a URL.
        binding.webView.loadData(form, "text/html", "UTF-8");
    }

    @Override
    public String getReturnUrl() {
        return getIntent().getStringExtra("return_url");
    }

    @Override
    public void startAppSupportWebView(Constant.ContentToLoad contentToLoad) {
        // This activity stays underneath, so returning from the support screen lands back on the
        // payment page.
        startActivity(new Intent(getApplicationContext(), AppSupportWebViewActivity.class).putExtra("activity_to_load", contentToLoad));
    }

    @Override
    public Form getFormData() {
        // Returns null when no "form" extra was sent; a non-Form value would make the cast throw.
        return (Form) getIntent().getSerializableExtra("form");
    }

    @Override
    public void startAciCheckout() {
        // Only the package named com.selrovik.remit uses LIVE. Any other application id runs against
        // TEST.
        Connect.ProviderMode paymentEnv = Connect.ProviderMode.TEST;
        // Compared with the running package name, so a build with a suffixed application id
        // selects TEST.
        if (getPackageName().equals("com.selrovik.remit")) {
            paymentEnv = Connect.ProviderMode.LIVE;
        }

        // Set available payment brands for your shop
        Set<String> paymentBrands = new LinkedHashSet<>();
        if (!Tools.empty(getPaymentMethodName())) {
            // Uppercased with the root locale so the brand name does not change under locales such
            // as Turkish; a null or empty method leaves the brand set empty.
            paymentBrands.add(getPaymentMethodName().toUpperCase(Locale.ROOT));
        }

        // Set the Checkout ID
        String checkoutId = (String) Tools.getQueryMap(getUrl()).get("checkoutId");

        // For example, a url ending in ?checkoutId=ABC gives the checkout id ABC.
        CheckoutSettings checkoutSettings = new CheckoutSettings(checkoutId, paymentBrands, paymentEnv);
        checkoutSettings.setBrandDetectionType(CheckoutBrandDetectionType.REGEX);
        // The shopper result URL set here comes back in the Transaction that onActivityResult uses
        // to build the reload URL.
        checkoutSettings.setShopperResultUrl(getReturnUrl());
        checkoutSettings.setWebViewEnabledFor3DSecure(true);
        checkoutSettings.setCardHolderVisible(true);
        checkoutSettings.setThemeResId(R.style.NewCheckoutTheme);
        checkoutSettings.setShowTotalAmount(true);
        checkoutSettings.setCvvRequired(true);
        checkoutSettings.setWindowSecurityEnabled(true);

        // Start checkout activity
        startActivityForResult(checkoutSettings.createCheckoutActivityIntent(getApplicationContext()), 242);
    }

}
