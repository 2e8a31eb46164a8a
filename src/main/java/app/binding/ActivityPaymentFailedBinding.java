/*
 * Holds typed references to the root ConstraintLayout of the activity_payment_failed layout and to
 * nine views inside it: two buttons, two containers and five text views. Either inflate overload
 * inflates the layout and passes the root to bind. bind looks up each child by id, stops at the
 * first one absent with a NullPointerException that names it, and otherwise builds the binding
 * through the private constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.selrovik.remit.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityPaymentFailedBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the incoming view to ConstraintLayout, so a different root
   * type throws ClassCastException.
   */
  private final ConstraintLayout rootView;

  public final Button btnContinue;

  public final Button btnRetry;

  public final RelativeLayout sectionContent;

  public final LinearLayout sectionTransactionDetail;

  public final TextView textGreeting;

  public final TextView textOrderNumber;

  public final TextView textPaymentMethodName;

  public final TextView textYouSendAmount;

  public final TextView textYouSendCurrencyName;

  private ActivityPaymentFailedBinding(ConstraintLayout rootView,
      Button btnContinue, Button btnRetry,
      RelativeLayout sectionContent, LinearLayout sectionTransactionDetail,
      TextView textGreeting, TextView textOrderNumber,
      TextView textPaymentMethodName, TextView textYouSendAmount,
      TextView textYouSendCurrencyName) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnRetry = btnRetry;
    this.sectionContent = sectionContent;
    this.sectionTransactionDetail = sectionTransactionDetail;
    this.textGreeting = textGreeting;
    this.textOrderNumber = textOrderNumber;
    this.textPaymentMethodName = textPaymentMethodName;
    this.textYouSendAmount = textYouSendAmount;
    this.textYouSendCurrencyName = textYouSendCurrencyName;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so the root has no layout
   * params from a container.
   */
  public static ActivityPaymentFailedBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityPaymentFailedBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached, so bind receives the layout's own root. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_payment_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * All nine ids must exist below rootView. Because the lookups run in a fixed order, with several
   * views absent only the first one checked is reported.
   */
  public static ActivityPaymentFailedBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.btn_continue;
      Button btnContinue = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btn_retry;
      Button btnRetry = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.section_content;
      RelativeLayout sectionContent = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (sectionContent == null) {
        break missingId;
      }

      id = R.id.section_transaction_detail;
      LinearLayout sectionTransactionDetail = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (sectionTransactionDetail == null) {
        break missingId;
      }

      id = R.id.text_greeting;
      TextView textGreeting = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textGreeting == null) {
        break missingId;
      }

      id = R.id.text_order_number;
      TextView textOrderNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textOrderNumber == null) {
        break missingId;
      }

      id = R.id.text_payment_method_name;
      TextView textPaymentMethodName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textPaymentMethodName == null) {
        break missingId;
      }

      id = R.id.text_you_send_amount;
      TextView textYouSendAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textYouSendAmount == null) {
        break missingId;
      }

      id = R.id.text_you_send_currency_name;
      TextView textYouSendCurrencyName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textYouSendCurrencyName == null) {
        break missingId;
      }

      // Five TextViews are passed one after another by position, so a swapped pair compiles but
      // fills the wrong fields.
      return new ActivityPaymentFailedBinding((ConstraintLayout) rootView, btnContinue, btnRetry,
          sectionContent, sectionTransactionDetail, textGreeting, textOrderNumber,
          textPaymentMethodName, textYouSendAmount, textYouSendCurrencyName);
    }
    // For example, if btn_retry alone is missing, the lookup of btn_continue has already
    // succeeded, id holds R.id.btn_retry, and the message ends with "<package>:id/btn_retry".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
