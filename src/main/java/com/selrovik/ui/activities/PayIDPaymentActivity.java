/*
 * Shows payment details for a PayID transfer, taken from intent extras: the PayID, payment
 * reference, order number and amount. Each present value gets a copy icon and copies itself to the
 * clipboard when tapped. The two buttons do not perform the payment. Each returns RESULT_OK with
 * an "activity_to_load" extra naming a success or failure screen, and the caller decides what to
 * open.
 */
package com.selrovik.ui.activities;

import app.binding.PayIdBinding;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.selrovik.remit.R;
import com.selrovik.utils.Constant;
import com.selrovik.utils.Tools;

public class PayIDPaymentActivity extends TransparentTitleBarActivity {

    private PayIdBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        binding = PayIdBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupViews();
    }

    private String getCurrency() {
        return getIntent().getStringExtra("currency");
    }

    private String getOrderNumber() {
        return getIntent().getStringExtra("order_number");
    }

    private String getPayId() {
        return getIntent().getStringExtra("pay_id");
    }

    private String getPaymentRefNo() {
        return getIntent().getStringExtra("payment_ref_no");
    }

    private Double getAmount() {
        // Returns 0 when the extra is missing.
        return getIntent().getDoubleExtra("amount", 0);
    }

    private void setupViews() {

        // Fetched once and captured by every copy listener below.
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

        // Each field is filled and made tappable only when its extra is present. Absent fields
        // keep their layout defaults and get no copy action.
        if (!Tools.empty(getPayId())) {
            binding.textPayid.setText(getPayId());
            showCopyIcon(binding.textPayid);
            binding.textPayid.setOnClickListener(v -> copyPayId(clipboardManager, v));
        }
        if (!Tools.empty(getPaymentRefNo())) {
            binding.textPaymentRefNo.setText(getPaymentRefNo());
            showCopyIcon(binding.textPaymentRefNo);
            binding.textPaymentRefNo.setOnClickListener(v -> copyPaymentRefNo(clipboardManager,
                v));
        }
        if (!Tools.empty(getOrderNumber())) {
            binding.textOrderNumber.setText(getOrderNumber());
            showCopyIcon(binding.textOrderNumber);
            binding.textOrderNumber.setOnClickListener(v -> copyOrderNumber(clipboardManager,
                v));
        }
        if (!Tools.empty(getAmount())) {
            // The display text adds the currency after the rounded amount, for example 12.5 shown
            // with "AUD" appended after a space.
            binding.textAmount.setText(Tools.round(getAmount()) + " " + getCurrency());
            showCopyIcon(binding.textAmount);
            binding.textAmount.setOnClickListener(v -> copyAmount(clipboardManager, v));
        }
        // ORs in the underline flag so the existing paint flags on the label are kept.
        binding.labelImpNotes.setPaintFlags(binding.labelImpNotes.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        binding.btnCancel.setOnClickListener(this::onFailureClick);
        binding.btnConfirm.setOnClickListener(this::onSuccessClick);
    }

    private void showCopyIcon(TextView textView) {
        // Puts the copy icon in the end slot. The zeros leave the other three slots empty.
        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_copy, 0);
    }


    private void copyPayId(ClipboardManager clipboardManager, View view) {
        ClipData clip = ClipData.newPlainText("pay_id", getPayId());
        clipboardManager.setPrimaryClip(clip);
        showInfoMessage("PayID copied");
    }

    private void copyPaymentRefNo(ClipboardManager clipboardManager, View view) {
        ClipData clip = ClipData.newPlainText("payment_ref_no", getPaymentRefNo());
        clipboardManager.setPrimaryClip(clip);
        showInfoMessage("PaymentRefNo copied");
    }

    private void copyOrderNumber(ClipboardManager clipboardManager, View view) {
        ClipData clip = ClipData.newPlainText("order_number", getOrderNumber());
        clipboardManager.setPrimaryClip(clip);
        showInfoMessage("Order Number copied");
    }

    private void copyAmount(ClipboardManager clipboardManager, View view) {
        // Copies only the rounded number, without the currency that the label shows, so the pasted
        // value is plain.
        ClipData clip = ClipData.newPlainText("amount", Tools.round(getAmount()));
        clipboardManager.setPrimaryClip(clip);
        showInfoMessage("Amount copied");
    }

    private void onFailureClick(View view) {
        // Cancel still reports RESULT_OK, because the outcome travels in the extra and not in the
        // result code.
        setResult(RESULT_OK, new Intent()
            .putExtra("activity_to_load", Constant.ContentToLoad.PAYMENT_FAILURE));
        finish();
    }

    private void onSuccessClick(View view) {
        setResult(RESULT_OK, new Intent()
            .putExtra("activity_to_load", Constant.ContentToLoad.PAYMENT_SUCCESS));
        finish();
    }
}
