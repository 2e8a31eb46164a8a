/*
 * Binds the recipient-selection layout: a search field with a clear button, a message, a progress
 * bar, a list, and an included title bar held as a nested binding. The inflate overloads read the
 * layout and call bind. bind finds each child by id, wraps the title bar view in its own binding,
 * and fails with the resource name of the first missing view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.selrovik.remit.R;

public final class SelectRecipientBinding implements ViewBinding {
  /**
   * Root of the tree, cast in bind and exposed through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnClearSearch;

  @NonNull
  public final TextInputEditText editSearch;

  @NonNull
  public final TextView message;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Nested binding, so the title bar's own children are reached through it rather than as fields
   * of this class.
   */
  @NonNull
  public final TitleBarLayoutBinding sectionTitleBar;

  /**
   * Private; only bind calls it, once all six children have been found.
   */
  private SelectRecipientBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnClearSearch, @NonNull TextInputEditText editSearch,
      @NonNull TextView message, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull TitleBarLayoutBinding sectionTitleBar) {
    this.rootView = rootView;
    this.btnClearSearch = btnClearSearch;
    this.editSearch = editSearch;
    this.message = message;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.sectionTitleBar = sectionTitleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectRecipientBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload with no parent: the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectRecipientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, with the parent used only for layout params. A true attachToParent
    // requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.activity_select_recipient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectRecipientBinding bind(@NonNull View rootView) {
    // Set before each lookup; after a break it holds the id that returned null.
    int id;
    missingId: {
      id = R.id.btn_clear_search;
      ImageButton btnClearSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnClearSearch == null) {
        break missingId;
      }

      id = R.id.edit_search;
      // The view is cast to TextInputEditText at this assignment, so a plain EditText under
      // edit_search throws ClassCastException.
      TextInputEditText editSearch = ViewBindings.findChildViewById(rootView, id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.section_title_bar;
      View sectionTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitleBar == null) {
        break missingId;
      }
      // Any exception from the nested bind is not caught and propagates out of this method.
      TitleBarLayoutBinding binding_sectionTitleBar = TitleBarLayoutBinding.bind(sectionTitleBar);

      // The root must be a RelativeLayout; any other type fails at this cast after all the
      // children have been found.
      return new SelectRecipientBinding((RelativeLayout) rootView, btnClearSearch, editSearch,
          message, progressBar, recyclerView, binding_sectionTitleBar);
    }
    // Only reached through a break; the id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
