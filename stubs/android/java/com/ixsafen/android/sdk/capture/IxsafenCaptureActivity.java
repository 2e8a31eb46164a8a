// Stand-in for the Ixsafen identity-document capture SDK: its capture screen. No camera can be had
// here, so it shows a plain placeholder for each side of the document, and for the face, that the
// flow asks for; Capture hands them back as the SDK does after its camera steps (each capture by a
// new upload id), and Back leaves the flow. Without an SDK token it ends at once with an error.
package com.ixsafen.android.sdk.capture;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixsafen.android.sdk.capture.upload.Captures;

import java.util.UUID;

public class IxsafenCaptureActivity extends Activity {

    static final String EXTRA_ERROR = "com.ixsafen.android.sdk.capture.ERROR";
    static final String EXTRA_TOKEN = "com.ixsafen.android.sdk.capture.TOKEN";
    static final String EXTRA_DOCUMENT = "com.ixsafen.android.sdk.capture.DOCUMENT";
    static final String EXTRA_FACE = "com.ixsafen.android.sdk.capture.FACE";
    private static final String FRONT = "front";
    private static final String BACK = "back";
    private static final String FACE = "face";
    static final int RESULT_ERROR = RESULT_FIRST_USER;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String token = getIntent().getStringExtra(EXTRA_TOKEN);
        if (token == null || token.isEmpty()) {
            setResult(RESULT_ERROR, new Intent().putExtra(EXTRA_ERROR, "The capture flow needs an SDK token"));
            finish();
            return;
        }
        Intent result = new Intent();
        LinearLayout screen = new LinearLayout(this);
        screen.setOrientation(LinearLayout.VERTICAL);
        String document = getIntent().getStringExtra(EXTRA_DOCUMENT);
        if (document != null) {
            result.putExtra(EXTRA_DOCUMENT, document);
            screen.addView(placeholder(result, FRONT, document, Color.rgb(0x3F, 0x6F, 0xB5)));
            if (DocumentType.valueOf(document) != DocumentType.PASSPORT) {
                screen.addView(placeholder(result, BACK, document, Color.rgb(0x2E, 0x8B, 0x57)));
            }
        }
        if (getIntent().getBooleanExtra(EXTRA_FACE, false)) {
            screen.addView(placeholder(result, FACE, "", Color.rgb(0xB5, 0x6F, 0x3F)));
        }
        Button capture = new Button(this);
        capture.setText("Capture");
        capture.setOnClickListener(v -> {
            setResult(RESULT_OK, result);
            finish();
        });
        screen.addView(capture);
        setContentView(screen);
    }

    /** A solid block standing for the camera's picture of one side; its capture gets an id. */
    private TextView placeholder(Intent result, String side, String document, int colour) {
        result.putExtra(side, UUID.randomUUID().toString());
        TextView view = new TextView(this);
        view.setText(side.equals(FACE) ? "Face" : DocumentType.valueOf(document).getId() + " (" + side + ")");
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(colour);
        view.setPadding(24, 96, 24, 96);
        return view;
    }

    /** The captures a completed flow handed back. */
    static Captures captures(Intent data) {
        String document = data.getStringExtra(EXTRA_DOCUMENT);
        DocumentType type = document == null ? null : DocumentType.valueOf(document);
        Captures.Document captured = type == null ? null : new Captures.Document(
                side(data, FRONT, type, Captures.Side.FRONT), side(data, BACK, type, Captures.Side.BACK));
        String face = data.getStringExtra(FACE);
        return new Captures(captured, face == null ? null : new Captures.Face(face, Captures.FaceVariant.PHOTO));
    }

    private static Captures.DocumentSide side(Intent data, String key, DocumentType type, Captures.Side side) {
        String id = data.getStringExtra(key);
        return id == null ? null : new Captures.DocumentSide(id, type, side);
    }
}
