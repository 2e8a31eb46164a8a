/*
 * Binds the view_country layout, a country flag with a label and a country name, to typed fields.
 * inflate creates it under an optional parent, attaches on request, and passes the root to bind.
 * bind resolves the three children in order and casts the root to LinearLayout, or throws a
 * NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovik.remit.R;

public final class CountryViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageCountryFlag;

  @NonNull
  public final TextView textCountryName;

  @NonNull
  public final TextView textLabel;

  private CountryViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageCountryFlag,
      @NonNull TextView textCountryName, @NonNull TextView textLabel) {
    this.rootView = rootView;
    this.imageCountryFlag = imageCountryFlag;
    this.textCountryName = textCountryName;
    this.textLabel = textLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even with a parent, so attaching happens only through the addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountryViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // The order image_country_flag, text_country_name, text_label decides which id is reported
    // when more than one is missing.
    missingId: {
      id = R.id.image_country_flag;
      ImageView imageCountryFlag = ViewBindings.findChildViewById(rootView, id);
      if (imageCountryFlag == null) {
        break missingId;
      }

      id = R.id.text_country_name;
      TextView textCountryName = ViewBindings.findChildViewById(rootView, id);
      if (textCountryName == null) {
        break missingId;
      }

      id = R.id.text_label;
      TextView textLabel = ViewBindings.findChildViewById(rootView, id);
      if (textLabel == null) {
        break missingId;
      }

      // Runs only after all three lookups succeeded; a root that is not a LinearLayout then fails
      // with ClassCastException.
      return new CountryViewBinding((LinearLayout) rootView, imageCountryFlag, textCountryName,
          textLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
