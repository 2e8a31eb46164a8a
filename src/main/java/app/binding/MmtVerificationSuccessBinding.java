/*
 * Binds the views of R.layout.bottomsheet_mmt_verification_success: a LinearLayout root holding
 * two buttons, two LinearLayout sections and two TextViews. Both inflate methods inflate the
 * layout and pass its root to bind, which looks up the six IDs in a fixed order and either builds
 * the binding or throws, naming the first absent one.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovik.remit.R;

public final class MmtVerificationSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final LinearLayout closeAgreeSection;

  /**
   * Found by section_mmt_verification_success; the field name drops the mmt part of the ID, which
   * matters when matching it to the layout.
   */
  @NonNull
  public final LinearLayout verificationSuccessSection;

  @NonNull
  public final TextView recipientMobile;

  @NonNull
  public final TextView recipientName;

  private MmtVerificationSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull Button closeButton, @NonNull Button confirmButton,
      @NonNull LinearLayout closeAgreeSection,
      @NonNull LinearLayout verificationSuccessSection, @NonNull TextView recipientMobile,
      @NonNull TextView recipientName) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.confirmButton = confirmButton;
    this.closeAgreeSection = closeAgreeSection;
    this.verificationSuccessSection = verificationSuccessSection;
    this.recipientMobile = recipientMobile;
    this.recipientName = recipientName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MmtVerificationSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MmtVerificationSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent so the root gets layout params, but attaches only through addView
    // below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.bottomsheet_mmt_verification_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MmtVerificationSuccessBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // A failed check breaks out with id still set to that view's ID; for example, if btn_close is
    // found but btn_confirm is not, id is R.id.btn_confirm when the message is built.
    missingId: {
      id = R.id.btn_close;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.section_close_agree;
      LinearLayout closeAgreeSection = ViewBindings.findChildViewById(rootView, id);
      if (closeAgreeSection == null) {
        break missingId;
      }

      id = R.id.section_mmt_verification_success;
      LinearLayout verificationSuccessSection = ViewBindings.findChildViewById(rootView, id);
      if (verificationSuccessSection == null) {
        break missingId;
      }

      id = R.id.text_recipient_mobile;
      TextView recipientMobile = ViewBindings.findChildViewById(rootView, id);
      if (recipientMobile == null) {
        break missingId;
      }

      id = R.id.text_recipient_name;
      TextView recipientName = ViewBindings.findChildViewById(rootView, id);
      if (recipientName == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all six views were found.
      return new MmtVerificationSuccessBinding((LinearLayout) rootView, closeButton, confirmButton,
          closeAgreeSection, verificationSuccessSection, recipientMobile, recipientName);
    }
    // Turns the stored integer ID into its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
