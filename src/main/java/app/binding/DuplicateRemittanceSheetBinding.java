/*
 * Gives typed access to the views of the bottomsheet_duplicate_remittance layout, whose top view
 * is a LinearLayout. The one-argument inflate forwards to the three-argument form with no parent;
 * that form inflates the layout and passes it to bind, and bind can also be called on an existing
 * view. bind looks up each required child in a fixed order and builds the instance only if none is
 * missing; otherwise it throws, naming the first missing id. Fields are final and assigned once,
 * so the binding keeps pointing at the same views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selrovik.remit.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DuplicateRemittanceSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnProceed;

  @NonNull
  public final LinearLayout sectionCancelProceed;

  @NonNull
  public final LinearLayout sectionClose;

  @NonNull
  public final LinearLayout sectionServiceFee;

  @NonNull
  public final TextView textAmount;

  @NonNull
  public final TextView textAmountCurrencyName;

  @NonNull
  public final TextView textExchangeRate;

  @NonNull
  public final TextView textRecipientMobile;

  @NonNull
  public final TextView textRecipientName;

  @NonNull
  public final TextView textTransferDate;

  @NonNull
  public final TextView textTransferStatus;

  @NonNull
  public final TextView textTransferType;

  /**
   * Private; bind is the only caller, and it runs only after checking that each argument is
   * non-null.
   */
  private DuplicateRemittanceSheetBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnClose, @NonNull Button btnProceed,
      @NonNull LinearLayout sectionCancelProceed, @NonNull LinearLayout sectionClose,
      @NonNull LinearLayout sectionServiceFee, @NonNull TextView textAmount,
      @NonNull TextView textAmountCurrencyName, @NonNull TextView textExchangeRate,
      @NonNull TextView textRecipientMobile, @NonNull TextView textRecipientName,
      @NonNull TextView textTransferDate, @NonNull TextView textTransferStatus,
      @NonNull TextView textTransferType) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnClose = btnClose;
    this.btnProceed = btnProceed;
    this.sectionCancelProceed = sectionCancelProceed;
    this.sectionClose = sectionClose;
    this.sectionServiceFee = sectionServiceFee;
    this.textAmount = textAmount;
    this.textAmountCurrencyName = textAmountCurrencyName;
    this.textExchangeRate = textExchangeRate;
    this.textRecipientMobile = textRecipientMobile;
    this.textRecipientName = textRecipientName;
    this.textTransferDate = textTransferDate;
    this.textTransferStatus = textTransferStatus;
    this.textTransferType = textTransferType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DuplicateRemittanceSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so nothing is attached and the addView branch is never
    // taken.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DuplicateRemittanceSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false here, so the returned view is the layout root rather than
    // the parent; attaching is done by hand below.
    View root = inflater.inflate(R.layout.bottomsheet_duplicate_remittance, parent, false);
    // parent must be non-null when this is true, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DuplicateRemittanceSheetBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // A break jumps past the return to the throw, with id set to the lookup that failed.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      // The id looked up here is R.id.btn_close2, even though the field is named btnClose; the
      // layout must declare that exact id, or bind throws at this step.
      id = R.id.btn_close2;
      Button btnClose = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_proceed;
      Button btnProceed = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.section_cancel_proceed;
      LinearLayout sectionCancelProceed = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (sectionCancelProceed == null) {
        break missingId;
      }

      id = R.id.section_close;
      LinearLayout sectionClose = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (sectionClose == null) {
        break missingId;
      }

      id = R.id.section_service_fee;
      LinearLayout sectionServiceFee = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (sectionServiceFee == null) {
        break missingId;
      }

      id = R.id.text_amount;
      TextView textAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textAmount == null) {
        break missingId;
      }

      id = R.id.text_amount_currency_name;
      TextView textAmountCurrencyName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textAmountCurrencyName == null) {
        break missingId;
      }

      id = R.id.text_exchange_rate;
      TextView textExchangeRate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textExchangeRate == null) {
        break missingId;
      }

      id = R.id.text_recipient_mobile;
      TextView textRecipientMobile = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textRecipientMobile == null) {
        break missingId;
      }

      id = R.id.text_recipient_name;
      TextView textRecipientName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textRecipientName == null) {
        break missingId;
      }

      id = R.id.text_transfer_date;
      TextView textTransferDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTransferDate == null) {
        break missingId;
      }

      id = R.id.text_transfer_status;
      TextView textTransferStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTransferStatus == null) {
        break missingId;
      }

      id = R.id.text_transfer_type;
      TextView textTransferType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTransferType == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout throws ClassCastException if the layout's top view has
      // another type; the cast runs only after every child has been found.
      return new DuplicateRemittanceSheetBinding((LinearLayout) rootView, btnCancel, btnClose,
          btnProceed, sectionCancelProceed, sectionClose, sectionServiceFee, textAmount,
          textAmountCurrencyName, textExchangeRate, textRecipientMobile, textRecipientName,
          textTransferDate, textTransferStatus, textTransferType);
    }
    // Example: if btn_cancel and btn_close2 are found but btn_proceed is not, id is
    // R.id.btn_proceed and the message ends with its resource name, :id/btn_proceed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
