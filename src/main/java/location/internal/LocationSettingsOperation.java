/*
 * Settings-check call. It validates the request, then asks the provider service for a settings
 * check. The result arrives through a LocationSettingsCallbackImpl that wraps this call as its
 * result holder.
 */
package location.internal;

import android.os.RemoteException;

import app.api.ApiClient;
import app.api.ApiDefinition;
import app.common.Checks;

import com.google.android.gms.location.LocationSettingsRequest;

final class LocationSettingsOperation extends LocationSettingsResultCall {

    final LocationSettingsRequest request;

    LocationSettingsOperation(SettingsClient client, ApiClient apiClient, LocationSettingsRequest request, String tag) {
        super(apiClient);
        this.request = request;
    }

    @Override
    protected final void i(ApiDefinition.Client object) throws RemoteException {
        LocationSettingsRequest settingsRequest = request;
        boolean b = settingsRequest != null;
        com.google.android.gms.common.internal.b_2 client = (com.google.android.gms.internal.location.s_2) object;
        // The null check runs before any remote call, so a null request is rejected here with the
        // given message instead of reaching the service.
        Checks.checkArgument(b, "locationSettingsRequest can't be null");
        ((FusedLocationProviderService) client.n()).checkLocationSettings(
                settingsRequest,
                new LocationSettingsCallbackImpl(this),
                null
        );
    }
}
