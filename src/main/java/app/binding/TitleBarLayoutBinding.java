package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovik.remit.R;

/**
 * ViewBinding for a title bar layout with a back icon, a right icon and a title.
 * Provides type-safe access to the views defined in the XML layout.
 */
public final class TitleBarLayoutBinding implements ViewBinding {
  /**
   * The root must be a RelativeLayout. The three views below must sit beneath it.
   */
  @NonNull private final RelativeLayout rootView;

  /** XML view ID: {@code @id/icon_right} */
  @NonNull public final ImageView iconRight;

  /** XML view ID: {@code @id/image_back_icon} */
  @NonNull public final ImageView imageBackIcon;

  /** XML view ID: {@code @id/text_title} */
  @NonNull public final TextView textTitle;

  private TitleBarLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iconRight,
      @NonNull ImageView imageBackIcon, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.iconRight = iconRight;
    this.imageBackIcon = imageBackIcon;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Binds to a view the caller has already inflated. The ids are checked in this order, and the
   * first one not found is named in the exception.
   */
  @NonNull
  public static TitleBarLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon_right;
      ImageView iconRight = ViewBindings.findChildViewById(rootView, id);
      if (iconRight == null) {
        break missingId;
      }

      id = R.id.image_back_icon;
      ImageView imageBackIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageBackIcon == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException here, after all three lookups pass.
      return new TitleBarLayoutBinding((RelativeLayout) rootView, iconRight, imageBackIcon,
          textTitle);
    }
    // id still holds the lookup that failed, because each step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
