/*
 * Binds the single-row item_country_state layout and exposes its RelativeLayout root and the
 * state-name TextView. Only the three-argument inflate exists here, so callers must always pass a
 * parent, which may be null, and an attachment flag. bind throws a NullPointerException naming
 * text_state_name if that view is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selrovik.remit.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CountryStateItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same RelativeLayout as the private rootView, exposed as a public field.
   */
  @NonNull
  public final RelativeLayout rootView0;

  @NonNull
  public final TextView stateName;

  private CountryStateItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rootView0, @NonNull TextView stateName) {
    this.rootView = rootView;
    this.rootView0 = rootView0;
    this.stateName = stateName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountryStateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the row itself. Pass attachToParent as false when a
    // container will attach the row later, and pass a non-null parent whenever it is true.
    View root = inflater.inflate(R.layout.item_country_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountryStateItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      RelativeLayout rootView0 = (RelativeLayout) rootView;

      id = R.id.text_state_name;
      TextView stateName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (stateName == null) {
        break missingId;
      }

      // rootView is cast again here and was already cast into rootView0, so both constructor
      // arguments are the same RelativeLayout.
      return new CountryStateItemBinding((RelativeLayout) rootView, rootView0, stateName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
