/*
 * Holds typed references to the root ConstraintLayout of the activity_bank_cash_out layout and to
 * eighteen views inside it, one of which is wrapped as a nested TitleBarLayoutBinding. Data moves
 * one way: either inflate overload inflates the layout and passes the root to bind. bind resolves
 * every child by id and hands them all to the private constructor. bind throws a
 * NullPointerException naming the first id it cannot find, so a finished instance never has a null
 * child field. Every field is final, so the set of views is fixed once the binding is built.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.selrovik.remit.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityBankCashOutBinding implements ViewBinding {
  /**
   * Top view of the layout; bind casts the view it receives to ConstraintLayout, so a root of any
   * other type fails with ClassCastException.
   */
  private final ConstraintLayout rootView;

  public final Button btnCashOut;

  public final EditText etAmount;

  public final ImageView imageCountryFlag;

  public final ScrollView scrollviewContent;

  public final RelativeLayout sectionContent;

  public final LinearLayout sectionEnterAmount;

  public final RelativeLayout sectionFieldsHolder;

  /**
   * A nested binding over the included title bar, not a view, so callers reach its children
   * through this object.
   */
  public final TitleBarLayoutBinding sectionTitleBar;

  public final RelativeLayout sectionWallet;

  public final ConstraintLayout sectionWalletContainer;

  /**
   * Typed as a TextInputEditText despite its name, so only text-field methods are available on it.
   */
  public final TextInputEditText spinnerSelectAccount;

  public final TextView textComment;

  public final TextView textCurrentAmount;

  public final TextView textInsufficientMsg;

  public final TextView textName;

  public final TextView textWalletAmount;

  public final TextInputLayout tilSpinnerSelectAccount;

  public final ImageView tooltip;

  /**
   * Private, and only bind calls it, so every instance passes the null checks in bind first.
   */
  private ActivityBankCashOutBinding(ConstraintLayout rootView,
      Button btnCashOut, EditText etAmount,
      ImageView imageCountryFlag, ScrollView scrollviewContent,
      RelativeLayout sectionContent, LinearLayout sectionEnterAmount,
      RelativeLayout sectionFieldsHolder, TitleBarLayoutBinding sectionTitleBar,
      RelativeLayout sectionWallet, ConstraintLayout sectionWalletContainer,
      TextInputEditText spinnerSelectAccount, TextView textComment,
      TextView textCurrentAmount, TextView textInsufficientMsg,
      TextView textName, TextView textWalletAmount,
      TextInputLayout tilSpinnerSelectAccount, ImageView tooltip) {
    this.rootView = rootView;
    this.btnCashOut = btnCashOut;
    this.etAmount = etAmount;
    this.imageCountryFlag = imageCountryFlag;
    this.scrollviewContent = scrollviewContent;
    this.sectionContent = sectionContent;
    this.sectionEnterAmount = sectionEnterAmount;
    this.sectionFieldsHolder = sectionFieldsHolder;
    this.sectionTitleBar = sectionTitleBar;
    this.sectionWallet = sectionWallet;
    this.sectionWalletContainer = sectionWalletContainer;
    this.spinnerSelectAccount = spinnerSelectAccount;
    this.textComment = textComment;
    this.textCurrentAmount = textCurrentAmount;
    this.textInsufficientMsg = textInsufficientMsg;
    this.textName = textName;
    this.textWalletAmount = textWalletAmount;
    this.tilSpinnerSelectAccount = tilSpinnerSelectAccount;
    this.tooltip = tooltip;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflated root gets no layout params from a container and is left
   * unattached.
   */
  public static ActivityBankCashOutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityBankCashOutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the new root itself rather than the
    // parent, which is what bind needs. Passing parent still lets the inflater build layout params
    // suited to it.
    View root = inflater.inflate(R.layout.activity_bank_cash_out, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects rootView to be the ConstraintLayout root with all eighteen ids somewhere below it. The
   * lookups run in a fixed order, so when several views are absent, the error names the one
   * checked first.
   */
  public static ActivityBankCashOutBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.btn_cash_out;
      Button btnCashOut = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnCashOut == null) {
        break missingId;
      }

      id = R.id.et_amount;
      EditText etAmount = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.image_country_flag;
      ImageView imageCountryFlag = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageCountryFlag == null) {
        break missingId;
      }

      id = R.id.scrollview_content;
      ScrollView scrollviewContent = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollviewContent == null) {
        break missingId;
      }

      id = R.id.section_content;
      RelativeLayout sectionContent = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (sectionContent == null) {
        break missingId;
      }

      id = R.id.section_enter_amount;
      LinearLayout sectionEnterAmount = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (sectionEnterAmount == null) {
        break missingId;
      }

      id = R.id.section_fields_holder;
      RelativeLayout sectionFieldsHolder = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (sectionFieldsHolder == null) {
        break missingId;
      }

      id = R.id.section_title_bar;
      // Kept as a plain View, with no cast, because it is handed whole to
      // TitleBarLayoutBinding.bind rather than stored directly.
      View sectionTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitleBar == null) {
        break missingId;
      }
      // The nested binding is built right after its view is found, before the remaining ids are
      // looked up.
      TitleBarLayoutBinding binding_sectionTitleBar = TitleBarLayoutBinding.bind(sectionTitleBar);

      id = R.id.section_wallet;
      RelativeLayout sectionWallet = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (sectionWallet == null) {
        break missingId;
      }

      id = R.id.section_wallet_container;
      ConstraintLayout sectionWalletContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (sectionWalletContainer == null) {
        break missingId;
      }

      id = R.id.spinner_select_account;
      TextInputEditText spinnerSelectAccount = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (spinnerSelectAccount == null) {
        break missingId;
      }

      id = R.id.text_comment;
      TextView textComment = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textComment == null) {
        break missingId;
      }

      id = R.id.text_current_amount;
      TextView textCurrentAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textCurrentAmount == null) {
        break missingId;
      }

      id = R.id.text_insufficient_msg;
      TextView textInsufficientMsg = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textInsufficientMsg == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_wallet_amount;
      TextView textWalletAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textWalletAmount == null) {
        break missingId;
      }

      id = R.id.til_spinner_select_account;
      TextInputLayout tilSpinnerSelectAccount = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tilSpinnerSelectAccount == null) {
        break missingId;
      }

      id = R.id.tooltip;
      ImageView tooltip = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (tooltip == null) {
        break missingId;
      }

      // Arguments are positional and several TextViews sit side by side, so swapping two of them
      // still compiles but binds the wrong view to a field.
      return new ActivityBankCashOutBinding((ConstraintLayout) rootView, btnCashOut, etAmount,
          imageCountryFlag, scrollviewContent, sectionContent, sectionEnterAmount,
          sectionFieldsHolder, binding_sectionTitleBar, sectionWallet, sectionWalletContainer,
          spinnerSelectAccount, textComment, textCurrentAmount, textInsufficientMsg, textName,
          textWalletAmount, tilSpinnerSelectAccount, tooltip);
    }
    // id still holds the id that failed. For example, if text_comment is absent, the message ends
    // with "<package>:id/text_comment", the form getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
