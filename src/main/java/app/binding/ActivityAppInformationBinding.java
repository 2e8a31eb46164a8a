/*
 * Binds the app-information layout, whose root is a ScrollView, to nine typed fields. inflate
 * creates the view tree and passes its root to bind. bind finds each child by ID in a fixed order
 * and stops at the first one it cannot find, throwing an exception that names it. The title bar
 * section is wrapped in a nested SectionTitleBarBinding instead of being stored as a view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrovik.remit.R;

/**
 * View binding for R.layout.activity_app_information.
 */
public final class ActivityAppInformationBinding implements ViewBinding {
  /**
   * Private root, exposed only through getRoot with its concrete ScrollView type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView sectionAboutUs;

  /**
   * A RelativeLayout container rather than a TextView, unlike the other section fields.
   */
  @NonNull
  public final RelativeLayout sectionAppVersion;

  @NonNull
  public final TextView sectionComplaintsPolicy;

  @NonNull
  public final TextView sectionContactUs;

  @NonNull
  public final TextView sectionPrivacyPolicy;

  @NonNull
  public final TextView sectionRefundPolicy;

  @NonNull
  public final TextView sectionTermsAndConditions;

  /**
   * Nested binding for the included title bar, built from the view found under
   * R.id.section_title_bar.
   */
  @NonNull
  public final SectionTitleBarBinding sectionTitleBar;

  @NonNull
  public final TextView textVersionName;

  /**
   * Only bind calls this constructor, so every field is non-null once an instance exists.
   */
  private ActivityAppInformationBinding(@NonNull ScrollView rootView,
      @NonNull TextView sectionAboutUs, @NonNull RelativeLayout sectionAppVersion,
      @NonNull TextView sectionComplaintsPolicy, @NonNull TextView sectionContactUs,
      @NonNull TextView sectionPrivacyPolicy, @NonNull TextView sectionRefundPolicy,
      @NonNull TextView sectionTermsAndConditions, @NonNull SectionTitleBarBinding sectionTitleBar,
      @NonNull TextView textVersionName) {
    this.rootView = rootView;
    this.sectionAboutUs = sectionAboutUs;
    this.sectionAppVersion = sectionAppVersion;
    this.sectionComplaintsPolicy = sectionComplaintsPolicy;
    this.sectionContactUs = sectionContactUs;
    this.sectionPrivacyPolicy = sectionPrivacyPolicy;
    this.sectionRefundPolicy = sectionRefundPolicy;
    this.sectionTermsAndConditions = sectionTermsAndConditions;
    this.sectionTitleBar = sectionTitleBar;
    this.textVersionName = textVersionName;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root is inflated without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout's own root; with
    // true, the parent would be returned and bind would search it instead.
    View root = inflater.inflate(R.layout.activity_app_information, parent, false);
    // A true attachToParent with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root passed in must be a ScrollView, or the cast at construction throws ClassCastException
   * after all lookups have succeeded.
   */
  @NonNull
  public static ActivityAppInformationBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves the block with id still set to the ID that returned null, which the code
    // after the block turns into an error message.
    missingId: {
      id = R.id.section_about_us;
      TextView sectionAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (sectionAboutUs == null) {
        break missingId;
      }

      id = R.id.section_app_version;
      RelativeLayout sectionAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (sectionAppVersion == null) {
        break missingId;
      }

      id = R.id.section_complaints_policy;
      TextView sectionComplaintsPolicy = ViewBindings.findChildViewById(rootView, id);
      if (sectionComplaintsPolicy == null) {
        break missingId;
      }

      id = R.id.section_contact_us;
      TextView sectionContactUs = ViewBindings.findChildViewById(rootView, id);
      if (sectionContactUs == null) {
        break missingId;
      }

      id = R.id.section_privacy_policy;
      TextView sectionPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (sectionPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.section_refund_policy;
      TextView sectionRefundPolicy = ViewBindings.findChildViewById(rootView, id);
      if (sectionRefundPolicy == null) {
        break missingId;
      }

      id = R.id.section_terms_and_conditions;
      TextView sectionTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (sectionTermsAndConditions == null) {
        break missingId;
      }

      id = R.id.section_title_bar;
      View sectionTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitleBar == null) {
        break missingId;
      }
      // Runs only after the null check, so SectionTitleBarBinding.bind always receives a found
      // view.
      SectionTitleBarBinding sectionTitleBarBinding = SectionTitleBarBinding.bind(sectionTitleBar);

      id = R.id.text_version_name;
      TextView textVersionName = ViewBindings.findChildViewById(rootView, id);
      if (textVersionName == null) {
        break missingId;
      }

      return new ActivityAppInformationBinding((ScrollView) rootView, sectionAboutUs,
          sectionAppVersion, sectionComplaintsPolicy, sectionContactUs, sectionPrivacyPolicy,
          sectionRefundPolicy, sectionTermsAndConditions, sectionTitleBarBinding, textVersionName);
    }
    // The resource name comes from the root's Resources, so the message shows the readable ID name
    // rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
