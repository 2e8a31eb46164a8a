/*
 * Binds the bottomsheet_top_up_service_fee layout to typed fields. Its texts show amounts with
 * currency names for top-up, fees, total and the amount sent, alongside agree and close buttons
 * grouped in sections. inflate creates the layout, attaches it to a parent only when asked, and
 * returns what bind builds from the new root. bind looks up fourteen child views in a fixed order
 * and casts the root to LinearLayout. The first view it cannot find stops the binding with a
 * NullPointerException naming that id. All fields are final and set once by the private
 * constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovik.remit.R;

/**
 * 充值服务费用模态
 */
public final class BottomSheetTopUpServiceFeeBinding implements ViewBinding {
  /**
   * The root returned by getRoot, named root here rather than rootView; it is the LinearLayout
   * bind received.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final Button btnAgree;

  @NonNull
  public final Button btnClose;

  /**
   * A second close button with its own id, separate from btnClose; both must be present for bind
   * to succeed.
   */
  @NonNull
  public final Button btnClose2;

  @NonNull
  public final LinearLayout sectionClose;

  @NonNull
  public final LinearLayout sectionCloseAgree;

  @NonNull
  public final LinearLayout sectionServiceFee;

  @NonNull
  public final TextView textFeesAmount;

  @NonNull
  public final TextView textFeesCurrencyName;

  @NonNull
  public final TextView textTopupAmount;

  @NonNull
  public final TextView textTopupAmountCurrencyName;

  @NonNull
  public final TextView textTotalAmount;

  @NonNull
  public final TextView textTotalCurrencyName;

  @NonNull
  public final TextView textYouSendAmount;

  @NonNull
  public final TextView textYouSendCurrencyName;

  /**
   * Private, so instances come only from bind after every one of the fourteen lookups returned a
   * view; the values are stored without checks.
   */
  private BottomSheetTopUpServiceFeeBinding(@NonNull LinearLayout root, @NonNull Button btnAgree,
      @NonNull Button btnClose, @NonNull Button btnClose2, @NonNull LinearLayout sectionClose,
      @NonNull LinearLayout sectionCloseAgree, @NonNull LinearLayout sectionServiceFee,
      @NonNull TextView textFeesAmount, @NonNull TextView textFeesCurrencyName,
      @NonNull TextView textTopupAmount, @NonNull TextView textTopupAmountCurrencyName,
      @NonNull TextView textTotalAmount, @NonNull TextView textTotalCurrencyName,
      @NonNull TextView textYouSendAmount, @NonNull TextView textYouSendCurrencyName) {
    this.root = root;
    this.btnAgree = btnAgree;
    this.btnClose = btnClose;
    this.btnClose2 = btnClose2;
    this.sectionClose = sectionClose;
    this.sectionCloseAgree = sectionCloseAgree;
    this.sectionServiceFee = sectionServiceFee;
    this.textFeesAmount = textFeesAmount;
    this.textFeesCurrencyName = textFeesCurrencyName;
    this.textTopupAmount = textTopupAmount;
    this.textTopupAmountCurrencyName = textTopupAmountCurrencyName;
    this.textTotalAmount = textTotalAmount;
    this.textTotalCurrencyName = textTotalCurrencyName;
    this.textYouSendAmount = textYouSendAmount;
    this.textYouSendCurrencyName = textYouSendCurrencyName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Delegates with no parent and attaching off, so the returned root is detached and has no
   * parent-derived layout params.
   */
  @NonNull
  public static BottomSheetTopUpServiceFeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetTopUpServiceFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The local root is the freshly inflated view, not the field of the same name; attachToRoot is
    // false so parent only supplies layout params.
    View root = inflater.inflate(R.layout.bottomsheet_top_up_service_fee, parent, false);
    // attachToParent set to true requires a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetTopUpServiceFeeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Lookups search rootView's children in order and keep the first match, so a duplicated id
    // binds to the view found first; every break lands on the reporting code after this block.
    missingId: {
      id = R.id.btn_agree;
      Button btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btn_close;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_close2;
      Button btnClose2 = ViewBindings.findChildViewById(rootView, id);
      if (btnClose2 == null) {
        break missingId;
      }

      id = R.id.section_close;
      LinearLayout sectionClose = ViewBindings.findChildViewById(rootView, id);
      if (sectionClose == null) {
        break missingId;
      }

      id = R.id.section_close_agree;
      LinearLayout sectionCloseAgree = ViewBindings.findChildViewById(rootView, id);
      if (sectionCloseAgree == null) {
        break missingId;
      }

      id = R.id.section_service_fee;
      LinearLayout sectionServiceFee = ViewBindings.findChildViewById(rootView, id);
      if (sectionServiceFee == null) {
        break missingId;
      }

      id = R.id.text_fees_amount;
      TextView textFeesAmount = ViewBindings.findChildViewById(rootView, id);
      if (textFeesAmount == null) {
        break missingId;
      }

      id = R.id.text_fees_currency_name;
      TextView textFeesCurrencyName = ViewBindings.findChildViewById(rootView, id);
      if (textFeesCurrencyName == null) {
        break missingId;
      }

      id = R.id.text_topup_amount;
      TextView textTopupAmount = ViewBindings.findChildViewById(rootView, id);
      if (textTopupAmount == null) {
        break missingId;
      }

      id = R.id.text_topup_amount_currency_name;
      TextView textTopupAmountCurrencyName = ViewBindings.findChildViewById(rootView, id);
      if (textTopupAmountCurrencyName == null) {
        break missingId;
      }

      id = R.id.text_total_amount;
      TextView textTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (textTotalAmount == null) {
        break missingId;
      }

      id = R.id.text_total_currency_name;
      TextView textTotalCurrencyName = ViewBindings.findChildViewById(rootView, id);
      if (textTotalCurrencyName == null) {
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

      // The cast to LinearLayout comes after all lookups, so a root of another class gets past
      // every id check and fails here with ClassCastException.
      return new BottomSheetTopUpServiceFeeBinding((LinearLayout) rootView, btnAgree, btnClose,
          btnClose2, sectionClose, sectionCloseAgree, sectionServiceFee, textFeesAmount,
          textFeesCurrencyName, textTopupAmount, textTopupAmountCurrencyName, textTotalAmount,
          textTotalCurrencyName, textYouSendAmount, textYouSendCurrencyName);
    }
    // id still names the lookup that failed. With both btn_close2 and text_total_amount missing,
    // the message names btn_close2, which comes earlier in the order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
