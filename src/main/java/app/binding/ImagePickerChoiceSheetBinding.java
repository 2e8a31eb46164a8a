/*
 * Exposes typed references to the views of the bottomsheet_image_picker_choice layout, rooted at a
 * LinearLayout. Both inflate methods end in the three-argument form, which inflates the layout,
 * optionally attaches it and then calls bind. bind checks each child in turn and either returns a
 * filled instance or throws with the name of the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selrovik.remit.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImagePickerChoiceSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final ImageView imageSelectFromLibrary;

  @NonNull
  public final ImageView imageUseCamera;

  @NonNull
  public final LinearLayout sectionClose;

  @NonNull
  public final RelativeLayout sectionSelectFromLibrary;

  @NonNull
  public final RelativeLayout sectionUseCamera;

  /**
   * Private, so every instance comes from bind, which has already checked each view.
   */
  private ImagePickerChoiceSheetBinding(@NonNull LinearLayout rootView, @NonNull Button btnClose,
      @NonNull ImageView imageSelectFromLibrary, @NonNull ImageView imageUseCamera,
      @NonNull LinearLayout sectionClose, @NonNull RelativeLayout sectionSelectFromLibrary,
      @NonNull RelativeLayout sectionUseCamera) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.imageSelectFromLibrary = imageSelectFromLibrary;
    this.imageUseCamera = imageUseCamera;
    this.sectionClose = sectionClose;
    this.sectionSelectFromLibrary = sectionSelectFromLibrary;
    this.sectionUseCamera = sectionUseCamera;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImagePickerChoiceSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, through the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImagePickerChoiceSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root that bind needs; parent, when given, only
    // supplies layout parameters at this point.
    View root = inflater.inflate(R.layout.bottomsheet_image_picker_choice, parent, false);
    // Requires a non-null parent, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImagePickerChoiceSheetBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_close;
      Button btnClose = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.image_select_from_library;
      ImageView imageSelectFromLibrary = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageSelectFromLibrary == null) {
        break missingId;
      }

      id = R.id.image_use_camera;
      ImageView imageUseCamera = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageUseCamera == null) {
        break missingId;
      }

      // section_close is also an id in the duplicate remittance sheet; because the search covers
      // only rootView's subtree, it resolves to this layout's view.
      id = R.id.section_close;
      LinearLayout sectionClose = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (sectionClose == null) {
        break missingId;
      }

      id = R.id.section_select_from_library;
      RelativeLayout sectionSelectFromLibrary = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (sectionSelectFromLibrary == null) {
        break missingId;
      }

      id = R.id.section_use_camera;
      RelativeLayout sectionUseCamera = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (sectionUseCamera == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the root cast fails if the layout's top view
      // is not a LinearLayout.
      return new ImagePickerChoiceSheetBinding((LinearLayout) rootView, btnClose,
          imageSelectFromLibrary, imageUseCamera, sectionClose, sectionSelectFromLibrary,
          sectionUseCamera);
    }
    // Example: a missing image_use_camera leaves id at R.id.image_use_camera, and the message ends
    // with :id/image_use_camera.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
