/*
 * Binds EnterMoneyActivity's amount-entry screen to its layout: each view the activity keeps is
 * looked up in source and stored in the matching field of target. Six views also get debounced
 * click listeners that call the activity's handlers: calculate, top-up amount, select recipient,
 * done, agree and pay, and see details. All of this happens in the constructor, so the activity's
 * fields are filled and its clicks are wired by the time the binding exists. unbind leaves every
 * field and listener in place.
 */
package com.selrovik.ui.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.selrovik.remit.R;
import com.selrovik.ui.custom_views.CurrencyEditTextView;
import com.selrovik.ui.custom_views.CustomSpinner;
import com.selrovik.ui.custom_views.PromoCodeView;
import com.selrovik.ui.custom_views.SelectCountryDropDownView;
import com.selrovik.ui.custom_views.SelectRecipientView;

public class EnterMoneyActivity_ViewBinding implements Unbinder {
  /**
   * Every lookup goes through ButterKnife's Utils, which throws IllegalStateException when an id
   * is absent from source or holds a view of another class, naming the quoted field or method in
   * the message; since assignments run in order, a failure part way leaves earlier fields of
   * target set and later ones untouched.
   */
  public EnterMoneyActivity_ViewBinding(EnterMoneyActivity target, View source) {
    target.rootView = Utils.findRequiredViewAsType(source, R.id.activity_enter_amount, "field 'rootView'", LinearLayout.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'titleTextView'", TextView.class);
    target.sendingToCountry = Utils.findRequiredViewAsType(source, R.id.sending_to_country, "field 'sendingToCountry'", SelectCountryDropDownView.class);
    target.youSendCurrencyView = Utils.findRequiredViewAsType(source, R.id.you_send_currency_view, "field 'youSendCurrencyView'", CurrencyEditTextView.class);
    target.theyReceiveCurrencyView = Utils.findRequiredViewAsType(source, R.id.they_receive_currency_view, "field 'theyReceiveCurrencyView'", CurrencyEditTextView.class);
    target.receivingMethodTextView = Utils.findRequiredViewAsType(source, R.id.text_receiving_method, "field 'receivingMethodTextView'", TextView.class);
    // One local holds each view that carries both a field and a click handler, so the view is
    // found once, cast for the field, then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.btn_calculate, "field 'calculateBtn' and method 'onCalculateBtnClick'");
    target.calculateBtn = Utils.castView(view, R.id.btn_calculate, "field 'calculateBtn'", Button.class);
    // ButterKnife's debouncing listener drops any click that arrives before the main thread runs
    // the re-enable it posts after the first one, and that flag is shared by every such listener,
    // so a quick double tap on calculate runs onCalculateBtnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCalculateBtnClick();
      }
    });
    target.totalToPayCard = Utils.findRequiredViewAsType(source, R.id.total_to_pay_card, "field 'totalToPayCard'", LinearLayout.class);
    target.totalToPayAmount = Utils.findRequiredViewAsType(source, R.id.total_to_pay_amount, "field 'totalToPayAmount'", TextView.class);
    target.receivingMethodHolder = Utils.findRequiredViewAsType(source, R.id.receiving_method_holder, "field 'receivingMethodHolder'", LinearLayout.class);
    target.recipientMobileNumberHolder = Utils.findRequiredViewAsType(source, R.id.edit_recipient_mobile_number_holder, "field 'recipientMobileNumberHolder'", LinearLayout.class);
    target.recipientMobileNumberTil = Utils.findRequiredViewAsType(source, R.id.til_recipient_mobile_number, "field 'recipientMobileNumberTil'", TextInputLayout.class);
    target.recipientMobileNumberEditText = Utils.findRequiredViewAsType(source, R.id.edit_recipient_mobile_number, "field 'recipientMobileNumberEditText'", EditText.class);
    target.countryCodeEditText = Utils.findRequiredViewAsType(source, R.id.edit_country_code, "field 'countryCodeEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.til_select_topup_amount, "field 'selectTopUpAmountTil' and method 'onSelectTopUpAmountClick'");
    target.selectTopUpAmountTil = Utils.castView(view, R.id.til_select_topup_amount, "field 'selectTopUpAmountTil'", TextInputLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSelectTopUpAmountClick();
      }
    });
    target.selectTopUpAmountTextView = Utils.findRequiredViewAsType(source, R.id.text_select_topup_amount, "field 'selectTopUpAmountTextView'", TextView.class);
    target.promoCodeView = Utils.findRequiredViewAsType(source, R.id.promo_code, "field 'promoCodeView'", PromoCodeView.class);
    // castView requires the view at this id to be a SelectRecipientView or a subclass, and the
    // whole view is the click target for onSelectRecipientClick.
    view = Utils.findRequiredView(source, R.id.view_select_recipient, "field 'selectRecipientView' and method 'onSelectRecipientClick'");
    target.selectRecipientView = Utils.castView(view, R.id.view_select_recipient, "field 'selectRecipientView'", SelectRecipientView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSelectRecipientClick();
      }
    });
    target.reasonsSpinner = Utils.findRequiredViewAsType(source, R.id.spinner_reasons, "field 'reasonsSpinner'", CustomSpinner.class);
    target.selectedAccountTil = Utils.findRequiredViewAsType(source, R.id.til_selected_account, "field 'selectedAccountTil'", TextInputLayout.class);
    target.selectedAccountTextView = Utils.findRequiredViewAsType(source, R.id.text_selected_account, "field 'selectedAccountTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_done, "field 'doneBtn' and method 'onDoneBtnClick'");
    target.doneBtn = Utils.castView(view, R.id.btn_done, "field 'doneBtn'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDoneBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_agree_pay, "field 'agreeAndPayButton' and method 'onAgreeAndPayBtnClick'");
    target.agreeAndPayButton = Utils.castView(view, R.id.btn_agree_pay, "field 'agreeAndPayButton'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAgreeAndPayBtnClick();
      }
    });
    target.transactionProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar_transaction, "field 'transactionProgressBar'", ProgressBar.class);
    // Only a handler is bound for see details; the activity keeps no field for this view, yet
    // findRequiredView still throws if the layout lacks it.
    view = Utils.findRequiredView(source, R.id.btn_see_details, "method 'onSeeDetailsClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSeeDetailsClick();
      }
    });
  }

  /**
   * Calling it has no effect, so it can be called any number of times and the activity keeps its
   * views and listeners afterwards.
   */
  @Override
  public void unbind() {
    // Bindings are not released.
  }
}
