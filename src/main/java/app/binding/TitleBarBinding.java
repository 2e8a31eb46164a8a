/*
 * Holds typed references to a RelativeLayout root and four views inside it: two images and two
 * text views. There is no inflate method, so the binding can only be built by bind on a view tree
 * that already exists. bind throws a NullPointerException naming the first id it cannot find.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selrovik.remit.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TitleBarBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView iconLogo;

  public final ImageView imageBackIcon;

  public final TextView textSubTitle;

  public final TextView textTitle;

  private TitleBarBinding(RelativeLayout rootView, ImageView iconLogo,
      ImageView imageBackIcon, TextView textSubTitle,
      TextView textTitle) {
    this.rootView = rootView;
    this.iconLogo = iconLogo;
    this.imageBackIcon = imageBackIcon;
    this.textSubTitle = textSubTitle;
    this.textTitle = textTitle;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must itself be a RelativeLayout, or the final cast throws ClassCastException, and it
   * must contain all four ids.
   */
  public static TitleBarBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.icon_logo;
      ImageView iconLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconLogo == null) {
        break missingId;
      }

      id = R.id.image_back_icon;
      ImageView imageBackIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageBackIcon == null) {
        break missingId;
      }

      id = R.id.text_sub_title;
      TextView textSubTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textSubTitle == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Reached only after all four lookups return non-null.
      return new TitleBarBinding((RelativeLayout) rootView, iconLogo, imageBackIcon, textSubTitle,
          textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
