// Stand-in for the Ixsafen identity-document capture SDK (its camera flow cannot be had here): the
// client that starts the capture flow and reads its result. The stand-in flow is
// IxsafenCaptureActivity: it hands back a capture of the sides (and the face) the flow asks for, or
// the user leaves it with Back.
package com.ixsafen.android.sdk.capture;

import android.app.Activity;
import android.content.Intent;

import com.ixsafen.android.sdk.capture.errors.IxsafenException;
import com.ixsafen.android.sdk.capture.ui.options.FlowStep;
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
        Intent intent = new Intent(activity, IxsafenCaptureActivity.class)
                .putExtra(IxsafenCaptureActivity.EXTRA_TOKEN, config.sdkToken);
        for (FlowStep step : config.flowSteps) {
            if (step.getDocumentType() != null) intent.putExtra(IxsafenCaptureActivity.EXTRA_DOCUMENT, step.getDocumentType().name());
            if (step == FlowStep.CAPTURE_FACE) intent.putExtra(IxsafenCaptureActivity.EXTRA_FACE, true);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    public void handleActivityResult(int resultCode, Intent data, IxsafenResultListener listener) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            listener.userCompleted(IxsafenCaptureActivity.captures(data));
        } else if (resultCode == IxsafenCaptureActivity.RESULT_ERROR) {
            listener.onError(new IxsafenException(data.getStringExtra(IxsafenCaptureActivity.EXTRA_ERROR)));
        } else {
            listener.userExited(ExitCode.USER_LEFT_ACTIVITY); // Back closed the flow before it answered
        }
    }
}
