/*
 * Gives typed access to the activity_pin layout: a CustomPinView, a biometric login image, a reset
 * section, help, separator and reset texts, and an embedded title bar. The inflate overloads build
 * the tree and pass its LinearLayout root to bind. bind resolves the children in field order and
 * wraps the title bar in a TitleBarBinding partway through. It returns the binding, or throws an
 * exception naming the first id that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selrovik.remit.R;
import com.selrovik.ui.custom_views.CustomPinView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * All fields are final and non-null after bind, so callers can use pin and the other fields
 * without null checks.
 */
public final class PinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnLoginWithBiometric;

  @NonNull
  public final CustomPinView pin;

  @NonNull
  public final LinearLayout sectionReset;

  @NonNull
  public final TitleBarBinding sectionTitleBar;

  @NonNull
  public final TextView textHelp;

  /**
   * Despite its text-style name, this field is typed as a LinearLayout, and bind casts the found
   * view to that type.
   */
  @NonNull
  public final LinearLayout textOr;

  @NonNull
  public final TextView textResetPin;

  private PinBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnLoginWithBiometric,
      @NonNull CustomPinView pin, @NonNull LinearLayout sectionReset,
      @NonNull TitleBarBinding sectionTitleBar, @NonNull TextView textHelp,
      @NonNull LinearLayout textOr, @NonNull TextView textResetPin) {
    this.rootView = rootView;
    this.btnLoginWithBiometric = btnLoginWithBiometric;
    this.pin = pin;
    this.sectionReset = sectionReset;
    this.sectionTitleBar = sectionTitleBar;
    this.textHelp = textHelp;
    this.textOr = textOr;
    this.textResetPin = textResetPin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root. A true attachToParent then
    // adds it to parent, which must not be null.
    View root = inflater.inflate(R.layout.activity_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PinBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a null result exits with id naming the missing view. For
    // example, if pin is absent, id is R.id.pin and the title bar is never bound.
    missingId: {
      id = R.id.btn_login_with_biometric;
      ImageView btnLoginWithBiometric = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnLoginWithBiometric == null) {
        break missingId;
      }

      id = R.id.pin;
      CustomPinView pin = (CustomPinView) ViewBindings.findChildViewById(rootView, id);
      if (pin == null) {
        break missingId;
      }

      id = R.id.section_reset;
      LinearLayout sectionReset = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (sectionReset == null) {
        break missingId;
      }

      id = R.id.section_title_bar;
      View sectionTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitleBar == null) {
        break missingId;
      }
      // The title bar is bound before text_help is looked up, so its inner views are resolved even
      // if a later lookup ends up failing.
      TitleBarBinding binding_sectionTitleBar = TitleBarBinding.bind(sectionTitleBar);

      id = R.id.text_help;
      TextView textHelp = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textHelp == null) {
        break missingId;
      }

      id = R.id.text_or;
      LinearLayout textOr = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (textOr == null) {
        break missingId;
      }

      id = R.id.text_reset_pin;
      TextView textResetPin = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textResetPin == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout and throws ClassCastException otherwise. The stored
      // title bar is the nested binding, not the raw view.
      return new PinBinding((LinearLayout) rootView, btnLoginWithBiometric, pin, sectionReset,
          binding_sectionTitleBar, textHelp, textOr, textResetPin);
    }
    // Only a break reaches here. The id is converted to its resource name so the message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
