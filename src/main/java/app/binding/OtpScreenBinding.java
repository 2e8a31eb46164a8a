/*
 * Keeps final references to the views of the activity_otp_screen layout, so callers reach the pin
 * input, buttons and text views without searching the tree again. Both inflate overloads end in
 * bind, which can also be called on a root inflated elsewhere. bind looks up nine child IDs in a
 * fixed order and stops at the first missing one, reporting it by resource name in a
 * NullPointerException. Only when all nine are found does it cast the root to ConstraintLayout and
 * construct the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovik.remit.R;
import com.selrovik.ui.custom_views.CustomPinView;

/**
 * ViewBinding for layout {@code activity_otp_screen.xml}.
 * Provides type-safe access to the views defined in the XML layout.
 */
public final class OtpScreenBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, but bind casts to this type only at construction, after all
   * lookups.
   */
  @NonNull private final ConstraintLayout rootView;

  /** XML view ID: {@code @id/btn_continue} */
  @NonNull public final Button btnContinue;

  /** XML view ID: {@code @id/image_back_icon} */
  @NonNull public final ImageView imageBackIcon;

  /** XML view ID: {@code @id/pin} */
  @NonNull public final CustomPinView pin;

  /** XML view ID: {@code @id/progress_bar} */
  @NonNull public final ProgressBar progressBar;

  /** XML view ID: {@code @id/resendOtp} */
  @NonNull public final TextView resendOtp;

  /** XML view ID: {@code @id/scroll} */
  @NonNull public final ScrollView scroll;

  /** XML view ID: {@code @id/section_content} */
  @NonNull public final LinearLayout sectionContent;

  /** XML view ID: {@code @id/text_mobile_number} */
  @NonNull public final TextView textMobileNumber;

  /** XML view ID: {@code @id/text_title} */
  @NonNull public final TextView textTitle;

  /**
   * Called only from bind, once every required child is non-null.
   */
  private OtpScreenBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnContinue,
      @NonNull ImageView imageBackIcon, @NonNull CustomPinView pin,
      @NonNull ProgressBar progressBar, @NonNull TextView resendOtp, @NonNull ScrollView scroll,
      @NonNull LinearLayout sectionContent, @NonNull TextView textMobileNumber,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.imageBackIcon = imageBackIcon;
    this.pin = pin;
    this.progressBar = progressBar;
    this.resendOtp = resendOtp;
    this.scroll = scroll;
    this.sectionContent = sectionContent;
    this.textMobileNumber = textMobileNumber;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtpScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, or parent.addView throws
   * NullPointerException.
   */
  @NonNull
  public static OtpScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout's own root, which bind expects
    // as its argument.
    View root = inflater.inflate(R.layout.activity_otp_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtpScreenBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.btn_continue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.image_back_icon;
      ImageView imageBackIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageBackIcon == null) {
        break missingId;
      }

      id = R.id.pin;
      // findChildViewById is generic, so the result is cast to CustomPinView at this assignment; a
      // view of another type under this ID would throw ClassCastException here instead of the
      // missing-ID error.
      CustomPinView pin = ViewBindings.findChildViewById(rootView, id);
      if (pin == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.resendOtp;
      TextView resendOtp = ViewBindings.findChildViewById(rootView, id);
      if (resendOtp == null) {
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

      id = R.id.text_mobile_number;
      TextView textMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (textMobileNumber == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The root is cast only here, so a root of the wrong type passes every lookup first and then
      // fails with ClassCastException.
      return new OtpScreenBinding((ConstraintLayout) rootView, btnContinue, imageBackIcon, pin,
          progressBar, resendOtp, scroll, sectionContent, textMobileNumber, textTitle);
    }
    // getResourceName gives the qualified name; for example, if resendOtp is the first view
    // absent, the message ends in id/resendOtp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
