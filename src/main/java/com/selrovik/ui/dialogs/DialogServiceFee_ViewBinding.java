/*
 * Connects the service fee dialog to its layout. It finds each text view and the two button
 * sections by id, stores them in the dialog's fields, and routes the three buttons to the dialog's
 * handlers. The constructor does all the work, and unbind leaves everything in place.
 */
package com.selrovik.ui.dialogs;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrovik.remit.R;

public class DialogServiceFee_ViewBinding implements Unbinder {
  public DialogServiceFee_ViewBinding(final DialogServiceFee target, View source) {
    // The view ids carry a text_ prefix that the field names lack; each lookup fails with an error
    // naming the field if the view is missing or has another type.
    target.exchangeRateTextView = Utils.findRequiredViewAsType(source, R.id.text_exchange_rate, "field 'exchangeRateTextView'", TextView.class);
    target.theyReceiveAmountTextView = Utils.findRequiredViewAsType(source, R.id.text_they_receive_amount, "field 'theyReceiveAmountTextView'", TextView.class);
    target.theyReceiveCurrencyNameTextView = Utils.findRequiredViewAsType(source, R.id.text_they_receive_currency_name, "field 'theyReceiveCurrencyNameTextView'", TextView.class);
    target.youSendAmountTextView = Utils.findRequiredViewAsType(source, R.id.text_you_send_amount, "field 'youSendAmountTextView'", TextView.class);
    target.youSendCurrencyNameTextView = Utils.findRequiredViewAsType(source, R.id.text_you_send_currency_name, "field 'youSendCurrencyNameTextView'", TextView.class);
    target.feesAmountTextView = Utils.findRequiredViewAsType(source, R.id.text_fees_amount, "field 'feesAmountTextView'", TextView.class);
    target.feesCurrencyNameTextView = Utils.findRequiredViewAsType(source, R.id.text_fees_currency_name, "field 'feesCurrencyNameTextView'", TextView.class);
    target.totalAmountTextView = Utils.findRequiredViewAsType(source, R.id.text_total_amount, "field 'totalAmountTextView'", TextView.class);
    target.totalCurrencyNameTextView = Utils.findRequiredViewAsType(source, R.id.text_total_currency_name, "field 'totalCurrencyNameTextView'", TextView.class);
    target.closeAgreeSection = Utils.findRequiredViewAsType(source, R.id.section_close_agree, "field 'closeAgreeSection'", LinearLayout.class);
    target.closeSection = Utils.findRequiredViewAsType(source, R.id.section_close, "field 'closeSection'", LinearLayout.class);
    View view;
    // btn_close and btn_close2 both call onCloseButtonClick, so either close button leads to the
    // same handler whichever section is shown.
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onCloseButtonClick'");
    // The debouncing listener ignores clicks that arrive before its posted main-thread task
    // re-enables it, so a double tap normally triggers one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCloseButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_close2, "method 'onCloseButtonClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCloseButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_agree, "method 'onAgreeButtonClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAgreeButtonClick();
      }
    });
  }

  /**
   * Empty, so the fields and click listeners stay attached after unbind.
   */
  @Override
  public void unbind() {

  }
}
