/*
 * Binds the bottom-sheet option layout: a title, a list, a close button and the section that
 * contains it. inflate creates the tree, and bind finds the four children by ID in order. If any
 * child is missing, bind throws with its resource name; otherwise it returns an instance whose
 * root is a ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovik.remit.R;

/**
 * View binding for R.layout.bottomsheet_select_option.
 */
public final class BottomSheetSelectOptionBinding implements ViewBinding {
  /**
   * Private root, available through getRoot typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout sectionClose;

  @NonNull
  public final TextView title;

  private BottomSheetSelectOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnClose, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout sectionClose, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.recyclerView = recyclerView;
    this.sectionClose = sectionClose;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSelectOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSelectOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the layout's root is returned for bind; attaching happens on the
    // next lines only when asked.
    View root = inflater.inflate(R.layout.bottomsheet_select_option, parent, false);
    // Needs a non-null parent when attachToParent is true; a null parent throws
    // NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSelectOptionBinding bind(@NonNull View rootView) {
    int id;
    // Before each search, id is set to the ID being looked for, so a break leaves it naming the
    // view that was not found.
    missingId: {
      id = R.id.btn_close;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.section_close;
      LinearLayout sectionClose = ViewBindings.findChildViewById(rootView, id);
      if (sectionClose == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new BottomSheetSelectOptionBinding((ConstraintLayout) rootView, btnClose, recyclerView,
          sectionClose, title);
    }
    // The missing ID is turned into its resource name so the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
