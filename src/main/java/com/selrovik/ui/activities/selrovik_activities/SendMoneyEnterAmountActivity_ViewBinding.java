/*
 * Binds SendMoneyEnterAmountActivity's two amount views and its progress bar by id, failing if any
 * of them is missing or has another type. It also hooks up the back icon so that a debounced click
 * calls onBackImageClick.
 */
package com.selrovik.ui.activities.selrovik_activities;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrovik.remit.R;
import com.selrovik.ui.custom_views.selrovik_custom_views.AmountAndCurrencyView;

public class SendMoneyEnterAmountActivity_ViewBinding implements Unbinder {
  public SendMoneyEnterAmountActivity_ViewBinding(SendMoneyEnterAmountActivity target,
      View source) {
    target.youSendAmountAndCurrencyView = Utils.findRequiredViewAsType(source, R.id.you_send_currency_view, "field 'youSendAmountAndCurrencyView'", AmountAndCurrencyView.class);
    target.theyReceiveAmountAndCurrencyView = Utils.findRequiredViewAsType(source, R.id.they_receive_currency_view, "field 'theyReceiveAmountAndCurrencyView'", AmountAndCurrencyView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    View view;
    // The back icon is looked up only to attach its click handler and is not kept in a field.
    view = Utils.findRequiredView(source, R.id.image_back_icon, "method 'onBackImageClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackImageClick();
      }
    });
  }

  @Override
  public void unbind() {
  }
}
