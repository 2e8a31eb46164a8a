/*
 * Displays one of several policy, terms or authorization documents in a WebView, picked by the
 * enum in the "activity_to_load" extra. For the chat case it opens the chat screens of the
 * Freshchat library instead and closes itself. initViews configures the WebView, creates the
 * presenter from the stored session and attaches it, and the presenter drives this screen through
 * the View contract methods. For the onboarding and payment-authorization documents, a checkbox
 * and a confirm button appear; the button is enabled only when the box is ticked after the content
 * was seen to its end, and confirming returns RESULT_OK. Download prints the WebView as an A4
 * print job.
 */
package com.selrovik.ui.activities;

import app.binding.WebViewBinding;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.freshchat.consumer.sdk.Freshchat;
import com.freshchat.consumer.sdk.FreshchatConfig;
import com.freshchat.consumer.sdk.FreshchatNotificationConfig;
import com.freshchat.consumer.sdk.FreshchatUser;
import com.freshchat.consumer.sdk.exception.MethodNotAllowedException;
import com.google.android.gms.tasks.Task;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.selrovik.api.models.Customer;
import com.selrovik.application.AppMain;
import com.selrovik.mvp.contracts.AppSupportWebViewContract;
import com.selrovik.mvp.presenters.AppSupportWebViewPresenter;
import com.selrovik.remit.R;
import com.selrovik.utils.Constant;
import com.selrovik.utils.Tools;
import com.selrovik.utils.WebViewClient;

import preferences.AccessPreferences;
import dialogs.MessageDialog;

import java.util.List;

public class AppSupportWebViewActivity extends TransparentTitleBarActivity implements AppSupportWebViewContract.View, WebViewClient.WebViewClientEvents {

    private WebViewBinding binding;
    private AccessPreferences sessionManager;
    /**
     * Kept from initViews so identifyContentToLoad can change the WebView's bottom margin in place
     * for each document, for example 400 for the onboarding terms and 300 for the payment
     * authorization.
     */
    private ViewGroup.MarginLayoutParams webViewLayoutParams;
    /**
     * Set only by the cases that also show the download icon; it becomes the suffix of the print
     * job name.
     */
    private String documentName;

    private AppSupportWebViewContract.Presenter presenter;

    /**
     * True from the moment a print job starts until the next onResume, so repeated taps on either
     * download control start only one job.
     */
    private boolean printInProgress;
    /**
     * Latches to true and is never reset, so scrolling back up afterwards still lets the box be
     * ticked.
     */
    private boolean scrolledToEnd;

    // Marks the document as read once the user has scrolled to (almost) its end
    private void onScrollChanged(@NonNull View view, int x, int y, int oldX, int oldY) {
        WebView webView = (WebView) view;
        // Content height is in CSS pixels; multiplying by the scale gives the rendered height in
        // view pixels, and diff is how much content lies below the current top. Example: height
        // 2000 at scale 1.5 gives 3000; at y 2400 diff is 600, which passes for a view 598 high
        // because 600 <= 598 + 5.
        int scrollViewHeight = (int) Math.floor(webView.getContentHeight() * webView.getScale());
        int diff = (scrollViewHeight - y);
        // The 5 pixel slack absorbs the rounding from floor and the scale.
        if (diff <= (view.getMeasuredHeight() + 5))
            scrolledToEnd = true;
    }

    private void onBackClicked(@NonNull View view) {
        getOnBackPressedDispatcher().onBackPressed();
    }

    private void onDownloadTitleClicked(@NonNull View view) {
        printDocument(getString(R.string.app_name) + "-" + documentName);
    }

    private void onDownloadIconClicked(@NonNull View view) {
        printDocument(getString(R.string.app_name) + "-" + documentName);
    }

    private void onESignClicked(@NonNull View view) {
        Intent intent = new Intent(getApplicationContext(), AppSupportWebViewActivity.class);
        intent.putExtra("activity_to_load", Constant.ContentToLoad.WALLET_E_SIGN);
        startActivity(intent);
    }

