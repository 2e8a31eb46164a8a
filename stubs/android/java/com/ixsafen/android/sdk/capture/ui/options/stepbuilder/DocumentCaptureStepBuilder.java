// Stand-in for the Ixsafen identity-document capture SDK: builds the document capture step.
package com.ixsafen.android.sdk.capture.ui.options.stepbuilder;

import com.ixsafen.android.sdk.capture.DocumentType;
import com.ixsafen.android.sdk.capture.ui.options.FlowStep;

public final class DocumentCaptureStepBuilder {

    private final DocumentType documentType;

    private DocumentCaptureStepBuilder(DocumentType documentType) {
        this.documentType = documentType;
    }

    public static DocumentCaptureStepBuilder forPassport() {
        return new DocumentCaptureStepBuilder(DocumentType.PASSPORT);
    }

    public static DocumentCaptureStepBuilder forDrivingLicence() {
        return new DocumentCaptureStepBuilder(DocumentType.DRIVING_LICENCE);
    }

    public static DocumentCaptureStepBuilder forNationalIdentity() {
        return new DocumentCaptureStepBuilder(DocumentType.NATIONAL_IDENTITY_CARD);
    }

    public static DocumentCaptureStepBuilder forGenericDocument() {
        return new DocumentCaptureStepBuilder(DocumentType.GENERIC);
    }

    public FlowStep build() {
        return new FlowStep("CAPTURE_DOCUMENT", documentType);
    }
}
