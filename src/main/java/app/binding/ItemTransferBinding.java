/*
 * Binds the list-row layout for one transfer entry. Its root is a LinearLayout, and it holds
 * twelve looked-up children: a flag image, the details and resend images, text fields for name,
 * date, method, state, currency and amount, some containers, and a view named viewDisable. bind
 * checks each ID in order and throws on the first one missing. The root is exposed twice: through
 * getRoot and through rootSection. Only the parent-taking inflate form exists, so callers state
 * the parent and the attach choice.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovik.remit.R;

/**
 * View binding for R.layout.item_transfer.
 */
public final class ItemTransferBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnDetails;

  @NonNull
  public final ImageView btnResend;

  /**
   * The same object as rootView, because bind sets both from the root; it is not a separate child.
   */
  @NonNull
  public final LinearLayout rootSection;

  @NonNull
  public final ImageView imageCountryFlag;

  @NonNull
  public final LinearLayout sectionButtons;

  /**
   * A RelativeLayout here, whereas other layouts in this package use a LinearLayout for a
   * section_content ID.
   */
  @NonNull
  public final RelativeLayout sectionContent;

  @NonNull
  public final LinearLayout sectionCurrencyAndAmount;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textDeliveryMethod;

  @NonNull
  public final TextView textReceiverName;

  @NonNull
  public final TextView textRemittanceState;

  @NonNull
  public final TextView textSendingCurrencyAndAmount;

  /**
   * A plain View, so only generic View methods apply to it without a cast.
   */
  @NonNull
  public final View viewDisable;

  /**
   * Private constructor; bind is the only caller, and it passes rootView in twice, as the root and
   * as rootSection.
   */
  private ItemTransferBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnDetails,
      @NonNull ImageView btnResend, @NonNull LinearLayout rootSection,
      @NonNull ImageView imageCountryFlag, @NonNull LinearLayout sectionButtons,
      @NonNull RelativeLayout sectionContent, @NonNull LinearLayout sectionCurrencyAndAmount,
      @NonNull TextView textDate, @NonNull TextView textDeliveryMethod,
      @NonNull TextView textReceiverName, @NonNull TextView textRemittanceState,
      @NonNull TextView textSendingCurrencyAndAmount, @NonNull View viewDisable) {
    this.rootView = rootView;
    this.btnDetails = btnDetails;
    this.btnResend = btnResend;
    this.rootSection = rootSection;
    this.imageCountryFlag = imageCountryFlag;
    this.sectionButtons = sectionButtons;
    this.sectionContent = sectionContent;
    this.sectionCurrencyAndAmount = sectionCurrencyAndAmount;
    this.textDate = textDate;
    this.textDeliveryMethod = textDeliveryMethod;
    this.textReceiverName = textReceiverName;
    this.textRemittanceState = textRemittanceState;
    this.textSendingCurrencyAndAmount = textSendingCurrencyAndAmount;
    this.viewDisable = viewDisable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The only inflate form. parent may be null when attachToParent is false, and then the root gets
   * no parent layout params.
   */
  @NonNull
  public static ItemTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets the row's own root; when attachToParent is true,
    // addView below must have a non-null parent.
    View root = inflater.inflate(R.layout.item_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be the row's LinearLayout root; the cast below depends on it.
   */
  @NonNull
  public static ItemTransferBinding bind(@NonNull View rootView) {
    int id;
    // Before each search, id holds the ID being looked up, so a break reports exactly that view.
    missingId: {
      id = R.id.btn_details;
      ImageView btnDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnDetails == null) {
        break missingId;
      }

      id = R.id.btn_resend;
      ImageView btnResend = ViewBindings.findChildViewById(rootView, id);
      if (btnResend == null) {
        break missingId;
      }

      // The root is this field, so it comes from casting rootView, not from a lookup. The cast
      // runs after the btn_details and btn_resend checks: a missing btn_details throws
      // NullPointerException first, while a non-LinearLayout root with both buttons throws
      // ClassCastException here.
      LinearLayout rootSection = (LinearLayout) rootView;

      id = R.id.image_country_flag;
      ImageView imageCountryFlag = ViewBindings.findChildViewById(rootView, id);
      if (imageCountryFlag == null) {
        break missingId;
      }

      id = R.id.section_buttons;
      LinearLayout sectionButtons = ViewBindings.findChildViewById(rootView, id);
      if (sectionButtons == null) {
        break missingId;
      }

      id = R.id.section_content;
      RelativeLayout sectionContent = ViewBindings.findChildViewById(rootView, id);
      if (sectionContent == null) {
        break missingId;
      }

      id = R.id.section_currency_and_amount;
      LinearLayout sectionCurrencyAndAmount = ViewBindings.findChildViewById(rootView, id);
      if (sectionCurrencyAndAmount == null) {
        break missingId;
      }

      id = R.id.text_Date;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.text_delivery_method;
      TextView textDeliveryMethod = ViewBindings.findChildViewById(rootView, id);
      if (textDeliveryMethod == null) {
        break missingId;
      }

      id = R.id.text_receiver_name;
      TextView textReceiverName = ViewBindings.findChildViewById(rootView, id);
      if (textReceiverName == null) {
        break missingId;
      }

      id = R.id.text_remittance_state;
      TextView textRemittanceState = ViewBindings.findChildViewById(rootView, id);
      if (textRemittanceState == null) {
        break missingId;
      }

      id = R.id.text_sending_currency_and_amount;
      TextView textSendingCurrencyAndAmount = ViewBindings.findChildViewById(rootView, id);
      if (textSendingCurrencyAndAmount == null) {
        break missingId;
      }

      id = R.id.view_disable;
      View viewDisable = ViewBindings.findChildViewById(rootView, id);
      if (viewDisable == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; rootView and rootSection refer to the same
      // view.
      return new ItemTransferBinding((LinearLayout) rootView, btnDetails, btnResend, rootSection,
          imageCountryFlag, sectionButtons, sectionContent, sectionCurrencyAndAmount, textDate,
          textDeliveryMethod, textReceiverName, textRemittanceState, textSendingCurrencyAndAmount,
          viewDisable);
    }
    // Example: if R.id.view_disable is the first ID missing, the eleven earlier lookups pass, and
    // the message names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
