/*
 * Remote call that hands a current-location request and its cancel token to the service's f0,
 * together with the task source that will carry the outcome.
 */
package location.internal;

import android.os.RemoteException;

import app.api.ApiDefinition;
import app.api.internal.RemoteCall;
import app.tasks.CancelToken;
import app.tasks.TaskSource;

import com.google.android.gms.location.CurrentLocationRequest;

final class CurrentLocationOperation implements RemoteCall {
    private final CurrentLocationRequest request;
    private final CancelToken callback;

    CurrentLocationOperation(CurrentLocationRequest request, CancelToken callback) {
        this.request = request;
        this.callback = callback;
    }

    /**
     * Both arguments arrive as Object. The first must be the s_2 service and the second a
     * TaskSource, or the casts throw ClassCastException.
     */
    @Override
    public final void accept(Object fused, Object taskCompletion) throws RemoteException {
        TaskSource completion = (TaskSource) taskCompletion;
        com.google.android.gms.internal.location.s_2 service =
                (com.google.android.gms.internal.location.s_2) fused;
        ApiDefinition api = LocationApis.API;
        service.f0(request, this.callback, completion);
    }
}
