/*
 * Binds the activity_bank_enter_amount layout to typed fields. The layout is a payment screen with
 * a bank card, payer name fields, account and routing number texts, a comment, an amount input, a
 * pay button, a progress bar, a message and an included title bar. inflate creates the layout
 * under an optional parent, attaches it only when asked, and hands the root to bind. bind resolves
 * sixteen child views in a fixed order and wraps the title bar in SectionTitleBarBinding2. It then
 * casts the root to ConstraintLayout. The first missing id aborts the whole bind with a
 * NullPointerException naming that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovik.remit.R;

public final class BankEnterAmountBinding implements ViewBinding {
  /**
   * The root returned by getRoot; typed as ConstraintLayout because bind casts the inflated root
   * to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView bankCardView;

  @NonNull
  public final Button btnPay;

  /**
   * 输入金额
   */
  @NonNull
  public final EditText etAmount;

  @NonNull
  public final ImageView imageCountryFlag;

  @NonNull
  public final TextView message;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ScrollView sectionContent;

  @NonNull
  public final LinearLayout sectionEnterAmount;

  /**
   * A binding object for the included title bar, built by SectionTitleBarBinding2.bind from the
   * view found under section_title_bar, not the bar's view itself.
   */
  @NonNull
  public final SectionTitleBarBinding2 sectionTitleBar;

  @NonNull
  public final TextView textAccountNumber;

  @NonNull
  public final TextView textComment;

  @NonNull
  public final TextView textFirstName;

  @NonNull
  public final TextView textLastName;

  @NonNull
  public final TextView textMiddleName;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textRoutingNumber;

  /**
   * Private, so instances come only from bind once all sixteen lookups succeeded; each argument is
   * stored as-is in its final field.
   */
  private BankEnterAmountBinding(@NonNull ConstraintLayout rootView, @NonNull CardView bankCardView,
      @NonNull Button btnPay, @NonNull EditText etAmount, @NonNull ImageView imageCountryFlag,
      @NonNull TextView message, @NonNull ProgressBar progressBar,
      @NonNull ScrollView sectionContent, @NonNull LinearLayout sectionEnterAmount,
      @NonNull SectionTitleBarBinding2 sectionTitleBar, @NonNull TextView textAccountNumber,
      @NonNull TextView textComment, @NonNull TextView textFirstName,
      @NonNull TextView textLastName, @NonNull TextView textMiddleName, @NonNull TextView textName,
      @NonNull TextView textRoutingNumber) {
    this.rootView = rootView;
    this.bankCardView = bankCardView;
    this.btnPay = btnPay;
    this.etAmount = etAmount;
    this.imageCountryFlag = imageCountryFlag;
    this.message = message;
    this.progressBar = progressBar;
    this.sectionContent = sectionContent;
    this.sectionEnterAmount = sectionEnterAmount;
    this.sectionTitleBar = sectionTitleBar;
    this.textAccountNumber = textAccountNumber;
    this.textComment = textComment;
    this.textFirstName = textFirstName;
    this.textLastName = textLastName;
    this.textMiddleName = textMiddleName;
    this.textName = textName;
    this.textRoutingNumber = textRoutingNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching; the root is returned detached
   * and gets no layout params from a parent.
   */
  @NonNull
  public static BankEnterAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BankEnterAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when parent is given, so parent only supplies layout params for
    // the root here; attaching is done by the addView below.
    View root = inflater.inflate(R.layout.activity_bank_enter_amount, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BankEnterAmountBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Each lookup searches the children of rootView in order and returns the first match, so a
    // duplicated id resolves to the view found first; a root that is not a ViewGroup makes the
    // first lookup fail.
    missingId: {
      id = R.id.bank_cardView;
      CardView bankCardView = ViewBindings.findChildViewById(rootView, id);
      if (bankCardView == null) {
        break missingId;
      }

      id = R.id.btn_pay;
      Button btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.et_amount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.image_country_flag;
      ImageView imageCountryFlag = ViewBindings.findChildViewById(rootView, id);
      if (imageCountryFlag == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.section_content;
      ScrollView sectionContent = ViewBindings.findChildViewById(rootView, id);
      if (sectionContent == null) {
        break missingId;
      }

      id = R.id.section_enter_amount;
      LinearLayout sectionEnterAmount = ViewBindings.findChildViewById(rootView, id);
      if (sectionEnterAmount == null) {
        break missingId;
      }

      id = R.id.section_title_bar;
      View sectionTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitleBar == null) {
        break missingId;
      }
      // Reached only once the title bar view exists; binding of its own children is delegated to
      // SectionTitleBarBinding2.bind before the lookups resume with text_account_number.
      SectionTitleBarBinding2 binding_sectionTitleBar = SectionTitleBarBinding2.bind(sectionTitleBar);

      id = R.id.text_account_number;
      TextView textAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (textAccountNumber == null) {
        break missingId;
      }

      id = R.id.text_comment;
      TextView textComment = ViewBindings.findChildViewById(rootView, id);
      if (textComment == null) {
        break missingId;
      }

      id = R.id.text_first_name;
      TextView textFirstName = ViewBindings.findChildViewById(rootView, id);
      if (textFirstName == null) {
        break missingId;
      }

      id = R.id.text_last_name;
      TextView textLastName = ViewBindings.findChildViewById(rootView, id);
      if (textLastName == null) {
        break missingId;
      }

      id = R.id.text_middle_name;
      TextView textMiddleName = ViewBindings.findChildViewById(rootView, id);
      if (textMiddleName == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_routing_number;
      TextView textRoutingNumber = ViewBindings.findChildViewById(rootView, id);
      if (textRoutingNumber == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs last, so a root of another class passes every lookup and
      // then fails with ClassCastException.
      return new BankEnterAmountBinding((ConstraintLayout) rootView, bankCardView, btnPay, etAmount,
          imageCountryFlag, message, progressBar, sectionContent, sectionEnterAmount,
          binding_sectionTitleBar, textAccountNumber, textComment, textFirstName, textLastName,
          textMiddleName, textName, textRoutingNumber);
    }
    // id still holds the lookup that failed. If et_amount and text_name were both missing, the
    // message names et_amount, which is looked up earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
