// Stand-in for the Ixsafen identity-document capture SDK: its capture screen. No camera flow can be
// had here, so it captures nothing and ends at once with an error result; it never fakes a capture.
package com.ixsafen.android.sdk.capture;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class IxsafenCaptureActivity extends Activity {

    static final String EXTRA_ERROR = "com.ixsafen.android.sdk.capture.ERROR";
    static final int RESULT_ERROR = RESULT_FIRST_USER;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_ERROR, new Intent().putExtra(EXTRA_ERROR, "Document capture is not available in this build"));
        finish();
    }
}