    // The terms can only be accepted after the whole document was scrolled through
    private void onAgreeCheckChanged(@NonNull CompoundButton buttonView, boolean isChecked) {
        // A document short enough to fit on screen never fires a scroll event, so the check is run
        // once here with the current position. It is skipped while the content height is still 0,
        // before anything has loaded.
        if (!scrolledToEnd && binding.webView.getContentHeight() > 0)
            onScrollChanged(binding.webView, binding.webView.getScrollX(), binding.webView.getScrollY(),
                    binding.webView.getScrollX(), binding.webView.getScrollY());
        // Unticking here fires this listener again with isChecked false, which also lands in
        // disableButton.
        if (!scrolledToEnd)
            buttonView.setChecked(false);
        // The confirm button is enabled only while both conditions hold; any other combination
        // disables it.
        if (scrolledToEnd && isChecked)
            showButton();
        else
            disableButton();
    }

    private void onPrivacyPdfClicked(@NonNull View view) {
        Intent intent = new Intent(getApplicationContext(), PdfViewActivity.class);
        intent.putExtra("title", "PartnerBankPrivacyPolicy");
        intent.putExtra("url", "https://bank.example/wp-content/pdf/partner-bank-privacy-policy.pdf");
        intent.putExtra("file_uri", "partner-bank-privacy-policy.pdf");
        startActivity(intent);
    }

    /**
     * Returns only the result code, with no data Intent.
     */
    private void onConfirmClicked(@NonNull View view) {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showError(int resourceId) {
        showErrorRes(resourceId);
    }

    @Override
    public void showError(@NonNull String errorMessage) {
        showErrorMessage(errorMessage);
    }

    @Override
    public void showProgressBar() {
        // The modal progress dialog from AppMain, as opposed to the inline bar toggled by
        // showProgress and hideProgress.
        AppMain.progressDialog(this).show();
    }

    @Override
    public void hideProgressBar() {
        AppMain.progressDialog(this).dismiss();
    }

    @Override
    public void showProgress() {
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        binding.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void loadWebView(@NonNull String content) {
        // The content must already be base64-encoded HTML; the "base64" encoding argument makes
        // the WebView decode it.
        binding.webView.loadData(content, "text/html", "base64");
    }

    private void printDocument(@NonNull String jobName) {
        if (printInProgress)
            return;
        printInProgress = true;
        PrintManager printManager = (PrintManager) getSystemService(Context.PRINT_SERVICE);
        // The adapter prints whatever the WebView currently shows; only the A4 media size is
        // preset, and the other print options are left to the system print dialog.
        PrintDocumentAdapter printAdapter = binding.webView.createPrintDocumentAdapter(jobName);
        PrintAttributes.Builder builder = new PrintAttributes.Builder();
        builder.setMediaSize(PrintAttributes.MediaSize.ISO_A4);
        printManager.print(jobName, printAdapter, builder.build());
    }

    @Override
    public void pageRedirected(@NonNull Uri uri) {

    }

    private void initViews() {
        // Scripts may run in the loaded page, but geolocation, content URIs and file access are
        // all turned off for it.
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setGeolocationEnabled(false);
        binding.webView.getSettings().setAllowContentAccess(false);
        binding.webView.getSettings().setAllowFileAccess(false);
        binding.webView.getSettings().setAllowFileAccessFromFileURLs(false);
        // Passing this routes the client's events back here through WebViewClientEvents.
        binding.webView.setWebViewClient(new WebViewClient(this));
        // sessionManager and webViewLayoutParams are set before the presenter is created because
        // identifyContentToLoad uses both.
        sessionManager = new AccessPreferences(getApplicationContext());
        webViewLayoutParams = (ViewGroup.MarginLayoutParams) binding.webView.getLayoutParams();
        presenter = new AppSupportWebViewPresenter(this, sessionManager);
        presenter.onViewAttached();
        // Every scroll re-runs the end-of-document check that feeds scrolledToEnd.
        binding.webView.setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) -> onScrollChanged(v, scrollX, scrollY, oldScrollX, oldScrollY));
        binding.sectionTitleBar.imageBackIcon.setOnClickListener(this::onBackClicked);
        binding.sectionTermsDownload.setOnClickListener(this::onDownloadTitleClicked);
        binding.sectionTitleBar.iconRight.setImageResource(R.drawable.ic_download);
        binding.sectionTitleBar.iconRight.setOnClickListener(this::onDownloadIconClicked);
        binding.sectionESignAct.setOnClickListener(this::onESignClicked);
        binding.checkboxTerms.setOnCheckedChangeListener((buttonView, isChecked) -> onAgreeCheckChanged(buttonView, isChecked));
        binding.sectionBank.setOnClickListener(this::onPrivacyPdfClicked);
        binding.btnOpenBank.setOnClickListener(this::onConfirmClicked);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = WebViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
    }

