/*
 * Binds the activity_enable_biometric layout: a ConstraintLayout root holding two buttons, a
 * ScrollView and a nested title bar. inflate builds the view tree and hands its root to bind. bind
 * looks up the four ids in order and throws NullPointerException naming the first one it cannot
 * find. The title bar is not kept as a raw view: bind wraps it in a SectionTitleBarBinding2, so
 * callers reach its inner views through that binding.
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

import com.selrovik.remit.R;


import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityEnableBiometricBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnEnableBiometric;

  @NonNull
  public final Button btnSkip;

  @NonNull
  public final ScrollView sectionContent;

  /**
   * Holds the binding built from the view with id section_title_bar, not that view itself.
   */
  @NonNull
  public final SectionTitleBarBinding2 sectionTitleBar;

  private ActivityEnableBiometricBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnEnableBiometric, @NonNull Button btnSkip,
      @NonNull ScrollView sectionContent, @NonNull SectionTitleBarBinding2 sectionTitleBar) {
    this.rootView = rootView;
    this.btnEnableBiometric = btnEnableBiometric;
    this.btnSkip = btnSkip;
    this.sectionContent = sectionContent;
    this.sectionTitleBar = sectionTitleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnableBiometricBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnableBiometricBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; attaching happens through addView afterwards, so bind gets the
    // inflated root itself.
    View root = inflater.inflate(R.layout.activity_enable_biometric, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnableBiometricBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_enable_biometric;
      Button btnEnableBiometric = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnEnableBiometric == null) {
        break missingId;
      }

      id = R.id.btn_skip;
      Button btnSkip = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.section_content;
      ScrollView sectionContent = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (sectionContent == null) {
        break missingId;
      }

      id = R.id.section_title_bar;
      // Kept as a plain View because its only use is as the argument to
      // SectionTitleBarBinding2.bind.
      View sectionTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitleBar == null) {
        break missingId;
      }
      // Runs only after the null check. Any exception thrown inside the nested bind passes out of
      // this method and skips the missing-id message below.
      SectionTitleBarBinding2 binding_sectionTitleBar = SectionTitleBarBinding2.bind(sectionTitleBar);

      return new ActivityEnableBiometricBinding((ConstraintLayout) rootView, btnEnableBiometric,
          btnSkip, sectionContent, binding_sectionTitleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
