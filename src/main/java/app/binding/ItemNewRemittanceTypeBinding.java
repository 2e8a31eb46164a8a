/*
 * Binds the item_new_remittance_type layout: a RelativeLayout root with an image and a label. Only
 * the three-argument inflate exists, so callers always give a parent, possibly null, and choose
 * whether to attach. bind finds img and label below the root, takes container from the root
 * itself, and throws NullPointerException naming the first id it cannot find.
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

import com.selrovik.remit.R;


import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemNewRemittanceTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView label;

  /**
   * Always the same object as rootView. It is a public field, so the root can be reached without
   * getRoot.
   */
  @NonNull
  public final RelativeLayout container;

  private ItemNewRemittanceTypeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView img,
      @NonNull TextView label, @NonNull RelativeLayout container) {
    this.rootView = rootView;
    this.img = img;
    this.label = label;
    this.container = container;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewRemittanceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_new_remittance_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewRemittanceTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img;
      ImageView img = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // Taken by cast, not by lookup, so it never leads to the missing-id path. A root that is not
      // a RelativeLayout throws ClassCastException.
      RelativeLayout container = (RelativeLayout) rootView;

      return new ItemNewRemittanceTypeBinding((RelativeLayout) rootView, img, label, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
