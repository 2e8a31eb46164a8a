/*
 * Gives typed access to the select-remittance-type screen. The views are a continue button, two
 * RecyclerViews, a progress bar, a message text, an additional-subtype block with its own title,
 * separate scroll and content containers, and a nested title-bar binding. inflate builds the view
 * tree from activity_select_remittance_type and hands it to bind. bind resolves every id in order
 * and throws a NullPointerException naming the first missing one. Both root fields refer to the
 * same ConstraintLayout, and all references are final once constructed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovik.remit.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SelectRemittanceTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same ConstraintLayout that getRoot returns; bind passes one object for both.
   */
  @NonNull
  public final ConstraintLayout rootView0;

  @NonNull
  public final Button continueButton;

  /**
   * The RelativeLayout found under layout_additional_subtype; its title TextView is bound
   * separately, so both ids must exist.
   */
  @NonNull
  public final RelativeLayout additionalSubtypeLayout;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A second list with its own id, recycler_view_ars. bind requires both RecyclerViews, so
   * removing either from the layout makes binding fail.
   */
  @NonNull
  public final RecyclerView recyclerViewArs;

  /**
   * The scroll container has its own id, scroll, and section_content below is a LinearLayout. The
   * casts depend on this layout's exact widget classes.
   */
  @NonNull
  public final ScrollView scrollContent;

  @NonNull
  public final LinearLayout sectionContent;

  @NonNull
  public final TitleBarLayoutBinding sectionTitleBar;

  @NonNull
  public final TextView additionalSubtypeTitle;

  /**
   * Private, so an instance exists only after bind has found every view. Argument order must match
   * the call at the end of bind: the two TextViews and two RecyclerViews could be swapped without
   * a compile error.
   */
  private SelectRemittanceTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootView0, @NonNull Button continueButton,
      @NonNull RelativeLayout additionalSubtypeLayout,
      @NonNull TextView messageText, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerViewArs,
      @NonNull ScrollView scrollContent, @NonNull LinearLayout sectionContent,
      @NonNull TitleBarLayoutBinding sectionTitleBar, @NonNull TextView additionalSubtypeTitle) {
    this.rootView = rootView;
    this.rootView0 = rootView0;
    this.continueButton = continueButton;
    this.additionalSubtypeLayout = additionalSubtypeLayout;
    this.messageText = messageText;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.recyclerViewArs = recyclerViewArs;
    this.scrollContent = scrollContent;
    this.sectionContent = sectionContent;
    this.sectionTitleBar = sectionTitleBar;
    this.additionalSubtypeTitle = additionalSubtypeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectRemittanceTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no container layout params and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectRemittanceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root rather than the parent, which is
    // the view bind needs. addView then attaches it only on request, and it needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_select_remittance_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectRemittanceTypeBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block with id set to the id that failed, skipping the
    // constructor and jumping to the exception.
    missingId: {
      // Cast before the lookups, so a root of the wrong type fails with ClassCastException before
      // any missing child is checked.
      ConstraintLayout rootView0 = (ConstraintLayout) rootView;

      id = R.id.btn_continue;
      Button continueButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.layout_additional_subtype;
      RelativeLayout additionalSubtypeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (additionalSubtypeLayout == null) {
        break missingId;
      }

      id = R.id.message;
      TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_view_ars;
      RecyclerView recyclerViewArs = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewArs == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scrollContent = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.section_content;
      LinearLayout sectionContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (sectionContent == null) {
        break missingId;
      }

      id = R.id.section_title_bar;
      // Held as a plain View only long enough to wrap it in a TitleBarLayoutBinding just below.
      View sectionTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitleBar == null) {
        break missingId;
      }
      TitleBarLayoutBinding binding_sectionTitleBar = TitleBarLayoutBinding.bind(sectionTitleBar);

      // Looked up after the nested title-bar bind, so a missing txt_additional_subtype_title is
      // reported only once the title bar has bound.
      id = R.id.txt_additional_subtype_title;
      TextView additionalSubtypeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (additionalSubtypeTitle == null) {
        break missingId;
      }

      // rootView0 fills both root parameters; the other arguments follow the constructor's order
      // one for one.
      return new SelectRemittanceTypeBinding(rootView0, rootView0, continueButton,
          additionalSubtypeLayout, messageText, progressBar, recyclerView,
          recyclerViewArs, scrollContent, sectionContent, binding_sectionTitleBar,
          additionalSubtypeTitle);
    }
    // Only a break reaches this line, so id holds the missing view's id, and getResourceName turns
    // it into the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
