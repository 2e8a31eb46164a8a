/*
 * Shows the details of a failed payment from four intent extras: order number, amount, currency
 * and payment method. A continue button leads back to the dashboard.
 * PaymentWebViewActivity.onPaymentFailed starts it with these extras.
 */
package com.selrovik.ui.activities.selrovik_activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selrovik.remit.R;
import com.selrovik.ui.activities.DashboardActivity;

public class PaymentFailedActivity extends BaseActivity {

    @BindView(R.id.text_order_number)
    TextView orderNumberTextView;
    @BindView(R.id.text_you_send_amount)
    TextView youSendAmountTextView;
    @BindView(R.id.text_you_send_currency_name)
    TextView youSendCurrencyNameTextView;
    @BindView(R.id.text_payment_method_name)
    TextView paymentMethodNameTextView;

    private void init() {
        ButterKnife.bind(this);
        showOrderDetails();
    }

    private void showOrderDetails() {
        // A missing extra yields null, and the TextView then shows empty text.
        orderNumberTextView.setText(getIntent().getStringExtra("order_number"));
        youSendAmountTextView.setText(getIntent().getStringExtra("amount"));
        youSendCurrencyNameTextView.setText(getIntent().getStringExtra("currency"));
        paymentMethodNameTextView.setText(getIntent().getStringExtra("payment_method"));
    }

    private void navigateToDashboard() {
        Intent intent = new Intent(this, DashboardActivity.class);
        // Asks the dashboard to open on its send-money tab.
        intent.putExtra("fragment_to_load", DashboardActivity.DashboardTab.SEND_MONEY);
        startActivity(intent);
        // Running finishAffinity after startActivity removes this screen and everything beneath it
        // in the task, so the failed payment cannot be reached again with Back.
        finishAffinity();
    }

    @OnClick(R.id.btn_continue)
    void onContinueButtonClick() {
        navigateToDashboard();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_failed);
        init();
    }

}
