/*
 * Shows one support page in a WebView whose content comes from the presenter. init enables
 * JavaScript and DOM storage and installs a SupportWebViewClient that reports back to this
 * activity. It then creates the presenter with this activity as its view, announces onViewCreated,
 * and asks for the page named by the activity_to_load extra. The presenter answers through
 * showTitle, loadHtmlContent and the loading methods. It is told onViewDestroyed when the activity
 * goes away.
 */
package com.selrovik.ui.activities.selrovik_activities;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selrovik.remit.R;

import core.common.data.ActivityContext;
import core.common.mvp.contracts.screens.AppSupportWebPresenter;
import core.common.mvp.contracts.screens.AppSupportWebView;
import core.common.mvp.presenters.screens.AppSupportWebPresenterImpl;
import core.common.utils.LoadingUtils;
import core.common.utils.SupportWebViewClient;

public class AppSupportWebViewActivity extends BaseActivity implements AppSupportWebView, SupportWebViewClient.Callback {

    /**
     * Set in init and used again in onDestroy, so init must have run before onDestroy can reach
     * it.
     */
    private AppSupportWebPresenter presenter;

    @BindView(R.id.text_title)
    TextView titleTextView;

    @BindView(R.id.webview)
    WebView webView;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @SuppressLint("SetJavaScriptEnabled")
    private void init() {
        ButterKnife.bind(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        SupportWebViewClient webViewClient = new SupportWebViewClient(this);
        webView.setWebViewClient(webViewClient);
        presenter = new AppSupportWebPresenterImpl(this, new ActivityContext(this));
        // The presenter is notified of creation before loadPage sends it the first fetch request.
        presenter.onViewCreated();
        loadPage();
    }

    @OnClick(R.id.image_back_icon)
    void onBackImageClick() {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_support_web_view);
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onViewDestroyed();
    }

    @Override
    public void loadHtmlContent(String htmlData) {
        // With "base64" as the encoding, WebView decodes htmlData as Base64 before rendering, so
        // the presenter must supply the page already Base64-encoded.
        webView.loadData(htmlData, "text/html", "base64");
    }

    @Override
    public void showTitle(String title) {
        titleTextView.setText(title);
    }

    @Override
    public void onLoadError(String errorMessage) {
    }

    @Override
    public void showLoading() {
        LoadingUtils.showLoadingDialog(this);
    }

    @Override
    public void hideLoading() {
        LoadingUtils.dismissLoadingDialog();
    }

    // Requests the content matching the page passed in the intent; closes the screen if none was passed
    void loadPage() {
        // The cast relies on the extra being a Page; an absent extra gives null, and the else
        // branch finishes the activity.
        Page currentPage = (Page) getIntent().getSerializableExtra("activity_to_load");
        if (currentPage != null) {
            // Each Page maps to the key sent to the presenter, e.g. PRIVACY_POLICY requests
            // "privacypolicy". There is no default branch, so a new Page constant needs a case
            // here or nothing is fetched.
            switch (currentPage) {
                case ABOUT_US:
                    presenter.fetchPageContent("aboutus");
                    break;
                case TERMS_AND_CONDITIONS:
                    presenter.fetchPageContent("terms");
                    break;
                case COMPLAINTS_POLICY:
                    presenter.fetchPageContent("complaintpolicy");
                    break;
                case PRIVACY_POLICY:
                    presenter.fetchPageContent("privacypolicy");
                    break;
                case REFUND_POLICY:
                    presenter.fetchPageContent("refundpolicy");
                    break;
            }
        } else {
            finish();
        }
    }

    /**
     * Passed between screens as a Serializable intent extra; AppInformationActivity picks one
     * constant per support row.
     */
    public enum Page {
        ABOUT_US,
        TERMS_AND_CONDITIONS,
        COMPLAINTS_POLICY,
        PRIVACY_POLICY,
        REFUND_POLICY
    }

    @Override
    public void showError(int errorCode) {

    }
}
