// Stand-in for Google Play services' location entry point (play-services-location): the real
// client asks Google Play services, which the host this app runs on (Robolectric) does not have
// ("LocationServices.API is not available on this device"), so this one hands out a client that
// asks the platform's LocationManager.
package com.google.android.gms.location;

import android.content.Context;

public final class LocationServices {

    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }
}
