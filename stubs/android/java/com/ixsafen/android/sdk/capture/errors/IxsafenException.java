// Stand-in for the Ixsafen identity-document capture SDK: a failed capture flow.
package com.ixsafen.android.sdk.capture.errors;

public class IxsafenException extends Exception {

    public IxsafenException(String message) {
        super(message);
    }
}
