/*
 * Binds the layout activity_send_money_enter_amount to typed references: buttons, a promo-code
 * field and its applied state, fee, tax, rate and total text views, two AmountAndCurrencyView
 * custom views, and a nested title-bar binding. inflate inflates the layout and passes the root to
 * bind. bind takes the root itself as constraintRoot, looks up the other children by id in a fixed
 * order, and hands the title-bar view to SectionTitleBarBinding.bind. Any missing id aborts the
 * whole bind with a NullPointerException naming that id. getRoot and constraintRoot return the
 * same object.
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

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.selrovik.remit.R;
import com.selrovik.ui.custom_views.AmountAndCurrencyView;

public final class SendMoneyEnterAmountBinding implements ViewBinding {
  /**
   * This is the same object as constraintRoot. Both come from casting the view passed to bind.
   */
  @NonNull
  private final ConstraintLayout root;

  /**
   * This is not a looked-up child. bind assigns rootView itself here, so this field can never
   * trigger the missing-id path.
   */
  @NonNull
  public final ConstraintLayout constraintRoot;

  @NonNull
  public final Button btnApply;

  @NonNull
  public final ImageView btnCancelPromoCode;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final TextInputEditText editPromo;

  @NonNull
  public final MaterialCardView flagCard;

  @NonNull
  public final RelativeLayout layoutPromotion;

  /**
   * Declared as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View lineDivider;

  @NonNull
  public final TextView promoCode;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final LinearLayout sectionContent;

  @NonNull
  public final RelativeLayout sectionPromoApplied;

  @NonNull
  public final LinearLayout sectionServiceFee;

  @NonNull
  public final RelativeLayout sectionTax;

  @NonNull
  public final RelativeLayout sectionTheyReceive;

  /**
   * Holds the binding object that SectionTitleBarBinding.bind returned for the section_title_bar
   * view, not that view itself.
   */
  @NonNull
  public final SectionTitleBarBinding sectionTitleBar;

  @NonNull
  public final RelativeLayout sectionYouSend;

  @NonNull
  public final TextView textDiscountFeesAmount;

  @NonNull
  public final TextView textExchangeRate;

  @NonNull
  public final TextView textExchangeRatePromo;

  @NonNull
  public final TextView textFeesAmount;

  @NonNull
  public final TextView textPercentage;

  @NonNull
  public final TextView textTaxAmount;

  @NonNull
  public final TextView textTaxCurrencyName;

  @NonNull
  public final TextView textTheyReceiveAmount;

  @NonNull
  public final TextView textTheyReceiveCurrencyName;

  @NonNull
  public final TextView textTotalAmount;

  @NonNull
  public final TextView textTotalCurrencyName;

  @NonNull
  public final TextView textYouSendAmount;

  @NonNull
  public final TextView textYouSendCurrencyName;

  @NonNull
  public final AmountAndCurrencyView theyReceiveCurrencyView;

  @NonNull
  public final TextView textApplied;

  @NonNull
  public final TextView textPromo;

  @NonNull
  public final TextView textPromotionCode;

  @NonNull
  public final AmountAndCurrencyView youSendCurrencyView;

  /**
   * Private; only bind supplies the arguments, after every lookup has succeeded. The argument
   * order must match the call in bind exactly. Many parameters are TextView, so two swapped
   * arguments would still compile and silently bind the wrong views.
   */
  private SendMoneyEnterAmountBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout constraintRoot, @NonNull Button btnApply,
      @NonNull ImageView btnCancelPromoCode, @NonNull Button btnContinue,
      @NonNull TextInputEditText editPromo, @NonNull MaterialCardView flagCard,
      @NonNull RelativeLayout layoutPromotion, @NonNull View lineDivider,
      @NonNull TextView promoCode, @NonNull ScrollView scroll,
      @NonNull LinearLayout sectionContent, @NonNull RelativeLayout sectionPromoApplied,
      @NonNull LinearLayout sectionServiceFee, @NonNull RelativeLayout sectionTax,
      @NonNull RelativeLayout sectionTheyReceive, @NonNull SectionTitleBarBinding sectionTitleBar,
      @NonNull RelativeLayout sectionYouSend, @NonNull TextView textDiscountFeesAmount,
      @NonNull TextView textExchangeRate, @NonNull TextView textExchangeRatePromo,
      @NonNull TextView textFeesAmount, @NonNull TextView textPercentage,
      @NonNull TextView textTaxAmount, @NonNull TextView textTaxCurrencyName,
      @NonNull TextView textTheyReceiveAmount, @NonNull TextView textTheyReceiveCurrencyName,
      @NonNull TextView textTotalAmount, @NonNull TextView textTotalCurrencyName,
      @NonNull TextView textYouSendAmount, @NonNull TextView textYouSendCurrencyName,
      @NonNull AmountAndCurrencyView theyReceiveCurrencyView, @NonNull TextView textApplied,
      @NonNull TextView textPromo, @NonNull TextView textPromotionCode,
      @NonNull AmountAndCurrencyView youSendCurrencyView) {
    this.root = root;
    this.constraintRoot = constraintRoot;
    this.btnApply = btnApply;
    this.btnCancelPromoCode = btnCancelPromoCode;
    this.btnContinue = btnContinue;
    this.editPromo = editPromo;
    this.flagCard = flagCard;
    this.layoutPromotion = layoutPromotion;
    this.lineDivider = lineDivider;
    this.promoCode = promoCode;
    this.scroll = scroll;
    this.sectionContent = sectionContent;
    this.sectionPromoApplied = sectionPromoApplied;
    this.sectionServiceFee = sectionServiceFee;
    this.sectionTax = sectionTax;
    this.sectionTheyReceive = sectionTheyReceive;
    this.sectionTitleBar = sectionTitleBar;
    this.sectionYouSend = sectionYouSend;
    this.textDiscountFeesAmount = textDiscountFeesAmount;
    this.textExchangeRate = textExchangeRate;
    this.textExchangeRatePromo = textExchangeRatePromo;
    this.textFeesAmount = textFeesAmount;
    this.textPercentage = textPercentage;
    this.textTaxAmount = textTaxAmount;
    this.textTaxCurrencyName = textTaxCurrencyName;
    this.textTheyReceiveAmount = textTheyReceiveAmount;
    this.textTheyReceiveCurrencyName = textTheyReceiveCurrencyName;
    this.textTotalAmount = textTotalAmount;
    this.textTotalCurrencyName = textTotalCurrencyName;
    this.textYouSendAmount = textYouSendAmount;
    this.textYouSendCurrencyName = textYouSendCurrencyName;
    this.theyReceiveCurrencyView = theyReceiveCurrencyView;
    this.textApplied = textApplied;
    this.textPromo = textPromo;
    this.textPromotionCode = textPromotionCode;
    this.youSendCurrencyView = youSendCurrencyView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SendMoneyEnterAmountBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no parent-derived layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SendMoneyEnterAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the inflated ConstraintLayout
    // itself. Attaching is done below, and it needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_send_money_enter_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach. A layout missing an id is therefore already inside parent when
    // the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static SendMoneyEnterAmountBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so the error can name the missing view.
    int id;
    // Breaking out of this labeled block is the only way to reach the throw below. Completing
    // every lookup returns from inside the block instead.
    missingId: {
      // The cast happens before any lookup. A rootView that is not a ConstraintLayout throws
      // ClassCastException before any missing-id check runs.
      ConstraintLayout constraintRoot = (ConstraintLayout) rootView;

      id = R.id.btn_apply;
      // ViewBindings.findChildViewById searches below rootView. Its generic result is cast to the
      // declared local type at this assignment.
      Button btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btn_cancel_promoCode;
      ImageView btnCancelPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelPromoCode == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.edit_promo;
      TextInputEditText editPromo = ViewBindings.findChildViewById(rootView, id);
      if (editPromo == null) {
        break missingId;
      }

      id = R.id.flag_card;
      MaterialCardView flagCard = ViewBindings.findChildViewById(rootView, id);
      if (flagCard == null) {
        break missingId;
      }

      id = R.id.layout_promotion;
      RelativeLayout layoutPromotion = ViewBindings.findChildViewById(rootView, id);
      if (layoutPromotion == null) {
        break missingId;
      }

      id = R.id.line_divider;
      View lineDivider = ViewBindings.findChildViewById(rootView, id);
      if (lineDivider == null) {
        break missingId;
      }

      id = R.id.promo_code;
      TextView promoCode = ViewBindings.findChildViewById(rootView, id);
      if (promoCode == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.section_content;
      LinearLayout sectionContent = ViewBindings.findChildViewById(rootView, id);
      if (sectionContent == null) {
        break missingId;
      }

      id = R.id.section_promo_applied;
      RelativeLayout sectionPromoApplied = ViewBindings.findChildViewById(rootView, id);
      if (sectionPromoApplied == null) {
        break missingId;
      }

      id = R.id.section_service_fee;
      LinearLayout sectionServiceFee = ViewBindings.findChildViewById(rootView, id);
      if (sectionServiceFee == null) {
        break missingId;
      }

      id = R.id.section_tax;
      RelativeLayout sectionTax = ViewBindings.findChildViewById(rootView, id);
      if (sectionTax == null) {
        break missingId;
      }

      id = R.id.section_they_receive;
      RelativeLayout sectionTheyReceive = ViewBindings.findChildViewById(rootView, id);
      if (sectionTheyReceive == null) {
        break missingId;
      }

      id = R.id.section_title_bar;
      // Looked up as a plain View because only the nested binding needs it. The null check here
      // covers only the title-bar container, not its own children.
      View sectionTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitleBar == null) {
        break missingId;
      }
      // The nested bind runs at this point in the order. Any exception it throws propagates out of
      // this bind unchanged, before section_you_send and later ids are checked.
      SectionTitleBarBinding binding_sectionTitleBar = SectionTitleBarBinding.bind(sectionTitleBar);

      id = R.id.section_you_send;
      RelativeLayout sectionYouSend = ViewBindings.findChildViewById(rootView, id);
      if (sectionYouSend == null) {
        break missingId;
      }

      id = R.id.text_discount_fees_amount;
      TextView textDiscountFeesAmount = ViewBindings.findChildViewById(rootView, id);
      if (textDiscountFeesAmount == null) {
        break missingId;
      }

      id = R.id.text_exchange_rate;
      TextView textExchangeRate = ViewBindings.findChildViewById(rootView, id);
      if (textExchangeRate == null) {
        break missingId;
      }

      // The field textExchangeRatePromo is filled from the id text_exhange_rate_promo, spelled
      // exactly as shown. The layout must declare that exact id for this lookup to succeed.
      id = R.id.text_exhange_rate_promo;
      TextView textExchangeRatePromo = ViewBindings.findChildViewById(rootView, id);
      if (textExchangeRatePromo == null) {
        break missingId;
      }

      id = R.id.text_fees_amount;
      TextView textFeesAmount = ViewBindings.findChildViewById(rootView, id);
      if (textFeesAmount == null) {
        break missingId;
      }

      id = R.id.text_percentage;
      TextView textPercentage = ViewBindings.findChildViewById(rootView, id);
      if (textPercentage == null) {
        break missingId;
      }

      id = R.id.text_tax_amount;
      TextView textTaxAmount = ViewBindings.findChildViewById(rootView, id);
      if (textTaxAmount == null) {
        break missingId;
      }

      id = R.id.text_tax_currency_name;
      TextView textTaxCurrencyName = ViewBindings.findChildViewById(rootView, id);
      if (textTaxCurrencyName == null) {
        break missingId;
      }

      id = R.id.text_they_receive_amount;
      TextView textTheyReceiveAmount = ViewBindings.findChildViewById(rootView, id);
      if (textTheyReceiveAmount == null) {
        break missingId;
      }

      id = R.id.text_they_receive_currency_name;
      TextView textTheyReceiveCurrencyName = ViewBindings.findChildViewById(rootView, id);
      if (textTheyReceiveCurrencyName == null) {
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

      id = R.id.they_receive_currency_view;
      // The cast to the custom type is applied at this assignment. A view of another class with
      // this id throws ClassCastException here instead of taking the missing-id path.
      AmountAndCurrencyView theyReceiveCurrencyView = ViewBindings.findChildViewById(rootView, id);
      if (theyReceiveCurrencyView == null) {
        break missingId;
      }

      // The fields textApplied, textPromo and textPromotionCode are filled from ids with the txt_
      // prefix, so searching the layout by field name will not find them.
      id = R.id.txt_applied;
      TextView textApplied = ViewBindings.findChildViewById(rootView, id);
      if (textApplied == null) {
        break missingId;
      }

      id = R.id.txt_promo;
      TextView textPromo = ViewBindings.findChildViewById(rootView, id);
      if (textPromo == null) {
        break missingId;
      }

      id = R.id.txt_promotion_code;
      TextView textPromotionCode = ViewBindings.findChildViewById(rootView, id);
      if (textPromotionCode == null) {
        break missingId;
      }

      id = R.id.you_send_currency_view;
      // This is the last lookup. Only if it also succeeds does control reach the constructor call.
      AmountAndCurrencyView youSendCurrencyView = ViewBindings.findChildViewById(rootView, id);
      if (youSendCurrencyView == null) {
        break missingId;
      }

      // rootView is cast again here. It is the object already held as constraintRoot, so root and
      // constraintRoot end up identical.
      return new SendMoneyEnterAmountBinding((ConstraintLayout) rootView, constraintRoot, btnApply,
          btnCancelPromoCode, btnContinue, editPromo, flagCard, layoutPromotion, lineDivider,
          promoCode, scroll, sectionContent, sectionPromoApplied, sectionServiceFee, sectionTax,
          sectionTheyReceive, binding_sectionTitleBar, sectionYouSend, textDiscountFeesAmount,
          textExchangeRate, textExchangeRatePromo, textFeesAmount, textPercentage, textTaxAmount,
          textTaxCurrencyName, textTheyReceiveAmount, textTheyReceiveCurrencyName, textTotalAmount,
          textTotalCurrencyName, textYouSendAmount, textYouSendCurrencyName, theyReceiveCurrencyView,
          textApplied, textPromo, textPromotionCode, youSendCurrencyView);
    }
    // id holds whichever lookup failed. For example, if the layout has every id up to line_divider
    // but lacks promo_code, this yields the full resource name of promo_code.
    String missingId = rootView.getResources().getResourceName(id);
    // The message names a single id. Further missing ids are found only after the first is fixed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
