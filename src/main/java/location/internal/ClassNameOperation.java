package location.internal;

import android.os.RemoteException;

import app.api.ApiClient;
import app.api.ApiDefinition;
import app.api.internal.ListenerKeys;
import app.api.internal.ListenerRegistration;
import app.location.h_2;

/**
 * Calls j0 with true and a key built from the given listener and a class name.
 */
final class ClassNameOperation extends LocationOperation {

    private final h_2 listener;

    ClassNameOperation(FusedLocationApiImpl fusedLocationApi, ApiClient apiClient, h_2 listener) {
        super(apiClient);
        this.listener = listener;
    }

    @Override
    protected final void i(ApiDefinition.Client client) throws RemoteException {
        // the key is built from the runtime simple name of the listener type
        ListenerRegistration.ListenerKey listenerKey =
                ListenerKeys.createKey(listener, h_2.class.getSimpleName());
        ((com.google.android.gms.internal.location.s_2)client).j0(listenerKey, true, FusedLocationApiImpl.createCompletionSource(this));
    }
}
