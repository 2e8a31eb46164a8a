/*
 * Binds the activity_settings layout: a LinearLayout root with a nested title bar, a
 * RelativeLayout section and a Material switch. bind looks up the three ids in that order and
 * wraps the title bar view with SectionTitleBarBinding, not the SectionTitleBarBinding2 type used
 * by the biometric and forget-password screens. It throws NullPointerException with the resource
 * name of the first id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.selrovik.remit.R;


import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Its type is SectionTitleBarBinding, not SectionTitleBarBinding2, although the id is
   * section_title_bar in both cases. The binding type decides which inner fields callers can
   * reach.
   */
  @NonNull
  public final SectionTitleBarBinding sectionTitleBar;

  @NonNull
  public final RelativeLayout sectionUploadDocument;

  @NonNull
  public final SwitchMaterial switchSettings;

  private ActivitySettingsBinding(@NonNull LinearLayout rootView,
      @NonNull SectionTitleBarBinding sectionTitleBar,
      @NonNull RelativeLayout sectionUploadDocument, @NonNull SwitchMaterial switchSettings) {
    this.rootView = rootView;
    this.sectionTitleBar = sectionTitleBar;
    this.sectionUploadDocument = sectionUploadDocument;
    this.switchSettings = switchSettings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.section_title_bar;
      View sectionTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitleBar == null) {
        break missingId;
      }
      // Built before the other two lookups. If one of them fails, this nested binding is dropped
      // along with the thrown exception.
      SectionTitleBarBinding binding_sectionTitleBar = SectionTitleBarBinding.bind(sectionTitleBar);

      id = R.id.section_upload_document;
      RelativeLayout sectionUploadDocument = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (sectionUploadDocument == null) {
        break missingId;
      }

      id = R.id.switch_settings;
      // The cast needs the view under switch_settings to be a SwitchMaterial; any other view type
      // under this id throws ClassCastException.
      SwitchMaterial switchSettings = (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
      if (switchSettings == null) {
        break missingId;
      }

      return new ActivitySettingsBinding((LinearLayout) rootView, binding_sectionTitleBar,
          sectionUploadDocument, switchSettings);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
