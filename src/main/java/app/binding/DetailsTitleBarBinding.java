/*
 * Holds the views of a title bar inside a layout that is already inflated. bind looks up each
 * child by its ID and either builds the binding or throws, naming the first ID it could not find.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selrovik.remit.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for details_title_bar: a back button, a title and a subtitle that is hidden until a
 * screen shows it. Offers only bind, for the bar included in a screen's layout.
 */
public final class DetailsTitleBarBinding implements ViewBinding {
  /**
   * bind casts the view it is passed to RelativeLayout, so a bar root of any other type throws
   * ClassCastException there.
   */
  private final RelativeLayout rootView;

  public final ImageView backButton;

  public final TextView subtitle;

  public final TextView title;

  private DetailsTitleBarBinding(RelativeLayout rootView, ImageView backButton, TextView subtitle,
      TextView title) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static DetailsTitleBarBinding bind(View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break out of this block leaves id
    // naming the view not found. If back_button is present but subtitle is missing, the exception
    // names subtitle and title is never looked up.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DetailsTitleBarBinding((RelativeLayout) rootView, backButton, subtitle, title);
    }
    // Reached only by a break. getResourceName turns the numeric ID into its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
