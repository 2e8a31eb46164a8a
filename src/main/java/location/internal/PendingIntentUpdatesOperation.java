/*
 * Location operation that sends the stored PendingIntent and LocationRequest to i0. Its completion
 * source is built by FusedLocationApiImpl from this operation, which acts as the result holder.
 */
package location.internal;

import android.app.PendingIntent;
import android.os.RemoteException;

import app.api.ApiClient;
import app.api.ApiDefinition;

import com.google.android.gms.location.LocationRequest;

final class PendingIntentUpdatesOperation extends LocationOperation {

    final PendingIntent intent;
    /**
     * Both fields are final and set only in the constructor, so the values sent are those given at
     * creation.
     */
    final LocationRequest request;

    PendingIntentUpdatesOperation(FusedLocationApiImpl fusedLocationApi, ApiClient apiClient, PendingIntent pendingIntent, LocationRequest locationRequest) {
        super(apiClient);
        this.intent = pendingIntent;
        this.request = locationRequest;
    }

    @Override
    protected final void i(ApiDefinition.Client client) throws RemoteException {
        ((com.google.android.gms.internal.location.s_2)client).i0(intent, request, FusedLocationApiImpl.createCompletionSource(this));
    }
}
