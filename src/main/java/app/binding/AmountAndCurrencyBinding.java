/*
 * Binds the views of the view_amount_and_currency layout to typed fields: an amount input, a
 * currency section with name and progress bar, a country flag and labels, and a focus line. Its
 * only inflating entry point is inflateInto, which inflates the layout straight into a caller's
 * parent and then binds that parent, so the parent itself becomes the root. bind looks up each
 * required view by id in a fixed order. It either builds the binding from all of them or throws,
 * naming the first id it could not find. Every field is set once in the private constructor and
 * never reassigned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.selrovik.remit.R;

/**
 * 金额和货币（view_amount_and_currency.xml）
 */
public final class AmountAndCurrencyBinding implements ViewBinding {
  /**
   * The view bind was given, which after inflateInto is the caller's parent; it stays a plain View
   * because bind applies no cast to it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RelativeLayout amountAndCurrencyParentLayout;

  @NonNull
  public final TextView countryLabel;

  @NonNull
  public final ProgressBar currencyProgressBar;

  @NonNull
  public final TextInputEditText editAmount;

  @NonNull
  public final ImageView imageCountryFlag;

  /**
   * 焦点指示
   */
  @NonNull
  public final View lineFocusIndicator;

  @NonNull
  public final LinearLayout sectionCurrency;

  /**
   * 货币名
   */
  @NonNull
  public final TextView textCurrencyName;

  @NonNull
  public final TextView textLabel;

  /**
   * Private, so every instance comes from bind after all nine child views were found; the
   * arguments are stored without further checks.
   */
  private AmountAndCurrencyBinding(@NonNull View rootView,
      @NonNull RelativeLayout amountAndCurrencyParentLayout, @NonNull TextView countryLabel,
      @NonNull ProgressBar currencyProgressBar, @NonNull TextInputEditText editAmount,
      @NonNull ImageView imageCountryFlag, @NonNull View lineFocusIndicator,
      @NonNull LinearLayout sectionCurrency, @NonNull TextView textCurrencyName,
      @NonNull TextView textLabel) {
    this.rootView = rootView;
    this.amountAndCurrencyParentLayout = amountAndCurrencyParentLayout;
    this.countryLabel = countryLabel;
    this.currencyProgressBar = currencyProgressBar;
    this.editAmount = editAmount;
    this.imageCountryFlag = imageCountryFlag;
    this.lineFocusIndicator = lineFocusIndicator;
    this.sectionCurrency = sectionCurrency;
    this.textCurrencyName = textCurrencyName;
    this.textLabel = textLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates the given layout resource into the parent, and binds the views it contains.
   *
   * @throws NullPointerException if {@code parent} is {@code null}
   */
  @NonNull
  public static AmountAndCurrencyBinding inflateInto(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time, so a null parent is rejected here, with
    // its name as the message, before the inflater is reached.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, the inflater attaches the inflated views to parent
    // and returns parent, which is why parent, not a new view, is handed to bind.
    inflater.inflate(R.layout.view_amount_and_currency, parent);
    return bind(parent);
  }

  @NonNull
  public static AmountAndCurrencyBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // A failed lookup breaks out of this block to the code after it; reaching the return inside
    // means every view was found beneath rootView, searching its children in order.
    missingId: {
      id = R.id.amount_and_currency_parent_layout;
      RelativeLayout amountAndCurrencyParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (amountAndCurrencyParentLayout == null) {
        break missingId;
      }

      id = R.id.country_label;
      TextView countryLabel = ViewBindings.findChildViewById(rootView, id);
      if (countryLabel == null) {
        break missingId;
      }

      id = R.id.currency_progress_bar;
      ProgressBar currencyProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (currencyProgressBar == null) {
        break missingId;
      }

      id = R.id.edit_amount;
      TextInputEditText editAmount = ViewBindings.findChildViewById(rootView, id);
      if (editAmount == null) {
        break missingId;
      }

      id = R.id.image_country_flag;
      ImageView imageCountryFlag = ViewBindings.findChildViewById(rootView, id);
      if (imageCountryFlag == null) {
        break missingId;
      }

      id = R.id.line_focus_indicator;
      View lineFocusIndicator = ViewBindings.findChildViewById(rootView, id);
      if (lineFocusIndicator == null) {
        break missingId;
      }

      id = R.id.section_currency;
      LinearLayout sectionCurrency = ViewBindings.findChildViewById(rootView, id);
      if (sectionCurrency == null) {
        break missingId;
      }

      id = R.id.text_currency_name;
      TextView textCurrencyName = ViewBindings.findChildViewById(rootView, id);
      if (textCurrencyName == null) {
        break missingId;
      }

      id = R.id.text_label;
      TextView textLabel = ViewBindings.findChildViewById(rootView, id);
      if (textLabel == null) {
        break missingId;
      }

      return new AmountAndCurrencyBinding(rootView, amountAndCurrencyParentLayout, countryLabel,
          currencyProgressBar, editAmount, imageCountryFlag, lineFocusIndicator, sectionCurrency,
          textCurrencyName, textLabel);
    }
    // Reached only through a break, so id still holds the failing id. If country_label and
    // edit_amount were both absent, the message names country_label, the one looked up first, as a
    // package-qualified name of the form package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
