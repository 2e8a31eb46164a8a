/*
 * Binds the item_fund_method row layout: a RelativeLayout holding two ImageViews plus a title
 * TextView and a subtitle TextView. inflate always hands off to bind. bind finds the four children
 * in a fixed order and throws a NullPointerException naming the first that is missing. Unlike the
 * other bindings here, it keeps no public copy of the root; the root is reachable only through
 * getRoot.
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

public final class FundMethodItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up under btn_back_bank_transfer and typed as ImageView, so that id must be an ImageView
   * or a subclass in the layout.
   */
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView subTitleText;

  @NonNull
  public final TextView titleText;

  private FundMethodItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backButton,
      @NonNull ImageView iconImage, @NonNull TextView subTitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.iconImage = iconImage;
    this.subTitleText = subTitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FundMethodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the row's own root, which bind casts to
    // RelativeLayout. A non-null parent is required when attachToParent is true.
    View root = inflater.inflate(R.layout.item_fund_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FundMethodItemBinding bind(@NonNull View rootView) {
    // id keeps the last id assigned before a break, so the exception always names the child that
    // was being searched for when the lookup failed.
    int id;
    missingId: {
      // No root cast happens before these lookups, unlike the screen bindings, so a missing child
      // is reported even when the root has the wrong type.
      id = R.id.btn_back_bank_transfer;
      ImageView backButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subTitleText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed. A root that is not a RelativeLayout,
      // with every child present, therefore fails here with ClassCastException.
      return new FundMethodItemBinding((RelativeLayout) rootView, backButton, iconImage,
          subTitleText, titleText);
    }
    // The message is built from the resource name of id, the child that failed the lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
