/*
 * Inflates the airtime recipient-and-reason layout, or wraps an existing one, and exposes each
 * required child as a final typed field. Callers either use inflate, which hands the new root to
 * bind, or call bind directly on a root they already have. bind looks up twelve children in a
 * fixed order and returns an instance only when every one is found; otherwise it throws. The
 * included title bar is exposed as its own SectionTitleBarBinding rather than as a raw view, and
 * no reference changes after construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovik.remit.R;
import com.selrovik.ui.custom_views.SelectOptionView;
import com.selrovik.ui.custom_views.ShowAmountAndCurrencyView;
import com.selrovik.ui.custom_views.TotalToPayView;

/**
 * View binding for R.layout.activity_airtime_select_recipient_and_reason.
 */
public final class ActivityAirtimeSelectRecipientBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and handed out through getRoot, which returns it typed as
   * ConstraintLayout rather than as a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAgree;

  @NonNull
  public final ProgressBar progressBarAgree;

  @NonNull
  public final LinearLayout sectionContent;

  /**
   * Nested binding for the included title bar; the children of that bar are reached through this
   * object, not through fields of this class.
   */
  @NonNull
  public final SectionTitleBarBinding sectionTitleBar;

  @NonNull
  public final SelectOptionView selectOptionViewReceivingMethod;

  @NonNull
  public final SelectOptionView selectOptionViewSelectReason;

  @NonNull
  public final SelectOptionView selectOptionViewSelectRecipient;

  @NonNull
  public final SelectOptionView selectOptionViewTopupAmount;

  /**
   * Held as a plain View, so only generic View methods are available on it without a cast.
   */
  @NonNull
  public final View separatorSelectReason;

  @NonNull
  public final ShowAmountAndCurrencyView theyReceiveShowAmountAndCurrencyView;

  @NonNull
  public final TotalToPayView totalToPayView;

  @NonNull
  public final ShowAmountAndCurrencyView youSendShowAmountAndCurrencyView;

  /**
   * Private, so instances come only from bind, where every argument has already passed a null
   * check.
   */
  private ActivityAirtimeSelectRecipientBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAgree, @NonNull ProgressBar progressBarAgree,
      @NonNull LinearLayout sectionContent, @NonNull SectionTitleBarBinding sectionTitleBar,
      @NonNull SelectOptionView selectOptionViewReceivingMethod,
      @NonNull SelectOptionView selectOptionViewSelectReason,
      @NonNull SelectOptionView selectOptionViewSelectRecipient,
      @NonNull SelectOptionView selectOptionViewTopupAmount, @NonNull View separatorSelectReason,
      @NonNull ShowAmountAndCurrencyView theyReceiveShowAmountAndCurrencyView,
      @NonNull TotalToPayView totalToPayView,
      @NonNull ShowAmountAndCurrencyView youSendShowAmountAndCurrencyView) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.progressBarAgree = progressBarAgree;
    this.sectionContent = sectionContent;
    this.sectionTitleBar = sectionTitleBar;
    this.selectOptionViewReceivingMethod = selectOptionViewReceivingMethod;
    this.selectOptionViewSelectReason = selectOptionViewSelectReason;
    this.selectOptionViewSelectRecipient = selectOptionViewSelectRecipient;
    this.selectOptionViewTopupAmount = selectOptionViewTopupAmount;
    this.separatorSelectReason = separatorSelectReason;
    this.theyReceiveShowAmountAndCurrencyView = theyReceiveShowAmountAndCurrencyView;
    this.totalToPayView = totalToPayView;
    this.youSendShowAmountAndCurrencyView = youSendShowAmountAndCurrencyView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the layout's root gets no layout params derived from a parent and is
   * left detached.
   */
  @NonNull
  public static ActivityAirtimeSelectRecipientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAirtimeSelectRecipientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, LayoutInflater would return the parent instead
    // of the layout's root, and bind would search the wrong view; attaching is done separately
    // below instead.
    View root = inflater.inflate(R.layout.activity_airtime_select_recipient_and_reason, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout's ConstraintLayout root. Any other root type passes the lookups
   * but fails the final cast with ClassCastException.
   */
  @NonNull
  public static ActivityAirtimeSelectRecipientBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each step stores its ID in id before searching, so a break leaves id naming
    // the view that was not found.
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
      LinearLayout sectionContent = ViewBindings.findChildViewById(rootView, id);
      if (sectionContent == null) {
        break missingId;
      }

      id = R.id.section_title_bar;
      // Found first as a plain View so that the null check reports this ID; only after that is it
      // wrapped by SectionTitleBarBinding.bind.
      View sectionTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitleBar == null) {
        break missingId;
      }
      SectionTitleBarBinding sectionTitleBarBinding = SectionTitleBarBinding.bind(sectionTitleBar);

      id = R.id.select_option_view_receiving_method;
      SelectOptionView selectOptionViewReceivingMethod = ViewBindings.findChildViewById(rootView, id);
      if (selectOptionViewReceivingMethod == null) {
        break missingId;
      }

      id = R.id.select_option_view_select_reason;
      SelectOptionView selectOptionViewSelectReason = ViewBindings.findChildViewById(rootView, id);
      if (selectOptionViewSelectReason == null) {
        break missingId;
      }

      id = R.id.select_option_view_select_recipient;
      SelectOptionView selectOptionViewSelectRecipient = ViewBindings.findChildViewById(rootView, id);
      if (selectOptionViewSelectRecipient == null) {
        break missingId;
      }

      id = R.id.select_option_view_topup_amount;
      SelectOptionView selectOptionViewTopupAmount = ViewBindings.findChildViewById(rootView, id);
      if (selectOptionViewTopupAmount == null) {
        break missingId;
      }

      id = R.id.separator_select_reason;
      View separatorSelectReason = ViewBindings.findChildViewById(rootView, id);
      if (separatorSelectReason == null) {
        break missingId;
      }

      id = R.id.they_receive_show_amount_and_currency_view;
      ShowAmountAndCurrencyView theyReceiveShowAmountAndCurrencyView = ViewBindings.findChildViewById(rootView, id);
      if (theyReceiveShowAmountAndCurrencyView == null) {
        break missingId;
      }

      id = R.id.total_to_pay_view;
      TotalToPayView totalToPayView = ViewBindings.findChildViewById(rootView, id);
      if (totalToPayView == null) {
        break missingId;
      }

      id = R.id.you_send_show_amount_and_currency_view;
      ShowAmountAndCurrencyView youSendShowAmountAndCurrencyView = ViewBindings.findChildViewById(rootView, id);
      if (youSendShowAmountAndCurrencyView == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null views.
      return new ActivityAirtimeSelectRecipientBinding((ConstraintLayout) rootView, btnAgree,
          progressBarAgree, sectionContent, sectionTitleBarBinding,
          selectOptionViewReceivingMethod, selectOptionViewSelectReason,
          selectOptionViewSelectRecipient, selectOptionViewTopupAmount, separatorSelectReason,
          theyReceiveShowAmountAndCurrencyView, totalToPayView, youSendShowAmountAndCurrencyView);
    }
    // Example: if the lookup for R.id.section_content returns null, id still holds that value, and
    // getResourceName turns it into the full package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first missing view, because the lookups after it are never run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
