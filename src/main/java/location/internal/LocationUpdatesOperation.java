/*
 * Location operation that, when its remote step runs, wraps the stored registration in a new
 * LocationCallbackAdapter and passes it with the request to g0. It completes through a source
 * built from this operation. LocationRequestOperation does the same through h0.
 */
package location.internal;

import android.os.RemoteException;

import app.api.ApiClient;
import app.api.ApiDefinition;
import app.api.internal.ListenerRegistration;

import com.google.android.gms.location.LocationRequest;

final class LocationUpdatesOperation extends LocationOperation {

    final ListenerRegistration callback;
    final LocationRequest request;

    LocationUpdatesOperation(FusedLocationApiImpl fusedLocationApi, ApiClient apiClient, ListenerRegistration listener, LocationRequest locationRequest) {
        super(apiClient);
        this.callback = listener;
        this.request = locationRequest;
    }

    @Override
    protected final void i(ApiDefinition.Client client) throws RemoteException {
        ((com.google.android.gms.internal.location.s_2)client).g0(new LocationCallbackAdapter(callback), request, FusedLocationApiImpl.createCompletionSource(this));
    }
}
