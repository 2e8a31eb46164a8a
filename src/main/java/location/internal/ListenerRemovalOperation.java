/*
 * Remote call that reads the key of a listener registration and passes it to the service's Z, with
 * the completion source.
 */
package location.internal;

import android.os.RemoteException;

import app.api.ApiDefinition;
import app.api.internal.ListenerRegistration;
import app.api.internal.RemoteCall;
import app.tasks.TaskSource;

final class ListenerRemovalOperation implements RemoteCall {
    private final ListenerRegistration callback;

    ListenerRemovalOperation(ListenerRegistration callback) {
        this.callback = callback;
    }

    @Override
    public final void accept(Object fused, Object taskCompletion) throws RemoteException {
        TaskSource completion = (TaskSource) taskCompletion;
        com.google.android.gms.internal.location.s_2 service =
                (com.google.android.gms.internal.location.s_2) fused;
        ApiDefinition api = LocationApis.API;
        ListenerRegistration.ListenerKey listenerKey = callback.getListenerKey();
        // A null key ends the call early: Z is not invoked and the completion source is not used
        // here.
        if (listenerKey == null) {
            return;
        }
        service.Z(listenerKey, completion);
    }
}
