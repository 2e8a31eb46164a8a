/*
 * Holds typed references to the views of the bank payment status layout, so callers can reach them
 * without looking each one up. Both inflate overloads read the layout resource and pass its root
 * to bind. bind looks up twelve required child views by id and stops at the first one that is
 * absent, naming its resource id in the exception. Once built, every field is final and points
 * into the same view tree whose root getRoot returns.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovik.remit.R;

public final class BankPaymentStatusBinding implements ViewBinding {
  /**
   * Root of the tree, cast from the View given to bind; kept private and reached only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView bankCardView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final TextView labelPaymentId;

  @NonNull
  public final RelativeLayout sectionAccNo;

  @NonNull
  public final ScrollView sectionContent;

  @NonNull
  public final TextView textAccountNumber;

  @NonNull
  public final TextView textAmount;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textPaymentId;

  @NonNull
  public final TextView textStatus;

  @NonNull
  public final TextView txtPendingLabel;

  @NonNull
  public final TextView txtPendingMsg;

  /**
   * Private, so instances come only from bind, which has already checked every child argument
   * against null.
   */
  private BankPaymentStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView bankCardView, @NonNull Button btnContinue,
      @NonNull TextView labelPaymentId, @NonNull RelativeLayout sectionAccNo,
      @NonNull ScrollView sectionContent, @NonNull TextView textAccountNumber,
      @NonNull TextView textAmount, @NonNull TextView textDate, @NonNull TextView textPaymentId,
      @NonNull TextView textStatus, @NonNull TextView txtPendingLabel,
      @NonNull TextView txtPendingMsg) {
    this.rootView = rootView;
    this.bankCardView = bankCardView;
    this.btnContinue = btnContinue;
    this.labelPaymentId = labelPaymentId;
    this.sectionAccNo = sectionAccNo;
    this.sectionContent = sectionContent;
    this.textAccountNumber = textAccountNumber;
    this.textAmount = textAmount;
    this.textDate = textDate;
    this.textPaymentId = textPaymentId;
    this.textStatus = textStatus;
    this.txtPendingLabel = txtPendingLabel;
    this.txtPendingMsg = txtPendingMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root is neither attached nor given layout params from a container.
   */
  @NonNull
  public static BankPaymentStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BankPaymentStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true. The parent is still
    // passed so the root's layout attributes become layout params for that parent type, and
    // attaching is done by hand on the next lines.
    View root = inflater.inflate(R.layout.activity_bank_payment_status, parent, false);
    // parent must be non-null on this path; a null parent with attachToParent true throws
    // NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BankPaymentStatusBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id of the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.bank_cardView;
      // findChildViewById searches only the descendants of rootView, never rootView itself. The
      // result is cast to the declared type at this assignment, so a view of another class under
      // this id throws ClassCastException here.
      CardView bankCardView = ViewBindings.findChildViewById(rootView, id);
      if (bankCardView == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.label_payment_id;
      TextView labelPaymentId = ViewBindings.findChildViewById(rootView, id);
      if (labelPaymentId == null) {
        break missingId;
      }

      id = R.id.section_acc_no;
      RelativeLayout sectionAccNo = ViewBindings.findChildViewById(rootView, id);
      if (sectionAccNo == null) {
        break missingId;
      }

      id = R.id.section_content;
      ScrollView sectionContent = ViewBindings.findChildViewById(rootView, id);
      if (sectionContent == null) {
        break missingId;
      }

      id = R.id.text_account_number;
      TextView textAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (textAccountNumber == null) {
        break missingId;
      }

      id = R.id.text_amount;
      TextView textAmount = ViewBindings.findChildViewById(rootView, id);
      if (textAmount == null) {
        break missingId;
      }

      id = R.id.text_date;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.text_payment_id;
      TextView textPaymentId = ViewBindings.findChildViewById(rootView, id);
      if (textPaymentId == null) {
        break missingId;
      }

      id = R.id.text_status;
      TextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      id = R.id.txt_pending_label;
      TextView txtPendingLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtPendingLabel == null) {
        break missingId;
      }

      id = R.id.txt_pending_msg;
      TextView txtPendingMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtPendingMsg == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type fails at this cast with
      // ClassCastException, not with the missing-view message.
      return new BankPaymentStatusBinding((ConstraintLayout) rootView, bankCardView, btnContinue,
          labelPaymentId, sectionAccNo, sectionContent, textAccountNumber, textAmount, textDate,
          textPaymentId, textStatus, txtPendingLabel, txtPendingMsg);
    }
    // Reached only through a break. getResourceName turns the numeric id into its readable
    // resource name, so a missing btn_continue is reported by that name rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The lookups run in a fixed order, so when several views are missing, only the first one in
    // that order is named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
