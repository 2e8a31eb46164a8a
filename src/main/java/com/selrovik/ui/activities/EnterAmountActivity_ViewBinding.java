/*
 * Binds EnterAmountActivity's fields to views found by id under the given root and routes Done
 * clicks to onDoneBtnClick. ButterKnife's Utils throws if a required view is missing or has the
 * wrong type.
 */
package com.selrovik.ui.activities;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrovik.remit.R;
import com.selrovik.ui.custom_views.CurrencyEditTextView;

public class EnterAmountActivity_ViewBinding implements Unbinder {
    public EnterAmountActivity_ViewBinding(EnterAmountActivity target, View source) {
        target.rootView = Utils.findRequiredViewAsType(source, R.id.activity_enter_amount, "field 'rootView'", RelativeLayout.class
        );
        target.youSendCurrencyView = Utils.findRequiredViewAsType(source, R.id.you_send_currency_view, "field 'youSendCurrencyView'", CurrencyEditTextView.class
        );
        target.theyReceiverCurrencyView = Utils.findRequiredViewAsType(source, R.id.they_receive_currency_view, "field 'theyReceiverCurrencyView'", CurrencyEditTextView.class
        );
        target.receivingMethodTextView =
                Utils.findRequiredViewAsType(source, R.id.text_receiving_method, "field 'receivingMethodTextView'", TextView.class
                );
        // One lookup serves both the doneBtn field and its click handler, and the description
        // names both so a lookup failure identifies each.
        View view = Utils.findRequiredView(source, R.id.btn_done, "field 'doneBtn' and method 'onDoneBtnClick'");
        target.doneBtn = Utils.castView(view, R.id.btn_done, "field 'doneBtn'", Button.class
        );
        // The debouncing listener drops rapid repeat clicks. This also covers the activity's
        // callOnClick auto-submit, which reaches onDoneBtnClick through this listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onDoneBtnClick();
            }
        });
    }

    @Override
    public void unbind() {
        // This binding keeps no references to release.
    }
}
