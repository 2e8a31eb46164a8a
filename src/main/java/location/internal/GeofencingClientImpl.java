/*
 * Implements geofence add and remove by wrapping each request in an operation and handing it to
 * the ApiClient's execute. The list-based add builds a GeofencingRequest first.
 * createCompletionSource links a task's completion back to a ResultHolder through
 * TaskResultCallback.
 */
package location.internal;

import android.app.PendingIntent;

import app.api.ApiClient;
import app.api.PendingApiResult;
import app.api.internal.ResultHolder;
import app.location.GeofenceOperations;
import app.tasks.TaskSource;

import com.google.android.gms.location.GeofencingRequest;

import java.util.List;

public final class GeofencingClientImpl implements GeofenceOperations {

    // Creates a completion source whose task reports its outcome to the given holder.
    static TaskSource createCompletionSource(ResultHolder resultHolder) {
        TaskSource completionSource = new TaskSource();
        completionSource.getTask().b(new TaskResultCallback(resultHolder));
        return completionSource;
    }

    @Override
    public final PendingApiResult addGeofences(ApiClient client, GeofencingRequest request, PendingIntent intent) {
        return client.execute(new GeofencingAddOperation(this, client, request, intent));
    }

    @Override
    public final PendingApiResult removeGeofences(ApiClient client, PendingIntent intent) {
        return client.execute(new GeofencingRemoveIntentOperation(this, client, intent));
    }

    @Override
    public final PendingApiResult addGeofences(ApiClient client, List geofences, PendingIntent intent) {
        // This overload turns the raw geofences into a GeofencingRequest with the builder and
        // fixes d's argument at 5, so callers of this overload cannot choose that setting.
        GeofencingRequest.a_2 builder = new GeofencingRequest.a_2();
        builder.b(geofences);
        builder.d(5);
        GeofencingRequest request = builder.c();
        return client.execute(new GeofencingAddOperation(this, client, request, intent));
    }

    @Override
    public final PendingApiResult removeGeofences(ApiClient client, List geofenceRequestIds) {
        // Removal by id passes the raw list straight to the operation; no request object is built.
        return client.execute(new GeofencingRemoveIdsOperation(this, client, geofenceRequestIds));
    }
}
