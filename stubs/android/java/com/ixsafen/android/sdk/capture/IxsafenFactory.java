// Stand-in for the Ixsafen identity-document capture SDK: hands out the client.
package com.ixsafen.android.sdk.capture;

import android.content.Context;

public final class IxsafenFactory {

    private IxsafenFactory() {
    }

    public static IxsafenFactory create(Context context) {
        return new IxsafenFactory();
    }

    public Ixsafen getClient() {
        return new Ixsafen();
    }
}
