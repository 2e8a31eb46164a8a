// Stand-in for the Ixsafen identity-document capture SDK: whether the document chip is read by NFC.
package com.ixsafen.android.sdk.capture.model;

public abstract class NFCOptions {

    private NFCOptions() {
    }

    public static final class Disabled extends NFCOptions {
        public static final Disabled INSTANCE = new Disabled();

        private Disabled() {
        }
    }
}