    // Allows printing again once the user is back from the print dialog
    @Override
    protected void onResume() {
        super.onResume();
        if (printInProgress)
            printInProgress = false;
    }

    public void showButton() {
        binding.btnOpenBank.setEnabled(true);
        binding.btnOpenBank.setBackgroundResource(R.drawable.btn_oval_filled_primary);
    }

    public void disableButton() {
        binding.btnOpenBank.setEnabled(false);
        binding.btnOpenBank.setBackgroundResource(R.drawable.btn_oval_filled_primary_disable);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is torn down before the presenter detaches, so nothing may touch
        // binding.webView after this point.
        binding.webView.removeAllViews();
        binding.webView.destroy();
        presenter.onViewDetached();
    }

    @Override
    public void changeDownloadTitle(@NonNull String text) {
        // Fills the document label into the download_terms string resource.
        binding.sectionTermsDownload.setText(getString(R.string.download_terms, text));
    }

    public void setButtonText(String text) {
        binding.btnOpenBank.setText(text);
    }

    @Override
    public void changeTitle(String title) {
        binding.sectionTitleBar.textTitle.setText(title);
    }

    public void initForLocation() {
        // Asks for coarse and fine location together; Dexter reports the combined outcome to the
        // listener below.
        Dexter.withContext(getApplicationContext()).withPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION).withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(@NonNull MultiplePermissionsReport multiplePermissionsReport) {
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    // Checked again through ContextCompat before reading the location; it bails
                    // out only when both permissions are missing.
                    if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                            ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
                        return;
                    @SuppressLint("MissingPermission") final Task<Location> location = AppMain.getFusedLocationProviderClient().getLastLocation();
                    // The last known location is stored in the shared static Constant.location.
                    // Because the listener is bound to this activity, it is dropped once the
                    // activity stops.
                    location.addOnSuccessListener(AppSupportWebViewActivity.this, task -> Constant.location = task);
                }

