/*
 * Stateless remote call, shared through INSTANCE, that invokes the service's d0 with a value from
 * c_2.a() and the completion source.
 */
package location.internal;

import android.os.RemoteException;

import app.api.ApiDefinition;
import app.api.internal.RemoteCall;
import app.tasks.TaskSource;

final class FlushOperation implements RemoteCall{

    static final FlushOperation INSTANCE = new FlushOperation();

    private FlushOperation() {

    }

    @Override
    public final void accept(Object service, Object taskCompletion) throws RemoteException {
        TaskSource completionSource = (TaskSource)taskCompletion;
        com.google.android.gms.internal.location.s_2 fused = (com.google.android.gms.internal.location.s_2) service;
        ApiDefinition api = LocationApis.API;
        // c_2.a() is called anew on every accept rather than once at construction.
        fused.d0(
                com.google.android.gms.location.c_2.a(),
                completionSource
        );
    }
}
