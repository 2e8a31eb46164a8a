/*
 * Binds the bank wallet payment layout's root and twenty required descendants to typed final
 * fields. The inflate overloads read the layout resource, optionally attach the root to a parent,
 * and then call bind. bind casts the root, looks up each child by id in a fixed order, and throws
 * as soon as one is missing, using the id recorded just before that lookup. Every field refers
 * into the one tree that getRoot returns.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovik.remit.R;

public final class BankWalletPayBinding implements ViewBinding {
  /**
   * Same object as contentRoot; both come from the View passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id: bind assigns the root itself here, because findChildViewById never
   * returns the root. Changes to contentRoot therefore apply to the whole layout.
   */
  @NonNull
  public final ConstraintLayout contentRoot;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final LinearLayout headerCard;

  /**
   * Found under the id header_card_1, not a name matching this field, so renaming that id in the
   * layout breaks bind.
   */
  @NonNull
  public final RelativeLayout headerCardBody;

  @NonNull
  public final ImageView imageBackIcon;

  /**
   * Typed only as View, so any view class under the id line satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final ScrollView scrollviewContent;

  @NonNull
  public final RelativeLayout sectionContent;

  @NonNull
  public final RelativeLayout sectionFieldsHolder;

  @NonNull
  public final RelativeLayout sectionTitleBar;

  @NonNull
  public final RelativeLayout sectionWallet;

  @NonNull
  public final TextView textCurrentAmount;

  @NonNull
  public final TextView textInsufficientMsg;

  @NonNull
  public final TextView textNewFee;

  @NonNull
  public final TextView textOldFee;

  @NonNull
  public final TextView textSubTitle;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textTotalAmount;

  @NonNull
  public final TextView textWalletAmount;

  @NonNull
  public final TextView textYouSendAmount;

  @NonNull
  public final ImageView tooltip;

  /**
   * Private and reached only from bind, after all twenty child lookups have returned non-null
   * views.
   */
  private BankWalletPayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentRoot, @NonNull Button btnContinue,
      @NonNull LinearLayout headerCard, @NonNull RelativeLayout headerCardBody,
      @NonNull ImageView imageBackIcon, @NonNull View line, @NonNull ScrollView scrollviewContent,
      @NonNull RelativeLayout sectionContent, @NonNull RelativeLayout sectionFieldsHolder,
      @NonNull RelativeLayout sectionTitleBar, @NonNull RelativeLayout sectionWallet,
      @NonNull TextView textCurrentAmount, @NonNull TextView textInsufficientMsg,
      @NonNull TextView textNewFee, @NonNull TextView textOldFee, @NonNull TextView textSubTitle,
      @NonNull TextView textTitle, @NonNull TextView textTotalAmount,
      @NonNull TextView textWalletAmount, @NonNull TextView textYouSendAmount,
      @NonNull ImageView tooltip) {
    this.rootView = rootView;
    this.contentRoot = contentRoot;
    this.btnContinue = btnContinue;
    this.headerCard = headerCard;
    this.headerCardBody = headerCardBody;
    this.imageBackIcon = imageBackIcon;
    this.line = line;
    this.scrollviewContent = scrollviewContent;
    this.sectionContent = sectionContent;
    this.sectionFieldsHolder = sectionFieldsHolder;
    this.sectionTitleBar = sectionTitleBar;
    this.sectionWallet = sectionWallet;
    this.textCurrentAmount = textCurrentAmount;
    this.textInsufficientMsg = textInsufficientMsg;
    this.textNewFee = textNewFee;
    this.textOldFee = textOldFee;
    this.textSubTitle = textSubTitle;
    this.textTitle = textTitle;
    this.textTotalAmount = textTotalAmount;
    this.textWalletAmount = textWalletAmount;
    this.textYouSendAmount = textYouSendAmount;
    this.tooltip = tooltip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent: the root is not attached and gets no container layout
   * params.
   */
  @NonNull
  public static BankWalletPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BankWalletPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. The parent, when given, only supplies layout params for the
    // root's layout attributes, and attachToParent is handled by the explicit addView below.
    View root = inflater.inflate(R.layout.activity_bank_wallet_pay, parent, false);
    // Calling with attachToParent true and a null parent throws NullPointerException at addView,
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BankWalletPayBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; a break leaves it at the id that returned null,
    // which the code after the block reports.
    int id;
    missingId: {
      // Casting the root first means a non-ConstraintLayout root fails with ClassCastException
      // before any child lookup.
      ConstraintLayout contentRoot = (ConstraintLayout) rootView;

      id = R.id.btn_continue;
      // Searches rootView's descendants only. The returned view is cast to Button at this
      // assignment, so a different view type under btn_continue throws ClassCastException rather
      // than breaking out.
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.header_card;
      LinearLayout headerCard = ViewBindings.findChildViewById(rootView, id);
      if (headerCard == null) {
        break missingId;
      }

      id = R.id.header_card_1;
      RelativeLayout headerCardBody = ViewBindings.findChildViewById(rootView, id);
      if (headerCardBody == null) {
        break missingId;
      }

      id = R.id.image_back_icon;
      ImageView imageBackIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageBackIcon == null) {
        break missingId;
      }

      id = R.id.line;
      // Any View subclass is accepted for line, so only a missing id can fail this step.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.scrollview_content;
      ScrollView scrollviewContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollviewContent == null) {
        break missingId;
      }

      id = R.id.section_content;
      RelativeLayout sectionContent = ViewBindings.findChildViewById(rootView, id);
      if (sectionContent == null) {
        break missingId;
      }

      id = R.id.section_fields_holder;
      RelativeLayout sectionFieldsHolder = ViewBindings.findChildViewById(rootView, id);
      if (sectionFieldsHolder == null) {
        break missingId;
      }

      id = R.id.section_title_bar;
      RelativeLayout sectionTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitleBar == null) {
        break missingId;
      }

      id = R.id.section_wallet;
      RelativeLayout sectionWallet = ViewBindings.findChildViewById(rootView, id);
      if (sectionWallet == null) {
        break missingId;
      }

      id = R.id.text_current_amount;
      TextView textCurrentAmount = ViewBindings.findChildViewById(rootView, id);
      if (textCurrentAmount == null) {
        break missingId;
      }

      id = R.id.text_insufficient_msg;
      TextView textInsufficientMsg = ViewBindings.findChildViewById(rootView, id);
      if (textInsufficientMsg == null) {
        break missingId;
      }

      id = R.id.text_new_fee;
      TextView textNewFee = ViewBindings.findChildViewById(rootView, id);
      if (textNewFee == null) {
        break missingId;
      }

      id = R.id.text_old_fee;
      TextView textOldFee = ViewBindings.findChildViewById(rootView, id);
      if (textOldFee == null) {
        break missingId;
      }

      id = R.id.text_sub_title;
      TextView textSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubTitle == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.text_total_amount;
      TextView textTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (textTotalAmount == null) {
        break missingId;
      }

      id = R.id.text_wallet_amount;
      TextView textWalletAmount = ViewBindings.findChildViewById(rootView, id);
      if (textWalletAmount == null) {
        break missingId;
      }

      id = R.id.text_you_send_amount;
      TextView textYouSendAmount = ViewBindings.findChildViewById(rootView, id);
      if (textYouSendAmount == null) {
        break missingId;
      }

      id = R.id.tooltip;
      ImageView tooltip = ViewBindings.findChildViewById(rootView, id);
      if (tooltip == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field, so rootView and contentRoot end up
      // as the same ConstraintLayout.
      return new BankWalletPayBinding((ConstraintLayout) rootView, contentRoot, btnContinue,
          headerCard, headerCardBody, imageBackIcon, line, scrollviewContent, sectionContent,
          sectionFieldsHolder, sectionTitleBar, sectionWallet, textCurrentAmount,
          textInsufficientMsg, textNewFee, textOldFee, textSubTitle, textTitle, textTotalAmount,
          textWalletAmount, textYouSendAmount, tooltip);
    }
    // Only reached by a break; getResourceName converts the recorded id into its resource name for
    // a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException with the name of the first missing view, in lookup order; later
    // missing views are not reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
