/*
 * Binds a row layout whose RelativeLayout root holds a flag image and two text views, giving them
 * as typed final fields. Only the parent-taking inflate overload exists, and it delegates to bind.
 * bind throws with the resource name of the first child it cannot find.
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

public final class CountryItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The root itself, assigned by cast in bind; it is the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout contentRoot;

  @NonNull
  public final ImageView imageCountryFlag;

  @NonNull
  public final TextView textCountryCode;

  @NonNull
  public final TextView textCountryName;

  private CountryItemBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout contentRoot,
      @NonNull ImageView imageCountryFlag, @NonNull TextView textCountryCode,
      @NonNull TextView textCountryName) {
    this.rootView = rootView;
    this.contentRoot = contentRoot;
    this.imageCountryFlag = imageCountryFlag;
    this.textCountryCode = textCountryCode;
    this.textCountryName = textCountryName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false. The parent, if any, only supplies layout params, and attaching
    // happens by hand when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountryItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A root that is not a RelativeLayout fails here with ClassCastException before any child is
      // checked.
      RelativeLayout contentRoot = (RelativeLayout) rootView;

      id = R.id.image_country_flag;
      // Searches only the descendants of the root, so the root's own id can never match here.
      ImageView imageCountryFlag = ViewBindings.findChildViewById(rootView, id);
      if (imageCountryFlag == null) {
        break missingId;
      }

      id = R.id.text_country_code;
      TextView textCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (textCountryCode == null) {
        break missingId;
      }

      id = R.id.text_country_name;
      TextView textCountryName = ViewBindings.findChildViewById(rootView, id);
      if (textCountryName == null) {
        break missingId;
      }

      return new CountryItemBinding((RelativeLayout) rootView, contentRoot, imageCountryFlag,
          textCountryCode, textCountryName);
    }
    // Reached only through a break, with id still holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
