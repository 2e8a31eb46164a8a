/*
 * Binds a four-view title bar (back button, icon, title and subtitle) found under an already
 * inflated root. Every view is required, so bind either returns a full binding or throws
 * NullPointerException naming the first ID it could not find.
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
 * Binding for section_title_bar_2: a back button, an icon, a title and a subtitle under it. Offers
 * only bind, for the bar included in a screen's layout.
 */
public final class SectionTitleBarBinding2 implements ViewBinding {
  /**
   * Cast from the view given to bind, so that view must be a RelativeLayout or bind throws
   * ClassCastException.
   */
  private final RelativeLayout rootView;

  public final ImageView backButton;

  public final ImageView icon;

  public final TextView subtitleText;

  public final TextView titleText;

  private SectionTitleBarBinding2(RelativeLayout rootView, ImageView backButton, ImageView icon,
      TextView subtitleText, TextView titleText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.icon = icon;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static SectionTitleBarBinding2 bind(View rootView) {
    int id;
    // id is overwritten before each of the four lookups: back_button, icon, subtitle_text,
    // title_text. A break therefore carries out the ID that just failed. With icon missing, for
    // example, the message names icon and neither text view is looked up.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all four lookups found a view, so no field of the binding is null.
      return new SectionTitleBarBinding2((RelativeLayout) rootView, backButton, icon, subtitleText,
          titleText);
    }
    // The break path: the ID of the missing view becomes its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
