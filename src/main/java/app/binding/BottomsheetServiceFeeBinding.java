/*
 * Holds typed references to the root LinearLayout of the bottomsheet_service_fee layout and to
 * thirty-one views inside it: buttons, an edit field, containers, one untyped divider view and
 * many text views. Either inflate overload inflates the layout and passes the root to bind. bind
 * resolves each child by id in a fixed order and passes them all to the private constructor. If
 * any id is absent, bind throws a NullPointerException naming it instead of returning a partial
 * binding. Several field names do not match their ids, so the id used in bind, not the field name,
 * ties a field to the layout.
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
import android.widget.TextView;

import com.selrovik.remit.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BottomsheetServiceFeeBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the incoming view to LinearLayout, so any other root type
   * throws ClassCastException.
   */
  private final LinearLayout rootView;

  /**
   * Filled from the id btn_agree. Like several fields below, its name is not derived from its id,
   * so search bind for the id when editing the layout.
   */
  public final Button agreeButton;

  public final Button applyButton;

  /**
   * Declared as an ImageView, not a Button, and bound from the id btn_cancel_promoCode.
   */
  public final ImageView cancelPromoCodeButton;

  public final Button closeButton;

  public final Button closeButton2;

  public final EditText promoEdit;

  public final RelativeLayout promotionLayout;

  /**
   * Kept as a plain View, so only methods of View are available on it.
   */
  public final View lineDivider;

  public final TextView promoCode;

  public final LinearLayout sectionClose;

  public final LinearLayout sectionCloseAgree;

  public final RelativeLayout sectionPromoApplied;

  public final LinearLayout sectionServiceFee;

  public final RelativeLayout sectionTax;

  public final TextView textDiscountFeesAmount;

  public final TextView textExchangeRate;

  public final TextView textExhangeRatePromo;

  public final TextView textFeesAmount;

  public final TextView textFeesCurrencyName;

  public final TextView textPercentage;

  public final TextView textTaxAmount;

  public final TextView textTaxCurrencyName;

  public final TextView textTheyReceiveAmount;

  public final TextView textTheyReceiveCurrencyName;

  public final TextView textTotalAmount;

  public final TextView textTotalCurrencyName;

  public final TextView textYouSendAmount;

  public final TextView textYouSendCurrencyName;

  public final TextView txtApplied;

  public final TextView txtPromo;

  public final TextView txtPromotionCode;

  /**
   * Only bind calls this private constructor, after all thirty-one lookups have returned non-null.
   * The parameter order must match the order of arguments at the call in bind.
   */
  private BottomsheetServiceFeeBinding(LinearLayout rootView, Button agreeButton,
      Button applyButton, ImageView cancelPromoCodeButton,
      Button closeButton, Button closeButton2, EditText promoEdit,
      RelativeLayout promotionLayout, View lineDivider,
      TextView promoCode, LinearLayout sectionClose,
      LinearLayout sectionCloseAgree, RelativeLayout sectionPromoApplied,
      LinearLayout sectionServiceFee, RelativeLayout sectionTax,
      TextView textDiscountFeesAmount, TextView textExchangeRate,
      TextView textExhangeRatePromo, TextView textFeesAmount,
      TextView textFeesCurrencyName, TextView textPercentage,
      TextView textTaxAmount, TextView textTaxCurrencyName,
      TextView textTheyReceiveAmount, TextView textTheyReceiveCurrencyName,
      TextView textTotalAmount, TextView textTotalCurrencyName,
      TextView textYouSendAmount, TextView textYouSendCurrencyName,
      TextView txtApplied, TextView txtPromo,
      TextView txtPromotionCode) {
    this.rootView = rootView;
    this.agreeButton = agreeButton;
    this.applyButton = applyButton;
    this.cancelPromoCodeButton = cancelPromoCodeButton;
    this.closeButton = closeButton;
    this.closeButton2 = closeButton2;
    this.promoEdit = promoEdit;
    this.promotionLayout = promotionLayout;
    this.lineDivider = lineDivider;
    this.promoCode = promoCode;
    this.sectionClose = sectionClose;
    this.sectionCloseAgree = sectionCloseAgree;
    this.sectionPromoApplied = sectionPromoApplied;
    this.sectionServiceFee = sectionServiceFee;
    this.sectionTax = sectionTax;
    this.textDiscountFeesAmount = textDiscountFeesAmount;
    this.textExchangeRate = textExchangeRate;
    this.textExhangeRatePromo = textExhangeRatePromo;
    this.textFeesAmount = textFeesAmount;
    this.textFeesCurrencyName = textFeesCurrencyName;
    this.textPercentage = textPercentage;
    this.textTaxAmount = textTaxAmount;
    this.textTaxCurrencyName = textTaxCurrencyName;
    this.textTheyReceiveAmount = textTheyReceiveAmount;
    this.textTheyReceiveCurrencyName = textTheyReceiveCurrencyName;
    this.textTotalAmount = textTotalAmount;
    this.textTotalCurrencyName = textTotalCurrencyName;
    this.textYouSendAmount = textYouSendAmount;
    this.textYouSendCurrencyName = textYouSendCurrencyName;
    this.txtApplied = txtApplied;
    this.txtPromo = txtPromo;
    this.txtPromotionCode = txtPromotionCode;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attaching, so the inflated root carries no layout params from a
   * container.
   */
  public static BottomsheetServiceFeeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BottomsheetServiceFeeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is always inflated with attachToRoot false, so inflate returns the layout's own
    // root for bind instead of the parent. Attaching is done by hand afterwards, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bottomsheet_service_fee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires all thirty-one ids below rootView. The first absent id in lookup order is the one
   * reported, even if later ones are missing too.
   */
  public static BottomsheetServiceFeeBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // The binding field is agreeButton, while the id is btn_agree. The same mismatch holds for
      // applyButton, closeButton, closeButton2, promoEdit and promotionLayout.
      id = R.id.btn_agree;
      Button agreeButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (agreeButton == null) {
        break missingId;
      }

      id = R.id.btn_apply;
      Button applyButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      // The id mixes underscores with camel case, and the lookup must use it exactly as the layout
      // declares it.
      id = R.id.btn_cancel_promoCode;
      ImageView cancelPromoCodeButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (cancelPromoCodeButton == null) {
        break missingId;
      }

      id = R.id.btn_close;
      Button closeButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.btn_close2;
      Button closeButton2 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (closeButton2 == null) {
        break missingId;
      }

      id = R.id.edit_promo;
      EditText promoEdit = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (promoEdit == null) {
        break missingId;
      }

      id = R.id.layout_promotion;
      RelativeLayout promotionLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (promotionLayout == null) {
        break missingId;
      }

      id = R.id.line_divider;
      // No cast here, so this succeeds for a view of any type carrying line_divider.
      View lineDivider = ViewBindings.findChildViewById(rootView, id);
      if (lineDivider == null) {
        break missingId;
      }

      id = R.id.promo_code;
      TextView promoCode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (promoCode == null) {
        break missingId;
      }

      id = R.id.section_close;
      LinearLayout sectionClose = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (sectionClose == null) {
        break missingId;
      }

      id = R.id.section_close_agree;
      LinearLayout sectionCloseAgree = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (sectionCloseAgree == null) {
        break missingId;
      }

      id = R.id.section_promo_applied;
      RelativeLayout sectionPromoApplied = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (sectionPromoApplied == null) {
        break missingId;
      }

      id = R.id.section_service_fee;
      LinearLayout sectionServiceFee = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (sectionServiceFee == null) {
        break missingId;
      }

      id = R.id.section_tax;
      RelativeLayout sectionTax = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (sectionTax == null) {
        break missingId;
      }

      id = R.id.text_discount_fees_amount;
      TextView textDiscountFeesAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textDiscountFeesAmount == null) {
        break missingId;
      }

      id = R.id.text_exchange_rate;
      TextView textExchangeRate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textExchangeRate == null) {
        break missingId;
      }

      id = R.id.text_exhange_rate_promo;
      TextView textExhangeRatePromo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textExhangeRatePromo == null) {
        break missingId;
      }

      id = R.id.text_fees_amount;
      TextView textFeesAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textFeesAmount == null) {
        break missingId;
      }

      id = R.id.text_fees_currency_name;
      TextView textFeesCurrencyName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textFeesCurrencyName == null) {
        break missingId;
      }

      id = R.id.text_percentage;
      TextView textPercentage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textPercentage == null) {
        break missingId;
      }

      id = R.id.text_tax_amount;
      TextView textTaxAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTaxAmount == null) {
        break missingId;
      }

      id = R.id.text_tax_currency_name;
      TextView textTaxCurrencyName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTaxCurrencyName == null) {
        break missingId;
      }

      id = R.id.text_they_receive_amount;
      TextView textTheyReceiveAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTheyReceiveAmount == null) {
        break missingId;
      }

      id = R.id.text_they_receive_currency_name;
      TextView textTheyReceiveCurrencyName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTheyReceiveCurrencyName == null) {
        break missingId;
      }

      id = R.id.text_total_amount;
      TextView textTotalAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTotalAmount == null) {
        break missingId;
      }

      id = R.id.text_total_currency_name;
      TextView textTotalCurrencyName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTotalCurrencyName == null) {
        break missingId;
      }

      id = R.id.text_you_send_amount;
      TextView textYouSendAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textYouSendAmount == null) {
        break missingId;
      }

      id = R.id.text_you_send_currency_name;
      TextView textYouSendCurrencyName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textYouSendCurrencyName == null) {
        break missingId;
      }

      id = R.id.txt_applied;
      TextView txtApplied = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtApplied == null) {
        break missingId;
      }

      id = R.id.txt_promo;
      TextView txtPromo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtPromo == null) {
        break missingId;
      }

      id = R.id.txt_promotion_code;
      TextView txtPromotionCode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtPromotionCode == null) {
        break missingId;
      }

      // Over twenty TextView arguments are passed in a row by position. Swapping two still
      // compiles, so check the order against the constructor when adding or removing a view.
      return new BottomsheetServiceFeeBinding((LinearLayout) rootView, agreeButton, applyButton,
          cancelPromoCodeButton, closeButton, closeButton2, promoEdit, promotionLayout, lineDivider,
          promoCode, sectionClose, sectionCloseAgree, sectionPromoApplied, sectionServiceFee,
          sectionTax, textDiscountFeesAmount, textExchangeRate, textExhangeRatePromo, textFeesAmount,
          textFeesCurrencyName, textPercentage, textTaxAmount, textTaxCurrencyName,
          textTheyReceiveAmount, textTheyReceiveCurrencyName, textTotalAmount, textTotalCurrencyName,
          textYouSendAmount, textYouSendCurrencyName, txtApplied, txtPromo, txtPromotionCode);
    }
    // For example, if only txt_promotion_code is absent, the first thirty lookups have already
    // succeeded, id holds R.id.txt_promotion_code, and the message ends with
    // "<package>:id/txt_promotion_code".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
