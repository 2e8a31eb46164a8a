// Stand-in for the Ixsafen identity-document capture SDK: why the user left the capture flow.
package com.ixsafen.android.sdk.capture;

public enum ExitCode {
    USER_LEFT_ACTIVITY,
    USER_CONSENT_DENIED
}
