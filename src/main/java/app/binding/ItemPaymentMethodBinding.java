/*
 * Binds the item_payment_method layout: a RelativeLayout root with a logo image and two TextViews.
 * bind looks up image_payment_method_logo, text_payment_method_name and text_pm_sub_title, and
 * takes container straight from the root. It throws NullPointerException naming the first id it
 * cannot find. inflate creates the tree and delegates to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selrovik.remit.R;


import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemPaymentMethodBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field name paymentMethodLogo differs from its id image_payment_method_logo, so look in the
   * layout for the id, not the field name.
   */
  @NonNull
  public final ImageView paymentMethodLogo;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView textPaymentMethodName;

  @NonNull
  public final TextView textPmSubTitle;

  private ItemPaymentMethodBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView paymentMethodLogo, @NonNull RelativeLayout container,
      @NonNull TextView textPaymentMethodName, @NonNull TextView textPmSubTitle) {
    this.rootView = rootView;
    this.paymentMethodLogo = paymentMethodLogo;
    this.container = container;
    this.textPaymentMethodName = textPaymentMethodName;
    this.textPmSubTitle = textPmSubTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentMethodBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.image_payment_method_logo;
      ImageView paymentMethodLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodLogo == null) {
        break missingId;
      }

      // container is the root itself and needs no id. A missing view reported after this point is
      // always one of the two TextViews.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.text_payment_method_name;
      TextView textPaymentMethodName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textPaymentMethodName == null) {
        break missingId;
      }

      id = R.id.text_pm_sub_title;
      TextView textPmSubTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textPmSubTitle == null) {
        break missingId;
      }

      return new ItemPaymentMethodBinding((RelativeLayout) rootView, paymentMethodLogo, container,
          textPaymentMethodName, textPmSubTitle);
    }
    // For example, a layout without text_pm_sub_title gives a message ending in
    // id/text_pm_sub_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
