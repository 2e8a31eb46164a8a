/*
 * Connects SendMoneySelectRecipientAndReasonActivity's bound fields and click handlers to views
 * found under a root view. Each field is looked up by id and checked against its declared type,
 * and ButterKnife's Utils throws an error naming the field or method when the view is missing or
 * the type does not match. Views that also handle clicks get a debouncing listener that calls the
 * activity's matching package-private handler.
 */
package com.selrovik.ui.activities.selrovik_activities;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrovik.remit.R;
import com.selrovik.ui.custom_views.selrovik_custom_views.SelectOptionView;
import com.selrovik.ui.custom_views.selrovik_custom_views.ShowAmountAndCurrencyView;
import com.selrovik.ui.custom_views.selrovik_custom_views.TotalToPayView;

/**
 * Class: {@link SendMoneySelectRecipientAndReasonActivity} View Binder.
 */
public class SendMoneySelectRecipientAndReasonActivity_ViewBinding implements Unbinder {

    /**
     * Assigns the target's package-private fields directly, which works because the binder sits in
     * the same package. source is the root view the ids are searched under.
     */
    public SendMoneySelectRecipientAndReasonActivity_ViewBinding(final SendMoneySelectRecipientAndReasonActivity target, View source) {
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'titleTextView'", TextView.class);
        target.youSendShowAmountAndCurrencyView = Utils.findRequiredViewAsType(source, R.id.you_send_show_amount_and_currency_view, "field 'youSendShowAmountAndCurrencyView'", ShowAmountAndCurrencyView.class);
        target.theyReceiveShowAmountAndCurrencyView = Utils.findRequiredViewAsType(source, R.id.they_receive_show_amount_and_currency_view, "field 'theyReceiveShowAmountAndCurrencyView'", ShowAmountAndCurrencyView.class);
        target.receivingMethodSelectOptionView = Utils.findRequiredViewAsType(source, R.id.select_option_view_receiving_method, "field 'receivingMethodSelectOptionView'", SelectOptionView.class);
        // Reused for each view that needs both a field and a click listener, so each lookup
        // happens only once.
        View view;
        // The view is found once as a plain View, cast for the field, and the listener is attached
        // to that same instance. The description string names both field and method so a failed
        // lookup reports both.
        view = Utils.findRequiredView(source, R.id.select_option_view_select_recipient, "field 'selectRecipientSelectOptionView' and method 'onSelectRecipientClick'");
        target.selectRecipientSelectOptionView = Utils.castView(view, R.id.select_option_view_select_recipient, "field 'selectRecipientSelectOptionView'", SelectOptionView.class);
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not call the
        // handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSelectRecipientClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.select_option_view_select_reason, "field 'selectReasonSelectOptionView' and method 'onSelectReasonClick'");
        target.selectReasonSelectOptionView = Utils.castView(view, R.id.select_option_view_select_reason, "field 'selectReasonSelectOptionView'", SelectOptionView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSelectReasonClick();
            }
        });
        // The separator is kept as a plain View because the activity only toggles its visibility.
        target.selectReasonSeparator = Utils.findRequiredView(source, R.id.separator_select_reason, "field 'selectReasonSeparator'");
        view = Utils.findRequiredView(source, R.id.btn_agree, "field 'agreeButton' and method 'onAgreeButtonClick'");
        target.agreeButton = Utils.castView(view, R.id.btn_agree, "field 'agreeButton'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAgreeButtonClick();
            }
        });
        target.agreeProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar_agree, "field 'agreeProgressBar'", ProgressBar.class);
        view = Utils.findRequiredView(source, R.id.total_to_pay_view, "field 'totalToPayView' and method 'onTotalToPayViewClick'");
        target.totalToPayView = Utils.castView(view, R.id.total_to_pay_view, "field 'totalToPayView'", TotalToPayView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTotalToPayViewClick();
            }
        });
        // The back icon is bound only for its click handler; the activity has no field for it.
        view = Utils.findRequiredView(source, R.id.image_back_icon, "method 'onBackImageClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackImageClick();
            }
        });
    }

    @Override
    public void unbind() {
    }

}
