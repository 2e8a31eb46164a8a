/*
 * Keeps final references to the views of the activity_payid layout. Its root is a ScrollView,
 * exposed both through getRoot and through the public scrollView field. Both inflate overloads end
 * in bind, which may also be given a root inflated elsewhere. bind looks up fourteen child IDs in
 * a fixed order and casts the root partway through that sequence. It builds the binding only when
 * all fourteen are found; otherwise it reports the first missing ID by resource name in a
 * NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovik.remit.R;

/**
 * ViewBinding for layout {@code activity_payid.xml}.
 * Provides type-safe access to the views defined in the XML layout.
 */
public final class PayIdBinding implements ViewBinding {
  /**
   * Same object as the public scrollView field; both come from casting the view handed to bind.
   */
  @NonNull private final ScrollView rootView;

  /** XML view ID: {@code @id/btn_cancel} */
  @NonNull public final Button btnCancel;

  /** XML view ID: {@code @id/btn_confirm} */
  @NonNull public final Button btnConfirm;

  /** XML view ID: {@code @id/cardView} */
  @NonNull public final CardView cardView;

  /** XML view ID: {@code @id/label_amount} */
  @NonNull public final TextView labelAmount;

  /** XML view ID: {@code @id/label_imp_notes} */
  @NonNull public final TextView labelImpNotes;

  /** XML view ID: {@code @id/label_order_number} */
  @NonNull public final TextView labelOrderNumber;

  /** XML view ID: {@code @id/label_pay_id} */
  @NonNull public final TextView labelPayId;

  /** XML view ID: {@code @id/label_payment_ref_no} */
  @NonNull public final TextView labelPaymentRefNo;

  /** Same view as the root. */
  @NonNull public final ScrollView scrollView;

  /** XML view ID: {@code @id/section_my_limits} */
  @NonNull public final LinearLayout sectionMyLimits;

  /** XML view ID: {@code @id/text_amount} */
  @NonNull public final TextView textAmount;

  /** XML view ID: {@code @id/text_order_number} */
  @NonNull public final TextView textOrderNumber;

  /** XML view ID: {@code @id/text_payid} */
  @NonNull public final TextView textPayid;

  /** XML view ID: {@code @id/text_payment_ref_no} */
  @NonNull public final TextView textPaymentRefNo;

  /** XML view ID: {@code @id/text_title} */
  @NonNull public final TextView textTitle;

  /**
   * Only bind calls this, after all fourteen lookups have succeeded, so every argument is
   * non-null.
   */
  private PayIdBinding(@NonNull ScrollView rootView, @NonNull Button btnCancel,
      @NonNull Button btnConfirm, @NonNull CardView cardView, @NonNull TextView labelAmount,
      @NonNull TextView labelImpNotes, @NonNull TextView labelOrderNumber,
      @NonNull TextView labelPayId, @NonNull TextView labelPaymentRefNo,
      @NonNull ScrollView scrollView, @NonNull LinearLayout sectionMyLimits,
      @NonNull TextView textAmount, @NonNull TextView textOrderNumber, @NonNull TextView textPayid,
      @NonNull TextView textPaymentRefNo, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.cardView = cardView;
    this.labelAmount = labelAmount;
    this.labelImpNotes = labelImpNotes;
    this.labelOrderNumber = labelOrderNumber;
    this.labelPayId = labelPayId;
    this.labelPaymentRefNo = labelPaymentRefNo;
    this.scrollView = scrollView;
    this.sectionMyLimits = sectionMyLimits;
    this.textAmount = textAmount;
    this.textOrderNumber = textOrderNumber;
    this.textPayid = textPayid;
    this.textPaymentRefNo = textPaymentRefNo;
    this.textTitle = textTitle;
  }

  /**
   * Narrowed to ScrollView so callers can use scrolling methods on the root without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PayIdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false; otherwise parent.addView throws
   * NullPointerException.
   */
  @NonNull
  public static PayIdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's root rather than the parent; the
    // parent only supplies layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.activity_payid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayIdBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.label_amount;
      TextView labelAmount = ViewBindings.findChildViewById(rootView, id);
      if (labelAmount == null) {
        break missingId;
      }

      id = R.id.label_imp_notes;
      TextView labelImpNotes = ViewBindings.findChildViewById(rootView, id);
      if (labelImpNotes == null) {
        break missingId;
      }

      id = R.id.label_order_number;
      TextView labelOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (labelOrderNumber == null) {
        break missingId;
      }

      id = R.id.label_pay_id;
      TextView labelPayId = ViewBindings.findChildViewById(rootView, id);
      if (labelPayId == null) {
        break missingId;
      }

      id = R.id.label_payment_ref_no;
      TextView labelPaymentRefNo = ViewBindings.findChildViewById(rootView, id);
      if (labelPaymentRefNo == null) {
        break missingId;
      }

      // The root cast sits in the middle of the lookups. A root that is not a ScrollView passes
      // the first eight lookups, then throws ClassCastException here, before the remaining six IDs
      // are checked.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.section_my_limits;
      LinearLayout sectionMyLimits = ViewBindings.findChildViewById(rootView, id);
      if (sectionMyLimits == null) {
        break missingId;
      }

      id = R.id.text_amount;
      TextView textAmount = ViewBindings.findChildViewById(rootView, id);
      if (textAmount == null) {
        break missingId;
      }

      id = R.id.text_order_number;
      TextView textOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (textOrderNumber == null) {
        break missingId;
      }

      id = R.id.text_payid;
      TextView textPayid = ViewBindings.findChildViewById(rootView, id);
      if (textPayid == null) {
        break missingId;
      }

      id = R.id.text_payment_ref_no;
      TextView textPaymentRefNo = ViewBindings.findChildViewById(rootView, id);
      if (textPaymentRefNo == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // rootView is cast a second time for the first argument. It is the same object as
      // scrollView, so the private root field and the public field refer to one view.
      return new PayIdBinding((ScrollView) rootView, btnCancel, btnConfirm, cardView, labelAmount,
          labelImpNotes, labelOrderNumber, labelPayId, labelPaymentRefNo, scrollView, sectionMyLimits,
          textAmount, textOrderNumber, textPayid, textPaymentRefNo, textTitle);
    }
    // getResourceName gives the qualified name; for example, if text_payid is the first view
    // absent, the message ends in id/text_payid.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID in lookup order is reported, even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
