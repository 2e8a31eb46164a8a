/*
 * Builds a typed view holder for the remittance-type selection layout, either by inflating it or
 * by binding a root that already exists. bind walks fifteen child IDs in a fixed order, fails fast
 * on the first one missing, and only then calls the private constructor. The result gives callers
 * the search field and its clear button, two separate lists, a progress bar, a country view and a
 * continue button, plus a nested binding for the title bar. References are final and set only
 * once, in the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.selrovik.remit.R;
import com.selrovik.ui.custom_views.CountryView;

/**
 * View binding for R.layout.activity_new_select_remittance_type.
 */
public final class ActivityNewSelectRemittanceTypeBinding implements ViewBinding {
  /**
   * The layout's root. It is kept private, and getRoot returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnClearSearch;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final CountryView countryViewSendingTo;

  /**
   * A Material TextInputEditText, so callers get its API without casting.
   */
  @NonNull
  public final TextInputEditText editSearch;

  @NonNull
  public final TextView labelTitle;

  @NonNull
  public final RelativeLayout layoutAdditionalSubtype;

  @NonNull
  public final TextView message;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * One of two RecyclerViews in this layout. It is found by R.id.recycler_view, while
   * recyclerViewArs below has its own ID.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewArs;

  /**
   * An inner ScrollView found by its own ID; it is a child of the ConstraintLayout root, not the
   * root itself.
   */
  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final LinearLayout sectionContent;

  @NonNull
  public final FrameLayout sectionSearch;

  /**
   * Nested binding: the included title bar's own views are reached through this object.
   */
  @NonNull
  public final SectionTitleBarBinding sectionTitleBar;

  @NonNull
  public final TextView txtAdditionalSubtypeTitle;

  /**
   * Private, so callers must go through bind or inflate and cannot pass null views in.
   */
  private ActivityNewSelectRemittanceTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnClearSearch, @NonNull Button btnContinue,
      @NonNull CountryView countryViewSendingTo, @NonNull TextInputEditText editSearch,
      @NonNull TextView labelTitle, @NonNull RelativeLayout layoutAdditionalSubtype,
      @NonNull TextView message, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerViewArs,
      @NonNull ScrollView scroll, @NonNull LinearLayout sectionContent,
      @NonNull FrameLayout sectionSearch, @NonNull SectionTitleBarBinding sectionTitleBar,
      @NonNull TextView txtAdditionalSubtypeTitle) {
    this.rootView = rootView;
    this.btnClearSearch = btnClearSearch;
    this.btnContinue = btnContinue;
    this.countryViewSendingTo = countryViewSendingTo;
    this.editSearch = editSearch;
    this.labelTitle = labelTitle;
    this.layoutAdditionalSubtype = layoutAdditionalSubtype;
    this.message = message;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.recyclerViewArs = recyclerViewArs;
    this.scroll = scroll;
    this.sectionContent = sectionContent;
    this.sectionSearch = sectionSearch;
    this.sectionTitleBar = sectionTitleBar;
    this.txtAdditionalSubtypeTitle = txtAdditionalSubtypeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewSelectRemittanceTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewSelectRemittanceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout's root, which bind expects.
    // The parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_new_select_remittance_type, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView is this layout's ConstraintLayout root. A different root type gets
   * through every lookup and then fails the cast with ClassCastException.
   */
  @NonNull
  public static ActivityNewSelectRemittanceTypeBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup jump straight to the error path; id is assigned before each
    // search, so it always holds the ID being looked for.
    missingId: {
      id = R.id.btn_clear_search;
      ImageButton btnClearSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnClearSearch == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.country_view_sending_to;
      CountryView countryViewSendingTo = ViewBindings.findChildViewById(rootView, id);
      if (countryViewSendingTo == null) {
        break missingId;
      }

      id = R.id.edit_search;
      TextInputEditText editSearch = ViewBindings.findChildViewById(rootView, id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.label_title;
      TextView labelTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
        break missingId;
      }

      id = R.id.layout_additional_subtype;
      RelativeLayout layoutAdditionalSubtype = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdditionalSubtype == null) {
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

      id = R.id.recycler_view_ars;
      RecyclerView recyclerViewArs = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewArs == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.section_content;
      LinearLayout sectionContent = ViewBindings.findChildViewById(rootView, id);
      if (sectionContent == null) {
        break missingId;
      }

      id = R.id.section_search;
      FrameLayout sectionSearch = ViewBindings.findChildViewById(rootView, id);
      if (sectionSearch == null) {
        break missingId;
      }

      id = R.id.section_title_bar;
      // Checked as a plain View first, so a missing title bar is reported under
      // R.id.section_title_bar before any nested binding is attempted.
      View sectionTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitleBar == null) {
        break missingId;
      }
      SectionTitleBarBinding sectionTitleBarBinding = SectionTitleBarBinding.bind(sectionTitleBar);

      id = R.id.txt_additional_subtype_title;
      TextView txtAdditionalSubtypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtAdditionalSubtypeTitle == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded.
      return new ActivityNewSelectRemittanceTypeBinding((ConstraintLayout) rootView, btnClearSearch,
          btnContinue, countryViewSendingTo, editSearch, labelTitle, layoutAdditionalSubtype,
          message, progressBar, recyclerView, recyclerViewArs, scroll, sectionContent,
          sectionSearch, sectionTitleBarBinding, txtAdditionalSubtypeTitle);
    }
    // Example: if R.id.recycler_view_ars is absent, the earlier lookups succeed, the break leaves
    // id at that value, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the missing view with NullPointerException; none of the later lookups run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
