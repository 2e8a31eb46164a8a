/*
 * Wires TransactionDetailsActivity's views and click handlers from the inflated layout for
 * ButterKnife. The constructor looks up each id in source, casts it to the expected widget type
 * and stores it straight into the activity's package-visible fields. It then attaches a
 * DebouncingOnClickListener to each button, which forwards to the matching on...Click method on
 * the activity. Every lookup is required, so a layout missing any of these ids, or holding one of
 * a different type, makes construction fail with an error naming the field or method in the quoted
 * description.
 */
package com.selrovik.ui.activities;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrovik.remit.R;

/**
 * Each id is resolved under source only, so source must be the view that holds the whole
 * transaction details layout, including all the buttons.
 */
public class TransactionDetailsActivity_ViewBinding implements Unbinder {
  public TransactionDetailsActivity_ViewBinding(final TransactionDetailsActivity target, View source) {
    // Reused for each button: it holds the untyped View, so the listener can be set on it after
    // the typed cast has been stored in the activity field.
    View view;
    // findRequiredViewAsType does the lookup and the cast in one step; the quoted text is used
    // only in the error message when the id is absent or the type differs.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.senderNameTextView = Utils.findRequiredViewAsType(source, R.id.text_sender_name, "field 'senderNameTextView'", TextView.class);
    target.transactionNumberTextView = Utils.findRequiredViewAsType(source, R.id.text_transaction_number, "field 'transactionNumberTextView'", TextView.class);
    target.deliveryMethodTextView = Utils.findRequiredViewAsType(source, R.id.text_delivery_method, "field 'deliveryMethodTextView'", TextView.class);
    target.receiverNameTextView = Utils.findRequiredViewAsType(source, R.id.text_receiver_name, "field 'receiverNameTextView'", TextView.class);
    target.accountNumberTextView = Utils.findRequiredViewAsType(source, R.id.text_account_number, "field 'accountNumberTextView'", TextView.class);
    target.dateAndTimeTextView = Utils.findRequiredViewAsType(source, R.id.text_date_and_time, "field 'dateAndTimeTextView'", TextView.class);
    target.transactionStatusTextView = Utils.findRequiredViewAsType(source, R.id.text_transaction_status, "field 'transactionStatusTextView'", TextView.class);
    target.youSendAmountTextView = Utils.findRequiredViewAsType(source, R.id.text_you_send_amount, "field 'youSendAmountTextView'", TextView.class);
    target.theyReceiveTextView = Utils.findRequiredViewAsType(source, R.id.text_they_receive_amount, "field 'theyReceiveTextView'", TextView.class);
    target.feeAmountTextView = Utils.findRequiredViewAsType(source, R.id.text_fee_amount, "field 'feeAmountTextView'", TextView.class);
    // The whole discount row, not just its amount text, is handed to the activity as a TableRow.
    target.discountRow = Utils.findRequiredViewAsType(source, R.id.row_discount, "field 'discountRow'", TableRow.class);
    target.discountAmountTextView = Utils.findRequiredViewAsType(source, R.id.text_discount_amount, "field 'discountAmountTextView'", TextView.class);
    target.totalAmountTextView = Utils.findRequiredViewAsType(source, R.id.text_total_amount, "field 'totalAmountTextView'", TextView.class);
    target.exchangeRateTextView = Utils.findRequiredViewAsType(source, R.id.text_exchange_rate, "field 'exchangeRateTextView'", TextView.class);
    target.destinationCountryTextView = Utils.findRequiredViewAsType(source, R.id.text_destination_country, "field 'destinationCountryTextView'", TextView.class);
    target.sendingCountryTextView = Utils.findRequiredViewAsType(source, R.id.text_sending_country, "field 'sendingCountryTextView'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.messageTextView = Utils.findRequiredViewAsType(source, R.id.message, "field 'messageTextView'", TextView.class);
    target.cardHolder = Utils.findRequiredViewAsType(source, R.id.card_holder, "field 'cardHolder'", LinearLayout.class);
    target.userNoteTextView = Utils.findRequiredViewAsType(source, R.id.text_user_note, "field 'userNoteTextView'", TextView.class);
    // Buttons with both a field and a handler use findRequiredView and then castView, so one
    // lookup serves both the field and the listener; the description names both so a failure
    // points at either.
    view = Utils.findRequiredView(source, R.id.btn_update_profile_image, "field 'updateProfileImageBtn' and method 'onUpdateProfileImageClick'");
    target.updateProfileImageBtn = Utils.castView(view, R.id.btn_update_profile_image, "field 'updateProfileImageBtn'", Button.class);
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap normally reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUpdateProfileImageClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_account_info, "field 'accountInfoBtn' and method 'onAccountInfoBtnClick'");
    target.accountInfoBtn = Utils.castView(view, R.id.btn_account_info, "field 'accountInfoBtn'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAccountInfoBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_upload_document, "field 'uploadDocumentBtn' and method 'onUploadDocumentBtnClick'");
    target.uploadDocumentBtn = Utils.castView(view, R.id.btn_upload_document, "field 'uploadDocumentBtn'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUploadDocumentBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay_now, "field 'payNowBtn' and method 'onPayNowBtnClick'");
    target.payNowBtn = Utils.castView(view, R.id.btn_pay_now, "field 'payNowBtn'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPayNowBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send_again, "field 'sendAgainBtn' and method 'onSendAgainBtnClick'");
    target.sendAgainBtn = Utils.castView(view, R.id.btn_send_again, "field 'sendAgainBtn'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendAgainBtnClick();
      }
    });
    // The pay-now progress bar is bound between the buttons and gets no listener.
    target.progressBarPayNow = Utils.findRequiredViewAsType(source, R.id.progress_bar_pay_now, "field 'progressBarPayNow'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.btn_request_transaction_hold, "field 'requestTransactionHoldBtn' and method 'onRequestTransactionHoldBtnClick'");
    target.requestTransactionHoldBtn = Utils.castView(view, R.id.btn_request_transaction_hold, "field 'requestTransactionHoldBtn'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRequestTransactionHoldBtnClick();
      }
    });
    target.transactionHoldProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar_transaction_hold, "field 'transactionHoldProgressBar'", ProgressBar.class);
    // Send complaint has a handler but no field, so the activity holds no reference to that
    // button; its description names the method only.
    view = Utils.findRequiredView(source, R.id.btn_send_complaint, "method 'onSendComplaintBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendComplaintBtnClick();
      }
    });
  }

  /**
   * Nothing is released here: the activity's fields keep their views, and each listener keeps its
   * reference to the activity.
   */
  @Override
  public void unbind() {
  }
}
