/*
 * Binds the activity_payment_under_process layout to typed fields. The layout has a greeting and a
 * transaction detail section with order number, payment method and the amount and currency sent,
 * plus continue and view-receipt buttons. inflate creates the layout, attaches it to a parent only
 * when asked, and hands the new root to bind. bind finds nine child views in a fixed order and
 * casts the root to ConstraintLayout. The first missing id ends the bind with a
 * NullPointerException that names it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovik.remit.R;

/**
 * 付款处理中
 */
public final class PaymentUnderProcessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final Button btnViewReceipt;

  @NonNull
  public final RelativeLayout sectionContent;

  @NonNull
  public final LinearLayout sectionTransactionDetail;

  @NonNull
  public final TextView textGreeting;

  @NonNull
  public final TextView textOrderNumber;

  @NonNull
  public final TextView textPaymentMethodName;

  /**
   * 待支付金额
   */
  @NonNull
  public final TextView textYouSendAmount;

  /**
   * 待支付货币名
   */
  @NonNull
  public final TextView textYouSendCurrencyName;

  /**
   * Private, so instances come only from bind once all nine lookups succeeded; each value goes
   * into its final field unchanged.
   */
  private PaymentUnderProcessBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnContinue, @NonNull Button btnViewReceipt,
      @NonNull RelativeLayout sectionContent, @NonNull LinearLayout sectionTransactionDetail,
      @NonNull TextView textGreeting, @NonNull TextView textOrderNumber,
      @NonNull TextView textPaymentMethodName, @NonNull TextView textYouSendAmount,
      @NonNull TextView textYouSendCurrencyName) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnViewReceipt = btnViewReceipt;
    this.sectionContent = sectionContent;
    this.sectionTransactionDetail = sectionTransactionDetail;
    this.textGreeting = textGreeting;
    this.textOrderNumber = textOrderNumber;
    this.textPaymentMethodName = textPaymentMethodName;
    this.textYouSendAmount = textYouSendAmount;
    this.textYouSendCurrencyName = textYouSendCurrencyName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attaching: the root comes back detached and gets no layout params from a
   * parent.
   */
  @NonNull
  public static PaymentUnderProcessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentUnderProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so parent only supplies layout params; attaching is left to the
    // addView below.
    View root = inflater.inflate(R.layout.activity_payment_under_process, parent, false);
    // attachToParent set to true needs a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentUnderProcessBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Each lookup scans rootView's children in order and returns the first match, so a duplicate
    // id binds to the earlier view; a null result breaks to the reporting code after the block.
    missingId: {
      id = R.id.btn_continue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btn_view_receipt;
      Button btnViewReceipt = ViewBindings.findChildViewById(rootView, id);
      if (btnViewReceipt == null) {
        break missingId;
      }

      id = R.id.section_content;
      RelativeLayout sectionContent = ViewBindings.findChildViewById(rootView, id);
      if (sectionContent == null) {
        break missingId;
      }

      id = R.id.section_transaction_detail;
      LinearLayout sectionTransactionDetail = ViewBindings.findChildViewById(rootView, id);
      if (sectionTransactionDetail == null) {
        break missingId;
      }

      id = R.id.text_greeting;
      TextView textGreeting = ViewBindings.findChildViewById(rootView, id);
      if (textGreeting == null) {
        break missingId;
      }

      id = R.id.text_order_number;
      TextView textOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (textOrderNumber == null) {
        break missingId;
      }

      id = R.id.text_payment_method_name;
      TextView textPaymentMethodName = ViewBindings.findChildViewById(rootView, id);
      if (textPaymentMethodName == null) {
        break missingId;
      }

      id = R.id.text_you_send_amount;
      TextView textYouSendAmount = ViewBindings.findChildViewById(rootView, id);
      if (textYouSendAmount == null) {
        break missingId;
      }

      id = R.id.text_you_send_currency_name;
      TextView textYouSendCurrencyName = ViewBindings.findChildViewById(rootView, id);
      if (textYouSendCurrencyName == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after every lookup succeeded, so a root of another
      // class fails with ClassCastException instead of a missing-id message.
      return new PaymentUnderProcessBinding((ConstraintLayout) rootView, btnContinue, btnViewReceipt,
          sectionContent, sectionTransactionDetail, textGreeting, textOrderNumber,
          textPaymentMethodName, textYouSendAmount, textYouSendCurrencyName);
    }
    // id still holds the failing lookup. If btn_view_receipt and text_order_number were both
    // missing, the message names btn_view_receipt, which is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
