/*
 * Remote call that passes a listener registration and a device-orientation request to the
 * service's Y, along with the completion source for the resulting task.
 */
package location.internal;

import android.os.RemoteException;

import app.api.ApiDefinition;
import app.api.internal.ListenerRegistration;
import app.api.internal.RemoteCall;
import app.tasks.TaskSource;

import com.google.android.gms.location.DeviceOrientationRequest;

final class DeviceOrientationOperation implements RemoteCall {

    private final ListenerRegistration callback;
    private final DeviceOrientationRequest request;

    /* package */ DeviceOrientationOperation(
            ListenerRegistration callback,
            DeviceOrientationRequest request) {
        this.callback = callback;
        this.request = request;
    }

    /**
     * The service and completion are cast from Object, so callers must supply the s_2 client and a
     * TaskSource. The registration goes before the request, matching Y's parameter order.
     */
    @Override
    public final void accept(Object service, Object taskCompletion) throws RemoteException {
        TaskSource completion = (TaskSource) taskCompletion;
        com.google.android.gms.internal.location.s_2 fused = (com.google.android.gms.internal.location.s_2) service;
        ApiDefinition api = LocationApis.API;
        fused.Y(this.callback, request, completion);
    }
}
