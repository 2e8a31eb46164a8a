// Stand-in for the Ixsafen identity-document capture SDK (its camera flow cannot be had here): the
// client that starts the capture flow and reads its result. The stand-in flow captures nothing: it
// ends at once with an error saying that document capture is not available.
package com.ixsafen.android.sdk.capture;

import android.app.Activity;
import android.content.Intent;

import com.ixsafen.android.sdk.capture.errors.IxsafenException;
import com.ixsafen.android.sdk.capture.upload.Captures;

public final class Ixsafen {

    /** What the capture flow ended with. */
    public interface IxsafenResultListener {
        void userCompleted(Captures captures);

        void userExited(ExitCode exitCode);

        void onError(IxsafenException exception);
    }

    Ixsafen() {
    }

    public void startActivityForResult(Activity activity, int requestCode, IxsafenConfig config) {
        activity.startActivityForResult(new Intent(activity, IxsafenCaptureActivity.class), requestCode);
    }

    public void handleActivityResult(int resultCode, Intent data, IxsafenResultListener listener) {
        if (resultCode == IxsafenCaptureActivity.RESULT_ERROR) {
            listener.onError(new IxsafenException(data.getStringExtra(IxsafenCaptureActivity.EXTRA_ERROR)));
        } else {
            listener.userExited(ExitCode.USER_LEFT_ACTIVITY); // the screen was closed before it answered
        }
    }
}
