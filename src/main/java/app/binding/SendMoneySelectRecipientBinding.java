/*
 * Binds the layout activity_send_money_select_recipient_and_reason to typed references. These are
 * an agree button with its progress bar, a scrolling content section, a nested title-bar binding,
 * three SelectOptionView pickers, a separator, and the amount and total custom views. inflate
 * inflates the layout and passes the root to bind. bind looks up each child by id in a fixed order
 * and hands the title-bar view to SectionTitleBarBinding.bind. It either returns an instance with
 * every reference set or throws a NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovik.remit.R;
import com.selrovik.ui.custom_views.SelectOptionView;
import com.selrovik.ui.custom_views.ShowAmountAndCurrencyView;
import com.selrovik.ui.custom_views.TotalToPayView;

public final class SendMoneySelectRecipientBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final Button btnAgree;

  @NonNull
  public final ProgressBar progressBarAgree;

  /**
   * Typed as a ScrollView here, although ContactUsBinding and SendMoneyEnterAmountBinding type
   * their section_content as LinearLayout. Each binding takes the type from its own layout.
   */
  @NonNull
  public final ScrollView sectionContent;

  /**
   * Holds the nested binding built from the section_title_bar view, not the view itself.
   */
  @NonNull
  public final SectionTitleBarBinding sectionTitleBar;

  @NonNull
  public final SelectOptionView selectReceivingMethod;

  @NonNull
  public final SelectOptionView selectReason;

  @NonNull
  public final SelectOptionView selectRecipient;

  @NonNull
  public final View separatorSelectReason;

  @NonNull
  public final ShowAmountAndCurrencyView theyReceiveShowAmount;

  @NonNull
  public final TotalToPayView totalToPay;

  @NonNull
  public final ShowAmountAndCurrencyView youSendShowAmount;

  /**
   * Private; only bind calls it, after every lookup has succeeded. Three parameters share
   * SelectOptionView and two share ShowAmountAndCurrencyView, so a swapped pair would compile and
   * bind the wrong views.
   */
  private SendMoneySelectRecipientBinding(@NonNull ConstraintLayout root, @NonNull Button btnAgree,
      @NonNull ProgressBar progressBarAgree, @NonNull ScrollView sectionContent,
      @NonNull SectionTitleBarBinding sectionTitleBar,
      @NonNull SelectOptionView selectReceivingMethod, @NonNull SelectOptionView selectReason,
      @NonNull SelectOptionView selectRecipient, @NonNull View separatorSelectReason,
      @NonNull ShowAmountAndCurrencyView theyReceiveShowAmount, @NonNull TotalToPayView totalToPay,
      @NonNull ShowAmountAndCurrencyView youSendShowAmount) {
    this.root = root;
    this.btnAgree = btnAgree;
    this.progressBarAgree = progressBarAgree;
    this.sectionContent = sectionContent;
    this.sectionTitleBar = sectionTitleBar;
    this.selectReceivingMethod = selectReceivingMethod;
    this.selectReason = selectReason;
    this.selectRecipient = selectRecipient;
    this.separatorSelectReason = separatorSelectReason;
    this.theyReceiveShowAmount = theyReceiveShowAmount;
    this.totalToPay = totalToPay;
    this.youSendShowAmount = youSendShowAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SendMoneySelectRecipientBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without parent-derived layout params and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SendMoneySelectRecipientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the inflated root. parent must be
    // non-null when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_send_money_select_recipient_and_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SendMoneySelectRecipientBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so the error can name the missing view.
    int id;
    // The lookups run in the order written, and the first null ends the block. If both btn_agree
    // and total_to_pay_view are missing, the message names btn_agree.
    missingId: {
      id = R.id.btn_agree;
      Button btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.progress_bar_agree;
      ProgressBar progressBarAgree = ViewBindings.findChildViewById(rootView, id);
      if (progressBarAgree == null) {
        break missingId;
      }

      id = R.id.section_content;
      ScrollView sectionContent = ViewBindings.findChildViewById(rootView, id);
      if (sectionContent == null) {
        break missingId;
      }

      id = R.id.section_title_bar;
      View sectionTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitleBar == null) {
        break missingId;
      }
      // The nested bind runs before the picker lookups. Any exception it throws leaves this method
      // before select_option_view_receiving_method is checked.
      SectionTitleBarBinding binding_sectionTitleBar = SectionTitleBarBinding.bind(sectionTitleBar);

      // The field names drop part of their ids: select_option_view_receiving_method fills
      // selectReceivingMethod, and the next two follow the same pattern.
      id = R.id.select_option_view_receiving_method;
      SelectOptionView selectReceivingMethod = ViewBindings.findChildViewById(rootView, id);
      if (selectReceivingMethod == null) {
        break missingId;
      }

      id = R.id.select_option_view_select_reason;
      SelectOptionView selectReason = ViewBindings.findChildViewById(rootView, id);
      if (selectReason == null) {
        break missingId;
      }

      id = R.id.select_option_view_select_recipient;
      SelectOptionView selectRecipient = ViewBindings.findChildViewById(rootView, id);
      if (selectRecipient == null) {
        break missingId;
      }

      id = R.id.separator_select_reason;
      View separatorSelectReason = ViewBindings.findChildViewById(rootView, id);
      if (separatorSelectReason == null) {
        break missingId;
      }

      id = R.id.they_receive_show_amount_and_currency_view;
      ShowAmountAndCurrencyView theyReceiveShowAmount = ViewBindings.findChildViewById(rootView, id);
      if (theyReceiveShowAmount == null) {
        break missingId;
      }

      id = R.id.total_to_pay_view;
      TotalToPayView totalToPay = ViewBindings.findChildViewById(rootView, id);
      if (totalToPay == null) {
        break missingId;
      }

      id = R.id.you_send_show_amount_and_currency_view;
      ShowAmountAndCurrencyView youSendShowAmount = ViewBindings.findChildViewById(rootView, id);
      if (youSendShowAmount == null) {
        break missingId;
      }

      // The root is cast without a check, so a rootView that is not a ConstraintLayout throws
      // ClassCastException here after all lookups have passed.
      return new SendMoneySelectRecipientBinding((ConstraintLayout) rootView, btnAgree,
          progressBarAgree, sectionContent, binding_sectionTitleBar, selectReceivingMethod,
          selectReason, selectRecipient, separatorSelectReason, theyReceiveShowAmount, totalToPay,
          youSendShowAmount);
    }
    // Reached only through a break. id still holds the id that failed, and getResourceName turns
    // it into the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
