/*
 * Gives typed access to the activity_bank_list_transactions layout: a search field with a clear
 * button, a filter icon, a list, a load-more button, a content section and an embedded title bar.
 * The inflate overloads create the tree and pass its root to bind. bind resolves seven child ids
 * in field order and builds the binding, or stops at the first missing id and throws an exception
 * naming it. The title bar child is wrapped in a TitleBarLayoutBinding, so this binding holds a
 * nested binding for it rather than the bare view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.selrovik.remit.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Each field is assigned once in the constructor and never changes, so one instance always refers
 * to the tree that bind was given.
 */
public final class BankListTransactionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnClearSearch;

  @NonNull
  public final Button btnLoadMore;

  @NonNull
  public final TextInputEditText editSearch;

  @NonNull
  public final ImageView iconFilter;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout sectionContent;

  /**
   * The title bar's own views are reached through this nested binding, which
   * TitleBarLayoutBinding.bind produces during this class's bind.
   */
  @NonNull
  public final TitleBarLayoutBinding sectionTitleBar;

  private BankListTransactionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnClearSearch, @NonNull Button btnLoadMore,
      @NonNull TextInputEditText editSearch, @NonNull ImageView iconFilter,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout sectionContent,
      @NonNull TitleBarLayoutBinding sectionTitleBar) {
    this.rootView = rootView;
    this.btnClearSearch = btnClearSearch;
    this.btnLoadMore = btnLoadMore;
    this.editSearch = editSearch;
    this.iconFilter = iconFilter;
    this.recyclerView = recyclerView;
    this.sectionContent = sectionContent;
    this.sectionTitleBar = sectionTitleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BankListTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BankListTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater use parent for layout
    // parameters without attaching. addView below performs the attach only when attachToParent is
    // true, and that path requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_bank_list_transactions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BankListTransactionsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and each assigns id first. For example, if edit_search is
    // missing, the block exits with id equal to R.id.edit_search, and icon_filter and the later
    // ids are never searched.
    missingId: {
      id = R.id.btn_clear_search;
      ImageButton btnClearSearch = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnClearSearch == null) {
        break missingId;
      }

      id = R.id.btn_load_more;
      Button btnLoadMore = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnLoadMore == null) {
        break missingId;
      }

      id = R.id.edit_search;
      TextInputEditText editSearch = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.icon_filter;
      ImageView iconFilter = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconFilter == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.section_content;
      LinearLayout sectionContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (sectionContent == null) {
        break missingId;
      }

      // Only the presence of the title bar view is checked here. Its inner views are bound on the
      // following line, after which the raw View is no longer kept.
      id = R.id.section_title_bar;
      View sectionTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitleBar == null) {
        break missingId;
      }
      TitleBarLayoutBinding binding_sectionTitleBar = TitleBarLayoutBinding.bind(sectionTitleBar);

      // The cast assumes a ConstraintLayout root and throws ClassCastException otherwise. The
      // stored title bar is the nested binding, not the view found above.
      return new BankListTransactionsBinding((ConstraintLayout) rootView, btnClearSearch,
          btnLoadMore, editSearch, iconFilter, recyclerView, sectionContent,
          binding_sectionTitleBar);
    }
    // Only a break reaches this point. The id is turned into its resource name so the message
    // identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
