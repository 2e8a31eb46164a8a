/*
 * Holds the views of one top-up amount item: the RelativeLayout root and the text_topup_amount
 * TextView inside it. Only the three-argument inflate exists, so callers always pass a parent and
 * an attach flag. bind throws a NullPointerException naming the id if the text view is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovik.remit.R;

public final class ItemTopAmountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as the root, since bind passes the cast root view for both fields.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView textTopupAmount;

  private ItemTopAmountBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentLayout, @NonNull TextView textTopupAmount) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.textTopupAmount = textTopupAmount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_top_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopAmountBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which names it in the exception.
    int id;
    missingId: {
      // The root is used as contentLayout without a lookup, so it needs no null check, but the
      // cast throws if the root is not a RelativeLayout.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      // The only lookup, and the only break, comes after id is assigned, which satisfies Java's
      // definite-assignment rule for the throw below.
      id = R.id.text_topup_amount;
      TextView textTopupAmount = ViewBindings.findChildViewById(rootView, id);
      if (textTopupAmount == null) {
        break missingId;
      }

      return new ItemTopAmountBinding((RelativeLayout) rootView, contentLayout, textTopupAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
