/*
 * Binds PaymentUnderProcessActivity's detail views and continue button. Unlike the other bindings
 * here, it keeps the target and the button so that unbind can undo its work. unbind clears the
 * four view fields and detaches the click listener.
 */
package com.selrovik.ui.activities.selrovik_activities;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrovik.remit.R;

public class PaymentUnderProcessActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind, and it doubles as the already-unbound
     * marker.
     */
    private PaymentUnderProcessActivity target;
    /**
     * Kept only so unbind can remove its listener.
     */
    private View continueButtonView;

    public PaymentUnderProcessActivity_ViewBinding(final PaymentUnderProcessActivity target, View paramView) {
        this.target = target;
        target.orderNumberTextView = Utils.findRequiredViewAsType(paramView, R.id.text_order_number, "field 'orderNumberTextView'", TextView.class);
        target.youSendAmountTextView = Utils.findRequiredViewAsType(paramView, R.id.text_you_send_amount, "field 'youSendAmountTextView'", TextView.class);
        target.youSendCurrencyNameTextView = Utils.findRequiredViewAsType(paramView, R.id.text_you_send_currency_name, "field 'youSendCurrencyNameTextView'", TextView.class);
        target.paymentMethodNameTextView = Utils.findRequiredViewAsType(paramView, R.id.text_payment_method_name, "field 'paymentMethodNameTextView'", TextView.class);
        continueButtonView = Utils.findRequiredView(paramView, R.id.btn_continue, "method 'onContinueButtonClick'");
        continueButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View paramAnonymousView) {
                target.onContinueButtonClick();
            }
        });
    }

    @Override
    public void unbind() {
        // The field is copied and cleared before any other work, so a second unbind stops at the
        // null check.
        PaymentUnderProcessActivity target = this.target;
        if (target == null) return;
        this.target = null;
        target.orderNumberTextView = null;
        target.youSendAmountTextView = null;
        target.youSendCurrencyNameTextView = null;
        target.paymentMethodNameTextView = null;
        // Removing the listener drops the anonymous listener's reference to the activity.
        continueButtonView.setOnClickListener(null);
        continueButtonView = null;
    }
}
