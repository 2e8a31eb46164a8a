/*
 * Confirms a payment that is still being processed, as the view of a presenter pair. The activity
 * attaches the presenter in setupViews, detaches it in onDestroy, and fills the order details from
 * intent extras when populateData is called. The receipt button asks the presenter for a receipt
 * URL, and startPdfViewActivity opens it. A visit counter kept in private shared preferences shows
 * a store-rating prompt on every fifth populateData call.
 */
package com.selrovik.ui.activities;

import app.binding.PaymentUnderProcessBinding;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.selrovik.application.AppMain;
import com.selrovik.mvp.contracts.PaymentUnderProcessContract;
import com.selrovik.mvp.presenters.PaymentUnderProcessPresenter;
import com.selrovik.remit.R;

import preferences.AccessPreferences;

import dialogs.MessageDialog;

public class PaymentUnderProcessActivity
    extends TransparentTitleBarActivity
    implements PaymentUnderProcessContract.View {

    private PaymentUnderProcessBinding binding;

    private PaymentUnderProcessContract.Presenter presenter;

    private SharedPreferences ratingPrefs;

    @Override protected void onCreate(Bundle bundle) {

        super.onCreate(bundle);
        binding = PaymentUnderProcessBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupViews();
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // The presenter is always created in onCreate through setupViews, so it is non-null here.
        presenter.onViewDetached();
    }

    @Override public void populateData() {

        binding.textOrderNumber.setText(getIntent().getStringExtra("order_number"));
        binding.textYouSendAmount.setText(getIntent().getStringExtra("amount"));
        binding.textYouSendCurrencyName.setText(getIntent().getStringExtra("currency"));
        binding.textPaymentMethodName.setText(getIntent()
            .getStringExtra(
                "payment_method"));
        // Ask for a store rating on every fifth visit, then start counting again.
        setRatingFlag(getRatingFlag() + 1);
        // The value just written is read straight back, because apply updates the in-memory
        // preferences at once. For example, a stored 4 becomes 5, so the dialog shows and the
        // counter restarts at 0.
        if (getRatingFlag() == 5) {
            showRatingDialog();
            setRatingFlag(0);
        }
    }

    @Override public void showProgressBar() {
        // Both progress calls are skipped once the activity is finishing, so no dialog is shown or
        // dismissed on a window that is going away.
        if (!isFinishing()) {
            AppMain.progressDialog(this).show();
        }
    }

    @Override public void hideProgressBar() {

        if (!isFinishing()) {
            AppMain.progressDialog(this).dismiss();
        }
    }

    @Override public void showError(int error) {showErrorRes(error);}

    @Override public void showError(String error) {showErrorMessage(error);}

    private void setupViews() {

        // Assigned before the presenter is attached, so the counter is available whenever
        // populateData runs.
        ratingPrefs = getSharedPreferences(
            "Rating_Pref",
            Context.MODE_PRIVATE);

        binding.textGreeting.setText(getString(
            R.string.thank_you_for_choosing,
            getString(R.string.app_name)));

        presenter =
            new PaymentUnderProcessPresenter(
                this,
                new AccessPreferences(getApplicationContext()));
        presenter.onViewAttached();

        binding.btnContinue.setOnClickListener(this::onHomeClick);
        binding.btnViewReceipt.setOnClickListener(this::onReceiptClick);
    }

    @Override
    public void startPdfViewActivity(String receiptURL) {
        startActivity(new Intent(
            getApplicationContext(),
            PdfViewActivity.class)
            .putExtra("title", getString(R.string.receipt))
            .putExtra("url", receiptURL)
            .putExtra("file_uri", getOrderNumber() + "_receipt" + ".pdf"));
    }

    /**
     * Persists the rating counter under the "rating_flag" key.
     */
    public void setRatingFlag(int num) {ratingPrefs.edit().putInt("rating_flag", num).apply();}

    /**
     * Reads the rating counter, defaulting to 0 on first use.
     */
    public int getRatingFlag() {return ratingPrefs.getInt("rating_flag", 0);}

    private void startDashboardActivity() {
        startActivity(new Intent(
            getApplicationContext(),
            DashboardActivity.class));
        // Clears this task's stack so Back cannot return to the processing screen.
        finishAffinity();
    }

    private void showRatingDialog() {
        MessageDialog messageDialog = new MessageDialog(this);

        messageDialog.setRateListener(new MessageDialog.RateListener() {

            @Override public void onRateNowButtonClick() {

                try {
                    // Tries the store app first, in its own task with no history entry. If no app
                    // handles the market scheme, the catch opens the web listing instead.
                    startActivity(new Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=com.selrovik.remit"))
                        .addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
                            | Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                            | Intent.FLAG_ACTIVITY_MULTIPLE_TASK));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(
                            "http://play.google.com/store/apps/details?id=com.selrovik.remit")));
                }
            }

            // Ignoring needs no action, because the counter was already reset when the dialog was
            // shown.
            @Override public void onIgnoreButtonClick() {}
        });
        messageDialog.showRateDialog();
    }

    private void onHomeClick(View view) {startDashboardActivity();}

    /**
     * Does not open anything itself. It only asks the presenter for the receipt URL.
     */
    private void onReceiptClick(View view) {presenter.getTransferReceiptUrl();}

    @Override public String getOrderNumber() {
        return getIntent().getStringExtra("order_number");
    }

}
