/*
 * Offers the photo library or the camera as an image source in a full-width bottom sheet. Its view
 * is inflated and wired in the constructor, not in onCreate. Each of the two choices calls
 * ChoiceListener with the matching ImageSource and then dismisses. The close button dismisses
 * without any callback.
 */
package dialogs;

import app.binding.ImagePickerChoiceSheetBinding;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup.LayoutParams;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.selrovik.remit.R;

public class ImageSourceDialog extends BottomSheetDialog {
    public enum ImageSource {
        LIBRARY, CAMERA
    }

    private final ChoiceListener listener;

    public interface ChoiceListener {

        void onChoiceSelected(ImageSource source);

    }

    /**
     * setupViews runs here, so the content view and click handlers exist as soon as the object is
     * built, before show.
     */
    public ImageSourceDialog(Context context, ChoiceListener listener) {
        super(context, R.style.RoundedBottomSheetDialog);
        this.listener = listener;
        setupViews();
    }

    private void setupViews() {
        ImagePickerChoiceSheetBinding binding = ImagePickerChoiceSheetBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        if (getWindow() != null) {
            getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        }

        binding.btnClose.setOnClickListener(this::onCancelClicked);
        binding.sectionSelectFromLibrary.setOnClickListener(this::onLibraryClicked);
        binding.sectionUseCamera.setOnClickListener(this::onCameraClicked);
    }

    /**
     * Dismisses without telling the listener, so the caller gets no callback when the user backs
     * out.
     */
    private void onCancelClicked(View view) {
        dismiss();
    }

    private void onLibraryClicked(View view) {
        listener.onChoiceSelected(ImageSource.LIBRARY);
        dismiss();
    }

    private void onCameraClicked(View view) {
        listener.onChoiceSelected(ImageSource.CAMERA);
        dismiss();
    }

}
