/*
 * Binds one row of R.layout.item_support_number: a flag ImageView and two TextViews under a
 * RelativeLayout root, which is also exposed as container. Its only inflate method takes a parent
 * and an attach flag and hands the root to bind, which checks image_flag, text_call and text_phone
 * in that order.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovik.remit.R;

public final class SupportNumberItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView flagImage;

  /**
   * Same object as the root returned by getRoot; it comes from a cast, not a lookup, so it can
   * never be the ID reported missing.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView callText;

  @NonNull
  public final TextView phoneText;

  private SupportNumberItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView flagImage, @NonNull RelativeLayout container,
      @NonNull TextView callText, @NonNull TextView phoneText) {
    this.rootView = rootView;
    this.flagImage = flagImage;
    this.container = container;
    this.callText = callText;
    this.phoneText = phoneText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SupportNumberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for its layout params and attaches only through addView, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_support_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupportNumberItemBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // The cast to RelativeLayout inside this block runs after the image_flag check, so a root of
    // another type that has image_flag throws ClassCastException before text_call is searched.
    missingId: {
      id = R.id.image_flag;
      ImageView flagImage = ViewBindings.findChildViewById(rootView, id);
      if (flagImage == null) {
        break missingId;
      }

      // The root layout doubles as the container.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.text_call;
      TextView callText = ViewBindings.findChildViewById(rootView, id);
      if (callText == null) {
        break missingId;
      }

      id = R.id.text_phone;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      return new SupportNumberItemBinding((RelativeLayout) rootView, flagImage, container, callText,
          phoneText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
