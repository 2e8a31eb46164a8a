/*
 * Shows a failed payment's order number, amount, currency and payment method, taken from string
 * intent extras. It offers two exits: return to a fresh dashboard, or return to the caller with
 * RESULT_OK.
 */
package com.selrovik.ui.activities;

import app.binding.ActivityPaymentFailedBinding;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.selrovik.remit.R;

public class PaymentFailedActivity extends TransparentTitleBarActivity {

    private ActivityPaymentFailedBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        binding = ActivityPaymentFailedBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupViews();
    }

    private void setupViews() {
        // The app name is inserted into the greeting string's format argument.
        binding.textGreeting.setText(getString(R.string.thank_you_for_choosing, getString(R.string.app_name)));
        binding.textOrderNumber.setText(getIntent().getStringExtra("order_number"));
        binding.textYouSendAmount.setText(getIntent().getStringExtra("amount"));
        binding.textYouSendCurrencyName.setText(getIntent().getStringExtra("currency"));
        binding.textPaymentMethodName.setText(getIntent().getStringExtra("payment_method"));

        binding.btnContinue.setOnClickListener(this::onHomeClick);
        binding.btnRetry.setOnClickListener(this::onDoneClick);
    }

    private void onHomeClick(View view) {
        // finishAffinity then removes this task's activities, so Back cannot return to the failed
        // payment.
        startActivity(new Intent(getApplicationContext(), DashboardActivity.class));
        finishAffinity();
    }

    /**
     * Bound to the retry button. It reports RESULT_OK and finishes, leaving the next step to the
     * caller.
     */
    private void onDoneClick(View view) {
        setResult(RESULT_OK);
        finish();
    }
}
