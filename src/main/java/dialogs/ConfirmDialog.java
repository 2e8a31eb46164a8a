/*
 * Shows a bottom sheet with a title and a message, and reports close or confirm taps to an
 * optional listener. The constructor only stores the two strings. onCreate inflates the layout,
 * then setupViews fills in the text and wires the buttons, so the view work happens when the
 * dialog is first shown. Neither button dismisses the sheet itself; closing it is left to the
 * listener.
 */
package dialogs;

import app.binding.MmtVerificationSuccessBinding;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.selrovik.remit.R;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

public class ConfirmDialog extends BottomSheetDialog {
    private MmtVerificationSuccessBinding binding;
    private final String title, message;
    private ConfirmListener listener;

    public interface ConfirmListener {
        public void onCloseButtonClick();
        public void onConfirmButtonClick();
    }

    public ConfirmDialog(Context context, String title, String message) {
        super(context, R.style.RoundedBottomSheetDialog);
        this.title = title;
        this.message = message;
    }

    /**
     * Sets the window to full width, with its height fitted to the content; getWindow can return
     * null, hence the check.
     */
    private void setupViews() {
        Window window = getWindow();
        if (window != null) {
            window.setLayout(MATCH_PARENT, WRAP_CONTENT);
        }

        binding.recipientName.setText(title);
        binding.recipientMobile.setText(message);
        binding.closeButton.setOnClickListener(this::onCloseClicked);
        binding.confirmButton.setOnClickListener(this::onConfirmClicked);
    }

    /**
     * With no listener set, taps do nothing and the sheet stays open.
     */
    private void onCloseClicked(View view) {
        if (listener != null)
            listener.onCloseButtonClick();
    }

    private void onConfirmClicked(View view) {
        if (listener != null)
            listener.onConfirmButtonClick();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Inflation must come before setupViews, which dereferences binding.
        super.onCreate(savedInstanceState);
        binding = MmtVerificationSuccessBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupViews();
    }

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }
}
