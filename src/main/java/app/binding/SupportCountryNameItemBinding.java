/*
 * Wraps a list row whose whole layout is one TextView, which serves as both the binding's root and
 * its only field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrovik.remit.R;

/**
 * Binding for item_support_country_name: the country header row of the support list, a single
 * TextView.
 */
public final class SupportCountryNameItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textCountryName;

  private SupportCountryNameItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
    // The row's root is the TextView itself, so textCountryName and the root are the same object.
    this.textCountryName = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SupportCountryNameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets parent supply layout parameters. The row is
    // added to parent by hand just below only when the caller asks for it.
    View root = inflater.inflate(R.layout.item_support_country_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupportCountryNameItemBinding bind(@NonNull View rootView) {
    // The cast requires the view to be a TextView, or bind throws ClassCastException.
    return new SupportCountryNameItemBinding((TextView) rootView);
  }
}
