/*
 * Binds the views of one item_select_option row: a check box, a text view and the row's own
 * RelativeLayout root. inflate builds the row and calls bind, which finds the two children by id
 * and reuses the root view as the container field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selrovik.remit.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemSelectOptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkboxSelectOption;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView textSelectOption;

  private ItemSelectOptionBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox checkboxSelectOption, @NonNull RelativeLayout container,
      @NonNull TextView textSelectOption) {
    this.rootView = rootView;
    this.checkboxSelectOption = checkboxSelectOption;
    this.container = container;
    this.textSelectOption = textSelectOption;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * parent must be non-null if attachToParent is true, because addView is called on it without a
   * check.
   */
  @NonNull
  public static ItemSelectOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root equal to the inflated row, so bind searches the row rather than the parent.
    View root = inflater.inflate(R.layout.item_select_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectOptionBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.checkbox_select_option;
      CheckBox checkboxSelectOption = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkboxSelectOption == null) {
        break missingId;
      }

      // container is the root view itself rather than a lookup, so it can never be missing and is
      // the same object that getRoot returns.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.text_select_option;
      TextView textSelectOption = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textSelectOption == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout twice, once for rootView and once through container;
      // both refer to the same row view.
      return new ItemSelectOptionBinding((RelativeLayout) rootView, checkboxSelectOption, container,
          textSelectOption);
    }
    // Example: if the check box is found but text_select_option is not, id holds
    // R.id.text_select_option and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
