/*
 * Remote call that passes a PendingIntent and a LocationRequest to the service's i0, along with
 * the completion source.
 */
package location.internal;

import android.app.PendingIntent;
import android.os.RemoteException;

import app.api.ApiDefinition;
import app.api.internal.RemoteCall;
import app.tasks.TaskSource;

import com.google.android.gms.location.LocationRequest;

final class PendingIntentLocationOperation implements RemoteCall {
    private final PendingIntent intent;
    private final LocationRequest request;

    PendingIntentLocationOperation(PendingIntent intent, LocationRequest request) {
        this.intent = intent;
        this.request = request;
    }

    /**
     * PendingIntentUpdatesOperation reaches the same i0 with the same argument order. It goes
     * through the LocationOperation path, with a completion source built from the operation itself
     * rather than one supplied here.
     */
    @Override
    public final void accept(Object service, Object taskCompletion) throws RemoteException {
        TaskSource completionSource = (TaskSource)taskCompletion;
        com.google.android.gms.internal.location.s_2 fused = (com.google.android.gms.internal.location.s_2) service;
        ApiDefinition api = LocationApis.API;
        fused.i0(intent, request, completionSource);
    }
}
