/*
 * Remote call that sends a LocationListenerHolder and a LocationRequest to the service's g0, along
 * with the task completion source.
 */
package location.internal;

import android.os.RemoteException;

import app.api.ApiDefinition;
import app.api.internal.RemoteCall;
import app.tasks.TaskSource;

import com.google.android.gms.location.LocationRequest;

final class ListenerLocationOperation implements RemoteCall{
    private final LocationListenerHolder listener;
    private final LocationRequest request;

    ListenerLocationOperation(LocationListenerHolder listener, LocationRequest request) {
        this.listener = listener;
        this.request = request;
    }

    /**
     * The only difference from ListenerLocationOperation2 is the service method: g0 here, h0
     * there. Swapping the classes changes which remote entry point runs.
     */
    @Override
    public final void accept(Object fused, Object taskCompletion) throws RemoteException {
        TaskSource completion = (TaskSource) taskCompletion;
        com.google.android.gms.internal.location.s_2 service = (com.google.android.gms.internal.location.s_2) fused;
        ApiDefinition api = LocationApis.API;
        service.g0(listener, request, completion);
    }
}
