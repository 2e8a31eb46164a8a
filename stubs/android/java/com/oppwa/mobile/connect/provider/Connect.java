// Stand-in for the OPPWA card checkout SDK (cannot be had here): the payment environment.
package com.oppwa.mobile.connect.provider;

public final class Connect {

    private Connect() {
    }

    public enum ProviderMode {
        TEST,
        LIVE
    }
}
