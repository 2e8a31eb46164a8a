/*
 * Binds PaymentFailedActivity's four detail text views and its continue button when
 * ButterKnife.bind runs in the activity's init. A lookup fails with an error quoting its
 * description string if the layout lacks the id or the view has another type. The continue tap
 * goes through a debouncing listener, which drops a second tap that arrives before the first is
 * handled.
 */
package com.selrovik.ui.activities.selrovik_activities;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrovik.remit.R;

public class PaymentFailedActivity_ViewBinding implements Unbinder {

    public PaymentFailedActivity_ViewBinding(PaymentFailedActivity paramPaymentFailedActivity, View paramView) {
        paramPaymentFailedActivity.orderNumberTextView = Utils.findRequiredViewAsType(paramView, R.id.text_order_number, "field 'orderNumberTextView'", TextView.class);
        paramPaymentFailedActivity.youSendAmountTextView = Utils.findRequiredViewAsType(paramView, R.id.text_you_send_amount, "field 'youSendAmountTextView'", TextView.class);
        paramPaymentFailedActivity.youSendCurrencyNameTextView = Utils.findRequiredViewAsType(paramView, R.id.text_you_send_currency_name, "field 'youSendCurrencyNameTextView'", TextView.class);
        paramPaymentFailedActivity.paymentMethodNameTextView = Utils.findRequiredViewAsType(paramView, R.id.text_payment_method_name, "field 'paymentMethodNameTextView'", TextView.class);
        // The button has no field of its own, so only its click listener is attached.
        Utils.findRequiredView(paramView, R.id.btn_continue, "method 'onContinueButtonClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View paramAnonymousView) {
                paramPaymentFailedActivity.onContinueButtonClick();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
