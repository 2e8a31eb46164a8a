/*
 * A dialog that cannot be cancelled and holds only a progress bar; its window background is
 * cleared to transparent so the spinner floats over the screen.
 */
package dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ProgressBar;

/**
 * The app's loading spinner: a dialog that cannot be cancelled, showing only a progress bar on a
 * transparent background. AppMain.progressDialog hands out a new one and dismisses the previous.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
        setCancelable(false);
        setContentView(new ProgressBar(context));
        // getWindow can return null, so the background is set only when a window exists.
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
