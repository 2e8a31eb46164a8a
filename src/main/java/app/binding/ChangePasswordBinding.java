/*
 * Wraps the change-password screen layout and gives typed access to its root, the three password
 * fields, the update button, the scroll container and the nested title bar. Both inflate overloads
 * end in bind, which looks up each required child by id. If a child is missing, bind throws a
 * NullPointerException that names the first id it could not find. Once built, the object holds
 * only final references and performs no further lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.selrovik.remit.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChangePasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rootView0;

  @NonNull
  public final Button updatePasswordButton;

  @NonNull
  public final TextInputEditText confirmNewPasswordInput;

  @NonNull
  public final TextInputEditText currentPasswordInput;

  @NonNull
  public final TextInputEditText newPasswordInput;

  @NonNull
  public final ScrollView contentScroll;

  /**
   * Nested binding for the included title bar, built by TitleBarBinding.bind rather than held as a
   * raw view.
   */
  @NonNull
  public final TitleBarBinding sectionTitleBar;

  private ChangePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootView0, @NonNull Button updatePasswordButton,
      @NonNull TextInputEditText confirmNewPasswordInput,
      @NonNull TextInputEditText currentPasswordInput,
      @NonNull TextInputEditText newPasswordInput, @NonNull ScrollView contentScroll,
      @NonNull TitleBarBinding sectionTitleBar) {
    this.rootView = rootView;
    this.rootView0 = rootView0;
    this.updatePasswordButton = updatePasswordButton;
    this.confirmNewPasswordInput = confirmNewPasswordInput;
    this.currentPasswordInput = currentPasswordInput;
    this.newPasswordInput = newPasswordInput;
    this.contentScroll = contentScroll;
    this.sectionTitleBar = sectionTitleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Creates the tree with no parent container, so the root's layout params are not resolved
   * against any parent and nothing is attached.
   */
  @NonNull
  public static ChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, which is
    // the view bind needs; a given parent still supplies layout params. When attachToParent is
    // true, parent must be non-null, or addView is called on null.
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangePasswordBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this labeled block with id still holding the id being
    // searched for, so the message names the first missing view in lookup order. For example, if
    // the button is found but edit_confirm_new_password is absent, the error names
    // edit_confirm_new_password.
    missingId: {
      // Cast first, before any child lookup; a root that is not a ConstraintLayout fails with
      // ClassCastException rather than the missing-view error.
      ConstraintLayout rootView0 = (ConstraintLayout) rootView;

      id = R.id.btn_update_password;
      Button updatePasswordButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (updatePasswordButton == null) {
        break missingId;
      }

      id = R.id.edit_confirm_new_password;
      TextInputEditText confirmNewPasswordInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (confirmNewPasswordInput == null) {
        break missingId;
      }

      id = R.id.edit_current_password;
      TextInputEditText currentPasswordInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (currentPasswordInput == null) {
        break missingId;
      }

      id = R.id.edit_new_password;
      TextInputEditText newPasswordInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (newPasswordInput == null) {
        break missingId;
      }

      id = R.id.section_content;
      ScrollView contentScroll = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (contentScroll == null) {
        break missingId;
      }

      id = R.id.section_title_bar;
      // Kept as a plain View because it is wrapped in its own TitleBarBinding below instead of
      // being exposed directly.
      View sectionTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitleBar == null) {
        break missingId;
      }
      TitleBarBinding binding_sectionTitleBar = TitleBarBinding.bind(sectionTitleBar);

      return new ChangePasswordBinding(rootView0, rootView0,
          updatePasswordButton, confirmNewPasswordInput, currentPasswordInput, newPasswordInput,
          contentScroll, binding_sectionTitleBar);
    }
    // Reached only through a break, so id is always set here; getResourceName turns it into a
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
