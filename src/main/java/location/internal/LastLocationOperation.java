/*
 * Location operation whose remote step calls X on the s_2 client, using a completion source that
 * FusedLocationApiImpl builds from this operation.
 */
package location.internal;

import android.os.RemoteException;

import app.api.ApiClient;
import app.api.ApiDefinition;

final class LastLocationOperation extends LocationOperation {

    LastLocationOperation(FusedLocationApiImpl fusedLocationApi, ApiClient apiClient) {
        super(apiClient);
    }

    @Override
    protected final void i(ApiDefinition.Client client) throws RemoteException {
        ((com.google.android.gms.internal.location.s_2)client).X(FusedLocationApiImpl.createCompletionSource(this));
    }
}
