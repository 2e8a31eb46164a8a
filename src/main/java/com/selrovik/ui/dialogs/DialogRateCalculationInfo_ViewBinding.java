/*
 * Connects the rate calculation dialog to its inflated layout. It looks up each view by resource
 * id, stores it in the dialog's package-private fields, and attaches click handlers to the agree
 * and apply-now buttons. The constructor does all the work; unbind is empty.
 */
package com.selrovik.ui.dialogs;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrovik.remit.R;

public class DialogRateCalculationInfo_ViewBinding implements Unbinder {
  public DialogRateCalculationInfo_ViewBinding(DialogRateCalculationInfo target, View source) {
    // Each lookup fails with an error naming the field if the id is missing from the layout or the
    // view is not of the expected type.
    target.youSendCurrencyName = Utils.findRequiredViewAsType(source, R.id.you_send_currency_name, "field 'youSendCurrencyName'", TextView.class);
    target.youSendAmount = Utils.findRequiredViewAsType(source, R.id.you_send_amount, "field 'youSendAmount'", TextView.class);
    target.theyReceiveCurrencyName = Utils.findRequiredViewAsType(source, R.id.they_receive_currency_name, "field 'theyReceiveCurrencyName'", TextView.class);
    target.theyReceiveAmount = Utils.findRequiredViewAsType(source, R.id.they_receive_amount, "field 'theyReceiveAmount'", TextView.class);
    target.feeCurrencyName = Utils.findRequiredViewAsType(source, R.id.fee_currency_name, "field 'feeCurrencyName'", TextView.class);
    target.feeAmount = Utils.findRequiredViewAsType(source, R.id.fee_amount, "field 'feeAmount'", TextView.class);
    target.discountCurrencyName = Utils.findRequiredViewAsType(source, R.id.discount_currency_name, "field 'discountCurrencyName'", TextView.class);
    target.discountAmount = Utils.findRequiredViewAsType(source, R.id.discount_amount, "field 'discountAmount'", TextView.class);
    target.totalCurrencyName = Utils.findRequiredViewAsType(source, R.id.total_currency_name, "field 'totalCurrencyName'", TextView.class);
    target.totalAmount = Utils.findRequiredViewAsType(source, R.id.total_amount, "field 'totalAmount'", TextView.class);
    target.exchangeRateAmount = Utils.findRequiredViewAsType(source, R.id.exchange_rate_amount, "field 'exchangeRateAmount'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
    target.tableLayout = Utils.findRequiredViewAsType(source, R.id.table_layout, "field 'tableLayout'", TableLayout.class);
    target.discountRow = Utils.findRequiredViewAsType(source, R.id.row_discount, "field 'discountRow'", TableRow.class);
    target.promotionRow = Utils.findRequiredViewAsType(source, R.id.row_promotion, "field 'promotionRow'", TableRow.class);
    // One local variable holds each button in turn, since it is needed only to attach the click
    // listener.
    View view;
    view = Utils.findRequiredView(source, R.id.btn_agree, "method 'onAgreeBtnClick'");
    // DebouncingOnClickListener drops further clicks until a task it posts to the main thread
    // re-enables it, so a quick double tap normally calls onAgreeBtnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAgreeBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_apply_now, "method 'onApplyNowBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onApplyNowBtnClick();
      }
    });
  }

  /**
   * Clears nothing, so the fields and click listeners stay in place after unbind is called.
   */
  @Override
  public void unbind() {

  }
}
