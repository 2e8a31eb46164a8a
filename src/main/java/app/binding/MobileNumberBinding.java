/*
 * Gives typed access to the view_mobile_number layout: a mobile number input, a country flag
 * image, a progress bar, a code section and a country code text. inflate builds the tree and
 * passes its root to bind. bind looks up five child ids in order, then returns a binding around
 * the RelativeLayout root or throws an exception naming the first id it did not find. All
 * references are final and set once, so each binding belongs to a single inflated tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputEditText;
import com.selrovik.remit.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Created only by bind. The private constructor keeps callers from building a binding with views
 * that were never checked.
 */
public final class MobileNumberBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextInputEditText editMobileNumber;

  @NonNull
  public final ImageView imageCountryFlag;

  @NonNull
  public final ProgressBar progressBarMobileView;

  /**
   * The code section is itself a RelativeLayout, separate from the RelativeLayout root held in
   * rootView.
   */
  @NonNull
  public final RelativeLayout sectionCode;

  @NonNull
  public final TextView textCountryCode;

  private MobileNumberBinding(@NonNull RelativeLayout rootView,
      @NonNull TextInputEditText editMobileNumber, @NonNull ImageView imageCountryFlag,
      @NonNull ProgressBar progressBarMobileView, @NonNull RelativeLayout sectionCode,
      @NonNull TextView textCountryCode) {
    this.rootView = rootView;
    this.editMobileNumber = editMobileNumber;
    this.imageCountryFlag = imageCountryFlag;
    this.progressBarMobileView = progressBarMobileView;
    this.sectionCode = sectionCode;
    this.textCountryCode = textCountryCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The only inflate form here, so callers always choose a parent and whether to attach. Passing
   * true with a null parent fails at addView.
   */
  @NonNull
  public static MobileNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root, which bind needs;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.view_mobile_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MobileNumberBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so leaving the block through a break carries the id of the
    // missing view to the exception.
    missingId: {
      id = R.id.edit_mobile_number;
      TextInputEditText editMobileNumber = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (editMobileNumber == null) {
        break missingId;
      }

      id = R.id.image_country_flag;
      ImageView imageCountryFlag = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageCountryFlag == null) {
        break missingId;
      }

      id = R.id.progress_bar_mobile_view;
      ProgressBar progressBarMobileView = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBarMobileView == null) {
        break missingId;
      }

      id = R.id.section_code;
      RelativeLayout sectionCode = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (sectionCode == null) {
        break missingId;
      }

      id = R.id.text_country_code;
      TextView textCountryCode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textCountryCode == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root. Any other root type throws ClassCastException
      // even when all five children were found.
      return new MobileNumberBinding((RelativeLayout) rootView, editMobileNumber, imageCountryFlag,
          progressBarMobileView, sectionCode, textCountryCode);
    }
    // Reached only after a failed lookup. The id's resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
