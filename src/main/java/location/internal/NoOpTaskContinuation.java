/*
 * Shared stateless continuation that disregards the task and returns null, the same as
 * EmptyTaskContinuation.
 */
package location.internal;

import app.api.ApiDefinition;
import app.tasks.TaskContinuation;

import com.google.android.gms.tasks.Task;

final class NoOpTaskContinuation implements TaskContinuation {

    /**
     * Single shared instance; the private constructor blocks construction elsewhere.
     */
    static final NoOpTaskContinuation INSTANCE = new NoOpTaskContinuation();

    private NoOpTaskContinuation() {

    }

    @Override
    public final Object then(Task task) {
        ApiDefinition api = LocationApis.API;
        return null;
    }
}
