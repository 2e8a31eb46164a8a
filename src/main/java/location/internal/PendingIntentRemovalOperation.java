/*
 * Location operation that calls l0 with the stored PendingIntent and a completion source built
 * from this operation, passing null as the third argument.
 */
package location.internal;

import android.app.PendingIntent;
import android.os.RemoteException;

import app.api.ApiClient;
import app.api.ApiDefinition;

final class PendingIntentRemovalOperation extends LocationOperation {

    final PendingIntent intent;

    PendingIntentRemovalOperation(FusedLocationApiImpl fusedLocationApi, ApiClient apiClient, PendingIntent intent) {
        super(apiClient);
        this.intent = intent;
    }

    @Override
    protected final void i(ApiDefinition.Client client) throws RemoteException {
        ((com.google.android.gms.internal.location.s_2)client).l0(intent, FusedLocationApiImpl.createCompletionSource(this), null);
    }
}
