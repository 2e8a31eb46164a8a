package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovik.remit.R;

/**
 * ViewBinding implementation for R.layout.view_select_option  This class holds a reference to the R.layout.view_select_option XML layout file, and a   reference to all of the views that have IDs.
 */
public final class ViewSelectOptionBinding implements ViewBinding {
  /**
   * The view hierarchy root corresponding to the <code>view_select_option.xml</code> layout file
   */
  @NonNull
  private final View root;

  /**
   * A {@link ImageView} view with <code>id the "image_ic_forward"</code>.
   */
  @NonNull
  public final ImageView imageIcForward;

  /**
   * A {@link ProgressBar} view with <code>id the "progress_bar"</code>.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * A {@link RelativeLayout} view with <code>id the "select_option_parent_layout"</code>.
   */
  @NonNull
  public final RelativeLayout selectOptionParentLayout;

  /**
   * A {@link TextView} view with <code>id the "text_dash"</code>.
   */
  @NonNull
  public final TextView textDash;

  /**
   * A {@link TextView} view with <code>id the "text_hint"</code>.
   */
  @NonNull
  public final TextView textHint;

  /**
   * A {@link TextView} view with <code>id the "text_label"</code>.
   */
  @NonNull
  public final TextView textLabel;

  /**
   * A {@link TextView} view with <code>id the "text_secondary_selected_option"</code>.
   */
  @NonNull
  public final TextView textSecondarySelectedOption;

  /**
   * A {@link TextView} view with <code>id the "text_selected_option"</code>.
   */
  @NonNull
  public final TextView textSelectedOption;

  /**
   * root is whatever view bind received. When it comes through inflate below, it is the caller's
   * parent container, not a view created by this binding.
   */
  private ViewSelectOptionBinding(@NonNull View root, @NonNull ImageView imageIcForward,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout selectOptionParentLayout,
      @NonNull TextView textDash, @NonNull TextView textHint, @NonNull TextView textLabel,
      @NonNull TextView textSecondarySelectedOption, @NonNull TextView textSelectedOption) {
    this.root = root;
    this.imageIcForward = imageIcForward;
    this.progressBar = progressBar;
    this.selectOptionParentLayout = selectOptionParentLayout;
    this.textDash = textDash;
    this.textHint = textHint;
    this.textLabel = textLabel;
    this.textSecondarySelectedOption = textSecondarySelectedOption;
    this.textSelectedOption = textSelectedOption;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /**
   * The layout's views are attached straight into parent, and parent itself is bound. getRoot()
   * therefore returns the caller's container. Each call adds another copy of the views to parent.
   */
  @NonNull
  public static ViewSelectOptionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not stop a null argument at runtime. This check fails before anything is
    // inflated, with "parent" as the message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_select_option, parent);
    return bind(parent);
  }

  /**
   * No cast is applied to rootView, so any View is accepted as the root. Only the eight child ids
   * are required.
   */
  @NonNull
  public static ViewSelectOptionBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.image_ic_forward;
      ImageView imageIcForward = ViewBindings.findChildViewById(rootView, id);
      if (imageIcForward == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.select_option_parent_layout;
      RelativeLayout selectOptionParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectOptionParentLayout == null) {
        break missingId;
      }

      id = R.id.text_dash;
      TextView textDash = ViewBindings.findChildViewById(rootView, id);
      if (textDash == null) {
        break missingId;
      }

      id = R.id.text_hint;
      TextView textHint = ViewBindings.findChildViewById(rootView, id);
      if (textHint == null) {
        break missingId;
      }

      id = R.id.text_label;
      TextView textLabel = ViewBindings.findChildViewById(rootView, id);
      if (textLabel == null) {
        break missingId;
      }

      id = R.id.text_secondary_selected_option;
      TextView textSecondarySelectedOption = ViewBindings.findChildViewById(rootView, id);
      if (textSecondarySelectedOption == null) {
        break missingId;
      }

      id = R.id.text_selected_option;
      TextView textSelectedOption = ViewBindings.findChildViewById(rootView, id);
      if (textSelectedOption == null) {
        break missingId;
      }

      return new ViewSelectOptionBinding(rootView, imageIcForward, progressBar,
          selectOptionParentLayout, textDash, textHint, textLabel, textSecondarySelectedOption,
          textSelectedOption);
    }
    // Names the first missing id in lookup order. For example, it ends in ":id/text_hint" when
    // that view is absent and the earlier ones exist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
