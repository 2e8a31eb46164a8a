/*
 * Binds the activity_transaction_receipt layout: a ConstraintLayout root with a message TextView,
 * a progress bar, a scrolling content area, three RelativeLayout rows, a RelativeLayout tax
 * section, a nested title bar and sixteen further TextViews. inflate builds the tree and delegates
 * to bind. bind checks all twenty-four ids one after another, in alphabetical order of the id
 * names, and throws NullPointerException naming the first absent one. Every public field is
 * required and final, so an instance always carries every view the layout must define.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.selrovik.remit.R;


import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityTransactionReceiptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Required like every other view here: bind fails if the layout lacks the id message, whether or
   * not the screen ever shows it.
   */
  @NonNull
  public final TextView message;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The three row fields are RelativeLayouts found by their own ids (row_payment_method,
   * row_taaj_rid, row_verification_code). They are separate references from the TextViews
   * text_payment_method, text_taaj_rid and text_verification_code, so a row and that text can be
   * handled apart.
   */
  @NonNull
  public final RelativeLayout rowPaymentMethod;

  @NonNull
  public final RelativeLayout rowTaajRid;

  @NonNull
  public final RelativeLayout rowVerificationCode;

  @NonNull
  public final ScrollView sectionContent;

  /**
   * A RelativeLayout found by id section_tax, held apart from the TextView found by
   * text_tax_amount.
   */
  @NonNull
  public final RelativeLayout sectionTax;

  /**
   * Typed as SectionTitleBarBinding, the same nested type as the settings screen, not the
   * SectionTitleBarBinding2 variant.
   */
  @NonNull
  public final SectionTitleBarBinding sectionTitleBar;

  @NonNull
  public final TextView textCity;

  @NonNull
  public final TextView textCountryName;

  @NonNull
  public final TextView textDate;

  /**
   * The amount fields (fee, tax, total, you-send, they-receive) are plain TextViews. The binding
   * holds no numbers, so formatting or arithmetic has to happen outside this class.
   */
  @NonNull
  public final TextView textFeeAmount;

  @NonNull
  public final TextView textMobileNumber;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textOrderNumber;

  @NonNull
  public final TextView textOrderStatus;

  @NonNull
  public final TextView textPaymentMethod;

  @NonNull
  public final TextView textService;

  @NonNull
  public final TextView textTaajRid;

  @NonNull
  public final TextView textTaxAmount;

  @NonNull
  public final TextView textTheyReceiveAmount;

  @NonNull
  public final TextView textTotalAmount;

  @NonNull
  public final TextView textVerificationCode;

  @NonNull
  public final TextView textYouSendAmount;

  /**
   * The parameter order must match the argument list in bind exactly. Most parameters share the
   * type TextView, so swapping two still compiles and binds the wrong view to a field.
   */
  private ActivityTransactionReceiptBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView message, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rowPaymentMethod, @NonNull RelativeLayout rowTaajRid,
      @NonNull RelativeLayout rowVerificationCode, @NonNull ScrollView sectionContent,
      @NonNull RelativeLayout sectionTax, @NonNull SectionTitleBarBinding sectionTitleBar,
      @NonNull TextView textCity, @NonNull TextView textCountryName, @NonNull TextView textDate,
      @NonNull TextView textFeeAmount, @NonNull TextView textMobileNumber,
      @NonNull TextView textName, @NonNull TextView textOrderNumber,
      @NonNull TextView textOrderStatus, @NonNull TextView textPaymentMethod,
      @NonNull TextView textService, @NonNull TextView textTaajRid, @NonNull TextView textTaxAmount,
      @NonNull TextView textTheyReceiveAmount, @NonNull TextView textTotalAmount,
      @NonNull TextView textVerificationCode, @NonNull TextView textYouSendAmount) {
    this.rootView = rootView;
    this.message = message;
    this.progressBar = progressBar;
    this.rowPaymentMethod = rowPaymentMethod;
    this.rowTaajRid = rowTaajRid;
    this.rowVerificationCode = rowVerificationCode;
    this.sectionContent = sectionContent;
    this.sectionTax = sectionTax;
    this.sectionTitleBar = sectionTitleBar;
    this.textCity = textCity;
    this.textCountryName = textCountryName;
    this.textDate = textDate;
    this.textFeeAmount = textFeeAmount;
    this.textMobileNumber = textMobileNumber;
    this.textName = textName;
    this.textOrderNumber = textOrderNumber;
    this.textOrderStatus = textOrderStatus;
    this.textPaymentMethod = textPaymentMethod;
    this.textService = textService;
    this.textTaajRid = textTaajRid;
    this.textTaxAmount = textTaxAmount;
    this.textTheyReceiveAmount = textTheyReceiveAmount;
    this.textTotalAmount = textTotalAmount;
    this.textVerificationCode = textVerificationCode;
    this.textYouSendAmount = textYouSendAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransactionReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransactionReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a null parent, the views are inflated first and then addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_transaction_receipt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast. The first null lookup breaks out, so when several views are missing only the
   * earliest id in this order is reported. For example, if text_city and text_date are both
   * absent, the message names text_city.
   */
  @NonNull
  public static ActivityTransactionReceiptBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.message;
      TextView message = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.row_payment_method;
      RelativeLayout rowPaymentMethod = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rowPaymentMethod == null) {
        break missingId;
      }

      id = R.id.row_taaj_rid;
      RelativeLayout rowTaajRid = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rowTaajRid == null) {
        break missingId;
      }

      id = R.id.row_verification_code;
      RelativeLayout rowVerificationCode = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rowVerificationCode == null) {
        break missingId;
      }

      // Found as a descendant here, unlike the forget-password screen, where section_content is
      // the root itself. If this ScrollView were the root, this lookup would not find it.
      id = R.id.section_content;
      ScrollView sectionContent = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (sectionContent == null) {
        break missingId;
      }

      id = R.id.section_tax;
      RelativeLayout sectionTax = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (sectionTax == null) {
        break missingId;
      }

      id = R.id.section_title_bar;
      View sectionTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitleBar == null) {
        break missingId;
      }
      // Created partway through the lookups, before the sixteen text views. If a later id is
      // missing, this nested binding is dropped and the exception names that later id.
      SectionTitleBarBinding binding_sectionTitleBar = SectionTitleBarBinding.bind(sectionTitleBar);

      id = R.id.text_city;
      TextView textCity = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textCity == null) {
        break missingId;
      }

      id = R.id.text_country_name;
      TextView textCountryName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textCountryName == null) {
        break missingId;
      }

      id = R.id.text_date;
      TextView textDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.text_fee_amount;
      TextView textFeeAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textFeeAmount == null) {
        break missingId;
      }

      id = R.id.text_mobile_number;
      TextView textMobileNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textMobileNumber == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_order_number;
      TextView textOrderNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textOrderNumber == null) {
        break missingId;
      }

      id = R.id.text_order_status;
      TextView textOrderStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textOrderStatus == null) {
        break missingId;
      }

      id = R.id.text_payment_method;
      TextView textPaymentMethod = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textPaymentMethod == null) {
        break missingId;
      }

      id = R.id.text_service;
      TextView textService = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textService == null) {
        break missingId;
      }

      id = R.id.text_taaj_rid;
      TextView textTaajRid = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTaajRid == null) {
        break missingId;
      }

      id = R.id.text_tax_amount;
      TextView textTaxAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTaxAmount == null) {
        break missingId;
      }

      id = R.id.text_they_receive_amount;
      TextView textTheyReceiveAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTheyReceiveAmount == null) {
        break missingId;
      }

      id = R.id.text_total_amount;
      TextView textTotalAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTotalAmount == null) {
        break missingId;
      }

      id = R.id.text_verification_code;
      TextView textVerificationCode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textVerificationCode == null) {
        break missingId;
      }

      id = R.id.text_you_send_amount;
      TextView textYouSendAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textYouSendAmount == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order. The cast to ConstraintLayout runs
      // only after all lookups succeed, so a wrong root type shows up as ClassCastException and
      // not as the missing-id message.
      return new ActivityTransactionReceiptBinding((ConstraintLayout) rootView, message,
          progressBar, rowPaymentMethod, rowTaajRid, rowVerificationCode, sectionContent,
          sectionTax, binding_sectionTitleBar, textCity, textCountryName, textDate, textFeeAmount,
          textMobileNumber, textName, textOrderNumber, textOrderStatus, textPaymentMethod,
          textService, textTaajRid, textTaxAmount, textTheyReceiveAmount, textTotalAmount,
          textVerificationCode, textYouSendAmount);
    }
    // Reached only through a break, with id left at the failed lookup. For example, when
    // text_total_amount is absent, id is R.id.text_total_amount and the message ends in
    // id/text_total_amount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