                // Runs independently of the granted branch, pointing the user to a dialog when a
                // permission can no longer be requested.
                if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied())
                    new MessageDialog(AppSupportWebViewActivity.this)
                            .showPermissionDialog(getString(R.string.location_permission_message));
            }

            @Override
            public void onPermissionRationaleShouldBeShown(@NonNull List<PermissionRequest> list, PermissionToken permissionToken) {
                // No custom rationale is shown; the system request simply continues.
                permissionToken.continuePermissionRequest();
            }

        }).check();
    }

    @Override
    public String getCustomerName() {
        // The customer name is read from the "title" extra, not from a dedicated key.
        return getIntent().getStringExtra("title");
    }

    @Override
    public String getAccountNumber() {
        return getIntent().getStringExtra("account_number");
    }

    @Override
    public String getRoutingNumber() {
        return getIntent().getStringExtra("routing_number");
    }

    @Override
    public void identifyContentToLoad() {
        Constant.ContentToLoad contentToLoad = (Constant.ContentToLoad) getIntent().getSerializableExtra("activity_to_load");
        // If Tools.empty reports the extra as empty, the screen closes without loading anything.
        if (Tools.empty(contentToLoad)) {
            finish();
            return;
        }
        // Each document case sets a bottom margin and asks the presenter for content by a page
        // key. Cases that set documentName also show the download icon and label. An enum value
        // not listed here leaves the screen empty.
        switch (contentToLoad) {
            case COMPLAINTS_POLICY:
                webViewLayoutParams.bottomMargin = 50;
                presenter.getWebPageContents("complaintpolicy");
                break;
            case PRIVACY_POLICY:
                webViewLayoutParams.bottomMargin = 50;
                binding.sectionTitleBar.iconRight.setVisibility(View.VISIBLE);
                documentName = "privacyPolicy";
                changeDownloadTitle("PRIVACY POLICY");
                // The lower-casing turns the key into "privacypolicy".
                presenter.getWebPageContents("privacyPolicy".toLowerCase());
                break;
            case REFUND_POLICY:
                webViewLayoutParams.bottomMargin = 50;
                presenter.getWebPageContents("refundpolicy");
                break;
            case TERMS_AND_CONDITIONS:
                webViewLayoutParams.bottomMargin = 50;
                binding.sectionTitleBar.iconRight.setVisibility(View.VISIBLE);
                documentName = "terms";
                changeDownloadTitle("TERMS & CONDITIONS");
                presenter.getWebPageContents("terms");
                break;
            case CHAT_WITH_US:
                // Configures the chat library on each visit, with camera, gallery attachments and
                // response expectations enabled, then sets its notification sound, icon and
                // maximum importance.
                FreshchatConfig freshchatConfig = new FreshchatConfig("YOUR_FRESHCHAT_APP_ID", "YOUR_FRESHCHAT_APP_KEY")
                        .setCameraCaptureEnabled(true)
                        .setGallerySelectionEnabled(true)
                        .setResponseExpectationEnabled(true);
                freshchatConfig.setDomain("msdk.freshchat.com");
                Freshchat freshchat = Freshchat.getInstance(getApplicationContext());
                freshchat.init(freshchatConfig);
                FreshchatNotificationConfig freshchatNotificationConfig =
                        new FreshchatNotificationConfig()
                                .setNotificationSoundEnabled(true)
                                .setNotificationSound(Uri.parse("android.resource://" + getApplicationContext().getPackageName() + "/" + R.raw.notification))
                                .setSmallIcon(R.drawable.ic_app_version)
                                .setImportance(NotificationManager.IMPORTANCE_MAX);
                freshchat.setNotificationConfig(freshchatNotificationConfig);
                Freshchat.showConversations(getApplicationContext());
                Freshchat.showFAQs(getApplicationContext());
                // When a customer is stored, their name and email are pushed to the chat user. A
                // MethodNotAllowedException from the library is rethrown unchecked and ends the
                // app.
                Customer customer = sessionManager.getCustomer();
                if (customer != null) {
                    FreshchatUser freshchatUser = null;
                    try {
                        freshchatUser = freshchat.getUser();
                        freshchat.setUser(freshchatUser.setFirstName(customer.getFirstName())
                                .setLastName(customer.getLastName())
                                .setEmail(customer.getEmail()));
                    } catch (MethodNotAllowedException e) {
                        throw new RuntimeException(e);
                    }
                }
                // The chat and FAQ screens are separate activities that were already started, so
                // this empty screen closes immediately.
                finish();
                break;
            case WALLET_TERMS:
                webViewLayoutParams.bottomMargin = 50;
                binding.sectionTitleBar.iconRight.setVisibility(View.VISIBLE);
                documentName = "avenuterms";
                changeDownloadTitle("TERMS & CONDITIONS");
                presenter.getWebPageContents("avenuterms");
                break;
            case WALLET_PRIVACY:
                webViewLayoutParams.bottomMargin = 50;
                binding.sectionTitleBar.iconRight.setVisibility(View.VISIBLE);
                documentName = "avenuprivacypolicy";
                changeDownloadTitle("PRIVACY POLICY");
                presenter.getWebPageContents("avenuprivacypolicy");
                break;
            case WALLET_ERN:
                webViewLayoutParams.bottomMargin = 50;
                presenter.getWebPageContents("avenuerrorresolution");
                break;
            case WALLET_E_SIGN:
                webViewLayoutParams.bottomMargin = 50;
                presenter.getWebPageContents("avenuesignact");
                break;
            case WALLET_ONBOARD_TERMS:
                // Only this case reveals the e-sign and bank sections together with the checkbox
                // and confirm button, and it also starts the location permission flow.
                webViewLayoutParams.bottomMargin = 400;
                binding.sectionTitleBar.iconRight.setVisibility(View.VISIBLE);
                binding.sectionESignAct.setVisibility(View.VISIBLE);
                binding.sectionBank.setVisibility(View.VISIBLE);
                binding.checkboxTerms.setVisibility(View.VISIBLE);
                binding.btnOpenBank.setVisibility(View.VISIBLE);
                documentName = "wallet-terms-and-conditions";
                changeDownloadTitle("TERMS & CONDITIONS");
                presenter.getWebPageContents("avenuterms");
                initForLocation();
                break;
            // Debit and ACH share one authorization document; they relabel the button and checkbox
            // and show them, without the download icon.
            case DEBIT_TERMS:
            case ACH_TERMS:
                webViewLayoutParams.bottomMargin = 300;
                setButtonText(getString(R.string.authorize_payment));
                binding.checkboxTerms.setText(R.string.authorize_payment_check);
                binding.checkboxTerms.setVisibility(View.VISIBLE);
                binding.btnOpenBank.setVisibility(View.VISIBLE);
                presenter.getWebPageContents("avenupaymentauthorization");
                break;
            case ABOUT_US:
                webViewLayoutParams.bottomMargin = 50;
                presenter.getWebPageContents("aboutus");
                break;
        }
    }
}
