package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selrovik.remit.R;

import n2.a_2;
import n2.b_2;

/**
 * Offers only bind, with no inflate, so the title bar views must already be part of an inflated
 * tree.
 */
public final class TitleBarBinding implements a_2 {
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
   * The root must be a RelativeLayout. That cast runs after all four children are found, so a
   * missing child is reported first.
   */
  public static TitleBarBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.ViewIds.icon_logo;
      ImageView iconLogo = (ImageView) b_2.a(rootView, id);
      if (iconLogo == null) {
        break missingId;
      }

      id = R.ViewIds.image_back_icon;
      ImageView imageBackIcon = (ImageView) b_2.a(rootView, id);
      if (imageBackIcon == null) {
        break missingId;
      }

      id = R.ViewIds.text_sub_title;
      TextView textSubTitle = (TextView) b_2.a(rootView, id);
      if (textSubTitle == null) {
        break missingId;
      }

      id = R.ViewIds.text_title;
      TextView textTitle = (TextView) b_2.a(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new TitleBarBinding((RelativeLayout) rootView, iconLogo, imageBackIcon, textSubTitle,
          textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
