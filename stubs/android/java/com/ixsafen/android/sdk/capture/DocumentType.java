// Stand-in for the Ixsafen identity-document capture SDK: the kinds of identity document.
package com.ixsafen.android.sdk.capture;

public enum DocumentType {
    PASSPORT("passport"),
    DRIVING_LICENCE("driving_licence"),
    NATIONAL_IDENTITY_CARD("national_identity_card"),
    GENERIC("generic");

    private final String id;

    DocumentType(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
