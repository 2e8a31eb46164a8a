/*
 * Wires SelectOriginatorAndReceiverActivity to its layout through ButterKnife. ButterKnife.bind on
 * the activity finds this class by name and calls its constructor with the activity's root view.
 * The constructor looks up each view by id, casts it into the matching package-visible field of
 * the activity, and attaches debounced click listeners that call the activity's @OnClick methods.
 * unbind does nothing, so fields and listeners stay in place for the activity's whole life.
 */
package com.selrovik.ui.activities;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.selrovik.remit.R;
import com.selrovik.ui.custom_views.CurrencyEditTextView;
import com.selrovik.ui.custom_views.SelectCountryDropDownView;

public class SelectOriginatorAndReceiverActivity_ViewBinding implements Unbinder {
    /**
     * A required view that is missing throws IllegalStateException, and the description string
     * passed with each lookup names the field and method in that error. Seven views get click
     * listeners, and the rest are only assigned to fields.
     */
    public SelectOriginatorAndReceiverActivity_ViewBinding(final SelectOriginatorAndReceiverActivity target, View view) {
        // The lookup and cast are separate steps, so the same found view can receive both the
        // field assignment and the click listener.
        View view2 = Utils.findRequiredView(view, R.id.sending_from_country, "field 'sendingFromCountry' and method 'onSendingFromCountryClick'");
        target.sendingFromCountry = Utils.castView(view2, R.id.sending_from_country, "field 'sendingFromCountry'", SelectCountryDropDownView.class);
        // DebouncingOnClickListener ignores further clicks until the current one has been handled
        // and re-enabled on the main thread, so a quick double tap starts the country picker only
        // once.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view3) {
                target.onSendingFromCountryClick();
            }
        });
        View view3 = Utils.findRequiredView(view, R.id.sending_to_country, "field 'sendingToCountry' and method 'onSendingToCountryClick'");
        target.sendingToCountry = Utils.castView(view3, R.id.sending_to_country, "field 'sendingToCountry'", SelectCountryDropDownView.class);
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view4) {
                target.onSendingToCountryClick();
            }
        });
        // Views that carry no handler are found and cast in one call.
        target.sendingToErrorMessage = Utils.findRequiredViewAsType(view, R.id.sending_to_error_message, "field 'sendingToErrorMessage'", TextView.class);
        View view4 = Utils.findRequiredView(view, R.id.select_receiving_method, "field 'selectReceivingMethod' and method 'onSelectReceivingMethodClick'");
        target.selectReceivingMethod = Utils.castView(view4, R.id.select_receiving_method, "field 'selectReceivingMethod'", TextInputLayout.class);
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view5) {
                target.onSelectReceivingMethodClick();
            }
        });
        target.receivingMethodText = Utils.findRequiredViewAsType(view, R.id.text_receiving_method, "field 'receivingMethodText'", TextView.class);
        View view5 = Utils.findRequiredView(view, R.id.select_bank, "field 'selectBank' and method 'onSelectBankClick'");
        target.selectBank = Utils.castView(view5, R.id.select_bank, "field 'selectBank'", TextInputLayout.class);
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view6) {
                target.onSelectBankClick();
            }
        });
        target.selectBankText = Utils.findRequiredViewAsType(view, R.id.text_select_bank, "field 'selectBankText'", TextView.class);
        // The top-up field gets a listener like the others, but the activity's handler for it has
        // an empty body.
        View view6 = Utils.findRequiredView(view, R.id.select_topup_amount, "field 'selectTopupAmount' and method 'onSelectTopUpAmountClick'");
        target.selectTopupAmount = Utils.castView(view6, R.id.select_topup_amount, "field 'selectTopupAmount'", TextInputLayout.class);
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view7) {
                target.onSelectTopUpAmountClick();
            }
        });
        target.selectTopupAmountText = Utils.findRequiredViewAsType(view, R.id.text_select_topup_amount, "field 'selectTopupAmountText'", TextView.class);
        target.youSendCurrencyView = Utils.findRequiredViewAsType(view, R.id.you_send_currency_view, "field 'youSendCurrencyView'", CurrencyEditTextView.class);
        target.nextBtnHolder = Utils.findRequiredViewAsType(view, R.id.next_btn_holder, "field 'nextBtnHolder'", RelativeLayout.class);
        // The Next button is bound both for clicks and for the field that showNextButtonAndProceed
        // uses to trigger it in code.
        View view7 = Utils.findRequiredView(view, R.id.btn_next, "field 'nextBtn' and method 'onNextBtnClick'");
        target.nextBtn = Utils.castView(view7, R.id.btn_next, "field 'nextBtn'", Button.class);
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view8) {
                target.onNextBtnClick();
            }
        });
        View view8 = Utils.findRequiredView(view, R.id.btn_done, "field 'doneBtn' and method 'onDoneBtnClick'");
        target.doneBtn = Utils.castView(view8, R.id.btn_done, "field 'doneBtn'", Button.class);
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view9) {
                target.onDoneBtnClick();
            }
        });
    }

    /**
     * Nothing is cleared, so the activity keeps its view references and listeners after unbind.
     */
    @Override
    public void unbind() {
    }
}
