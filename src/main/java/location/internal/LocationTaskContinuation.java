/*
 * Copies a finished task's outcome into another TaskSource.
 */
package location.internal;

import android.location.Location;

import app.api.ApiDefinition;
import app.tasks.TaskContinuation;
import app.tasks.TaskSource;

import com.google.android.gms.tasks.Task;

import java.util.Objects;

final class LocationTaskContinuation implements TaskContinuation {

    private final TaskSource callback;

    LocationTaskContinuation(TaskSource callback) {
        this.callback = callback;
    }

    @Override
    public final Object then(Task task) {
        ApiDefinition api = LocationApis.API;
        TaskSource completion = callback;
        // When q() is true, the value from m() is cast to Location and set as the result.
        // Otherwise l() must yield a non-null exception, which is forwarded as the failure.
        if (task.q()) {
            completion.setResult((Location) task.m());
        } else {
            Exception exception = task.l();
            Objects.requireNonNull(exception);
            completion.setException(exception);
        }
        return null;
    }
}
