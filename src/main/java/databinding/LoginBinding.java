/*
 * View binding for the login layout. inflate builds the view tree, and bind looks up each required
 * child by id, wrapping the title bar in its own DetailsTitleBarBinding and keeping everything in
 * public final fields. bind returns only when every child is found; the first missing one ends the
 * lookup with a NullPointerException naming that id's resource. getRoot returns the layout's root,
 * which must be a RelativeLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.binding.DetailsTitleBarBinding;

import com.selrovik.remit.R;

/**
 * Binding for activity_login: the title bar, the e-mail and password fields in a scroll view,
 * the login button and the help, forgot-password and register links.
 */
public final class LoginBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the view it is given to this type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DetailsTitleBarBinding titleBar;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final EditText emailEditText;

  @NonNull
  public final EditText passwordEditText;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final TextView helpButton;

  @NonNull
  public final TextView forgotPasswordButton;

  @NonNull
  public final TextView registerButton;

  private LoginBinding(@NonNull RelativeLayout rootView, @NonNull DetailsTitleBarBinding titleBar,
      @NonNull ScrollView scrollView, @NonNull EditText emailEditText,
      @NonNull EditText passwordEditText, @NonNull Button loginButton,
      @NonNull TextView helpButton, @NonNull TextView forgotPasswordButton,
      @NonNull TextView registerButton) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.scrollView = scrollView;
    this.emailEditText = emailEditText;
    this.passwordEditText = passwordEditText;
    this.loginButton = loginButton;
    this.helpButton = helpButton;
    this.forgotPasswordButton = forgotPasswordButton;
    this.registerButton = registerButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is always inflated unattached and added by hand afterwards. This way bind receives
    // the layout root itself rather than the parent that LayoutInflater returns when attaching.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching. A break out of this labelled block therefore
    // leaves id holding the first child not found, which the message below names.
    missingId: {
      id = R.id.section_title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The title bar gets its own binding built from the found view, and the field holds that
      // binding, not the view.
      DetailsTitleBarBinding binding_titleBar = DetailsTitleBarBinding.bind(titleBar);

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.edit_email;
      EditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.edit_password;
      EditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.btn_login;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.text_help;
      TextView helpButton = ViewBindings.findChildViewById(rootView, id);
      if (helpButton == null) {
        break missingId;
      }

      id = R.id.text_forgot_password;
      TextView forgotPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordButton == null) {
        break missingId;
      }

      id = R.id.text_signup;
      TextView registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new LoginBinding((RelativeLayout) rootView, binding_titleBar, scrollView,
          emailEditText, passwordEditText, loginButton, helpButton, forgotPasswordButton,
          registerButton);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
