/*
 * Wires the views of the airtime recipient-and-reason layout into the activity passed as target.
 * The constructor finds each view by id under source, casts it and stores it in the target's
 * field. For the clickable views it also installs a listener that forwards the tap to the matching
 * target method. Every lookup is required, so the target's layout must already be in place: a
 * missing id or a wrong view class throws an IllegalStateException whose message quotes the
 * description string. unbind leaves all of these fields and listeners as they are.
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

public class AirtimeSelectRecipientAndReasonActivity_ViewBinding implements Unbinder {
  public AirtimeSelectRecipientAndReasonActivity_ViewBinding(
      final AirtimeSelectRecipientAndReasonActivity target, View source) {
    // findRequiredViewAsType is findRequiredView followed by castView, so it fails both on an
    // absent id and on a view of another class.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'titleTextView'", TextView.class);
    target.youSendShowAmountAndCurrencyView = Utils.findRequiredViewAsType(source, R.id.you_send_show_amount_and_currency_view, "field 'youSendShowAmountAndCurrencyView'", ShowAmountAndCurrencyView.class);
    target.theyReceiveShowAmountAndCurrencyView = Utils.findRequiredViewAsType(source, R.id.they_receive_show_amount_and_currency_view, "field 'theyReceiveShowAmountAndCurrencyView'", ShowAmountAndCurrencyView.class);
    target.receivingMethodSelectOptionView = Utils.findRequiredViewAsType(source, R.id.select_option_view_receiving_method, "field 'receivingMethodSelectOptionView'", SelectOptionView.class);
    // One local is reused for each view that needs both a field and a click handler, so the
    // listener goes on the same view object that was cast into the field.
    View view;
    view = Utils.findRequiredView(source, R.id.select_option_view_topup_amount, "field 'topupAmountSelectOptionView' and method 'onTopupAmountClick'");
    target.topupAmountSelectOptionView = Utils.castView(view, R.id.select_option_view_topup_amount, "field 'topupAmountSelectOptionView'", SelectOptionView.class);
    // Butter Knife's debouncing listener drops further clicks on any bound view until the main
    // thread runs its posted re-enable, so a double tap calls onTopupAmountClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTopupAmountClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.select_option_view_select_recipient, "field 'selectRecipientSelectOptionView' and method 'onSelectRecipientClick'");
    target.selectRecipientSelectOptionView = Utils.castView(view, R.id.select_option_view_select_recipient, "field 'selectRecipientSelectOptionView'", SelectOptionView.class);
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
    // The separator is stored as a plain View, so no cast is done and any view class with this id
    // is accepted.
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
    // The back icon gets a listener but no field, so the target reaches this view only through its
    // click.
    view = Utils.findRequiredView(source, R.id.image_back_icon, "method 'onBackImageClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackImageClick();
      }
    });
  }

  /**
   * Nothing is cleared here, so the target keeps its view fields and the views keep their
   * listeners after unbind.
   */
  @Override
  public void unbind() {
  }
}
