// Stand-in for the Ixsafen identity-document capture SDK: one step of the capture flow.
package com.ixsafen.android.sdk.capture.ui.options;

import com.ixsafen.android.sdk.capture.DocumentType;

public final class FlowStep {

    public static final FlowStep WELCOME = new FlowStep("WELCOME", null);
    public static final FlowStep CAPTURE_FACE = new FlowStep("CAPTURE_FACE", null);

    private final String name;
    private final DocumentType documentType;

    /** A document step names the document to capture; other steps have none. */
    public FlowStep(String name, DocumentType documentType) {
        this.name = name;
        this.documentType = documentType;
    }

    /** The document a document step captures; null for the other steps. */
    public DocumentType getDocumentType() {
        return documentType;
    }

    @Override
    public String toString() {
        return documentType != null ? name + "(" + documentType.getId() + ")" : name;
    }
}
