/*
 * Starts a settings check by enqueueing a LocationSettingsOperation on the caller's ApiClient,
 * using enqueue rather than the execute that the geofencing client uses.
 */
package location.internal;

import app.api.ApiClient;
import app.api.PendingApiResult;
import app.location.SettingsOperations;

import com.google.android.gms.location.LocationSettingsRequest;

public final class SettingsClient implements SettingsOperations {

    @Override
    public final PendingApiResult checkLocationSettings(ApiClient client, LocationSettingsRequest request) {
        return client.enqueue(new LocationSettingsOperation(this, client, request, null));
    }
}
