/*
 * Binds CheckRatesActivity to its layout. Fourteen views are found by id, cast and stored in the
 * activity's package-private fields, which is why this class sits in the same package. The
 * continue button among them, and the unstored back icon, get click listeners that call
 * onContinueButtonClick and onBackImageClick. Every lookup is required, so construction throws an
 * IllegalStateException if the layout lacks any of these ids or has the wrong view class under
 * one.
 */
package com.selrovik.ui.activities.selrovik_activities;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrovik.remit.R;
import com.selrovik.ui.custom_views.selrovik_custom_views.AmountAndCurrencyView;

public class CheckRatesActivity_ViewBinding implements Unbinder {
  public CheckRatesActivity_ViewBinding(final CheckRatesActivity target, View source) {
    // The root must be a ConstraintLayout, since castView checks the class and the activity uses
    // it as a focus target.
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.activity_check_rates, "field 'parentLayout'", ConstraintLayout.class);
    // These two ids are the ones CheckRatesActivity.onAmountChanged switches on to tell the send
    // side from the receive side.
    target.youSendAmountAndCurrencyView = Utils.findRequiredViewAsType(source, R.id.you_send_currency_view, "field 'youSendAmountAndCurrencyView'", AmountAndCurrencyView.class);
    target.theyReceiveAmountAndCurrencyView = Utils.findRequiredViewAsType(source, R.id.they_receive_currency_view, "field 'theyReceiveAmountAndCurrencyView'", AmountAndCurrencyView.class);
    target.serviceFeeSection = Utils.findRequiredViewAsType(source, R.id.section_service_fee, "field 'serviceFeeSection'", LinearLayout.class);
    target.exchangeRateTextView = Utils.findRequiredViewAsType(source, R.id.text_exchange_rate, "field 'exchangeRateTextView'", TextView.class);
    target.theyReceiveAmountTextView = Utils.findRequiredViewAsType(source, R.id.text_they_receive_amount, "field 'theyReceiveAmountTextView'", TextView.class);
    target.theyReceiveCurrencyNameTextView = Utils.findRequiredViewAsType(source, R.id.text_they_receive_currency_name, "field 'theyReceiveCurrencyNameTextView'", TextView.class);
    target.youSendAmountTextView = Utils.findRequiredViewAsType(source, R.id.text_you_send_amount, "field 'youSendAmountTextView'", TextView.class);
    target.youSendCurrencyNameTextView = Utils.findRequiredViewAsType(source, R.id.text_you_send_currency_name, "field 'youSendCurrencyNameTextView'", TextView.class);
    target.feesAmountTextView = Utils.findRequiredViewAsType(source, R.id.text_fees_amount, "field 'feesAmountTextView'", TextView.class);
    target.feesCurrencyNameTextView = Utils.findRequiredViewAsType(source, R.id.text_fees_currency_name, "field 'feesCurrencyNameTextView'", TextView.class);
    target.totalAmountTextView = Utils.findRequiredViewAsType(source, R.id.text_total_amount, "field 'totalAmountTextView'", TextView.class);
    target.totalCurrencyNameTextView = Utils.findRequiredViewAsType(source, R.id.text_total_currency_name, "field 'totalCurrencyNameTextView'", TextView.class);
    View view;
    // The listener is set on the same view that is cast into continueButton, so hiding that field
    // also removes the only way to trigger onContinueButtonClick.
    view = Utils.findRequiredView(source, R.id.btn_continue, "field 'continueButton' and method 'onContinueButtonClick'");
    target.continueButton = Utils.castView(view, R.id.btn_continue, "field 'continueButton'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onContinueButtonClick();
      }
    });
    // The back icon is looked up only to attach a listener; no field keeps it.
    view = Utils.findRequiredView(source, R.id.image_back_icon, "method 'onBackImageClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackImageClick();
      }
    });
  }

  /**
   * Nothing is released; fields and listeners stay attached.
   */
  @Override
  public void unbind() {
  }
}
