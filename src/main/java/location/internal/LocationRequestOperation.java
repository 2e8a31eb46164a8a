/*
 * Location operation that wraps its listener registration in a LocationCallbackAdapter and sends
 * it with the request to h0. It completes through a source tied to this operation.
 */
package location.internal;

import android.os.RemoteException;

import app.api.ApiClient;
import app.api.ApiDefinition;
import app.api.internal.ListenerRegistration;

import com.google.android.gms.location.LocationRequest;

final class LocationRequestOperation extends LocationOperation {

    final ListenerRegistration callback;
    final LocationRequest request;

    LocationRequestOperation(
            FusedLocationApiImpl fusedLocationApi,
            ApiClient apiClient,
            ListenerRegistration listener,
            LocationRequest locationRequest) {
        super(apiClient);
        this.callback = listener;
        this.request = locationRequest;
    }

    /**
     * A new adapter is made on each call to i, so repeated runs never share one adapter instance.
     */
    @Override
    protected final void i(ApiDefinition.Client client) throws RemoteException {
        ((com.google.android.gms.internal.location.s_2)client).h0(new LocationCallbackAdapter(callback), request, FusedLocationApiImpl.createCompletionSource(this));
    }
}
