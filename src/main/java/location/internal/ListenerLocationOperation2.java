/*
 * Remote call that sends a LocationListenerHolder and a LocationRequest to the service's h0,
 * together with the completion source.
 */
package location.internal;

import android.os.RemoteException;

import app.api.ApiDefinition;
import app.api.internal.RemoteCall;
import app.tasks.TaskSource;

import com.google.android.gms.location.LocationRequest;

final class ListenerLocationOperation2 implements RemoteCall{
    private final LocationListenerHolder listener;
    private final LocationRequest request;

    ListenerLocationOperation2(LocationListenerHolder listener, LocationRequest request) {
        this.listener = listener;
        this.request = request;
    }

    /**
     * Both arguments are cast from Object, so the caller must supply the s_2 service and a
     * TaskSource. A mismatch throws ClassCastException before h0 is reached.
     */
    @Override
    public final void accept(Object fused, Object taskCompletion) throws RemoteException {
        TaskSource completion = (TaskSource) taskCompletion;
        com.google.android.gms.internal.location.s_2 service = (com.google.android.gms.internal.location.s_2) fused;
        ApiDefinition api = LocationApis.API;
        service.h0(listener, request, completion);
    }
}
