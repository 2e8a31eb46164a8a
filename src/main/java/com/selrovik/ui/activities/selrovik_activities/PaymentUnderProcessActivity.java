/*
 * Shows the order details passed by PaymentWebViewActivity when a payment is under process or
 * needs verification, with a continue button to the dashboard. Each time the details are bound, it
 * also advances a counter kept in private shared preferences. When the counter reaches five it
 * shows a rating dialog, whose accept action opens the app's store page.
 */
package com.selrovik.ui.activities.selrovik_activities;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selrovik.remit.R;
import com.selrovik.ui.activities.DashboardActivity;
import com.selrovik.ui.dialogs.MessageDialog;

public class PaymentUnderProcessActivity extends BaseActivity {

    @BindView(R.id.text_order_number)
    TextView orderNumberTextView;
    @BindView(R.id.text_you_send_amount)
    TextView youSendAmountTextView;
    @BindView(R.id.text_you_send_currency_name)
    TextView youSendCurrencyNameTextView;
    @BindView(R.id.text_payment_method_name)
    TextView paymentMethodNameTextView;
    /**
     * Opened in init before anything reads or writes the counter.
     */
    private SharedPreferences preferences;
    /**
     * Replaced on every write by setRatingFlag.
     */
    private SharedPreferences.Editor preferencesEditor;

    private void init() {
        // Must run before bindPaymentDetails, which reads and writes the counter through this
        // field.
        preferences = getSharedPreferences("Rating_Pref", Context.MODE_PRIVATE);
        ButterKnife.bind(this);
        bindPaymentDetails();
    }

    private void bindPaymentDetails() {
        orderNumberTextView.setText(getIntent().getStringExtra("order_number"));
        youSendAmountTextView.setText(getIntent().getStringExtra("amount"));
        youSendCurrencyNameTextView.setText(getIntent().getStringExtra("currency"));
        paymentMethodNameTextView.setText(getIntent().getStringExtra("payment_method"));
        // Ask for a rating on every fifth processed payment.
        setRatingFlag(getRatingFlag() + 1);
        // Example: a stored 4 becomes 5, the dialog shows, and the counter is written back to 0,
        // so the next visit counts 1. apply updates the in-memory values at once, so the read
        // right after a write sees the new number. The count grows on every onCreate, including
        // when the activity is recreated.
        if (getRatingFlag() == 5) {
            showRatingDialog();
            setRatingFlag(0);
        }
    }

    private void showRatingDialog() {
        MessageDialog messageDialog = new MessageDialog(this);
        messageDialog.setRatingListener(new MessageDialog.RatingDialogListener() {
            @Override
            public void onRateNow() {
                // This store URI works only when an app is installed to handle it; otherwise
                // startActivity throws, and the catch below falls back to a web URL.
                Uri uri = Uri.parse("market://details?id=com.selrovik.remit");
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // FLAG_ACTIVITY_NO_HISTORY keeps the store page off the back stack once the user
                // leaves it.
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    // No Play Store app installed, open the store page in a browser instead.
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=com." + "selrovik.remit")));
                }
            }

            @Override
            public void onRateLater() {

            }
        });
        // The counter is reset before the dialog appears, so the next prompt comes five visits
        // later whichever choice is made.
        messageDialog.show();
    }

    private void navigateToDashboard() {
        Intent intent = new Intent(this, DashboardActivity.class);
        intent.putExtra("fragment_to_load", DashboardActivity.DashboardTab.SEND_MONEY);
        startActivity(intent);
        // Removes this screen and the ones beneath it in the task, so Back from the dashboard does
        // not return to the payment.
        finishAffinity();
    }

    @OnClick(R.id.btn_continue)
    void onContinueButtonClick() {
        navigateToDashboard();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_under_process);
        init();
    }

    /**
     * Returns 0 when no count has been stored yet.
     */
    public int getRatingFlag() {
        return preferences.getInt("rating_flag", 0);
    }

    public void setRatingFlag(int ratingFlag) {
        // The editor is written with apply, which saves to disk in the background.
        preferencesEditor = preferences.edit();
        preferencesEditor.putInt("rating_flag", ratingFlag);
        preferencesEditor.apply();
    }
}
