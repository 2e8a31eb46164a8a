/*
 * Shared stateless continuation that ignores the finished task and yields null.
 */
package location.internal;

import app.api.ApiDefinition;
import app.tasks.TaskContinuation;

import com.google.android.gms.tasks.Task;

final class EmptyTaskContinuation implements TaskContinuation {

    /**
     * Single shared instance; the private constructor prevents creating others.
     */
    static final EmptyTaskContinuation INSTANCE = new EmptyTaskContinuation();

    private EmptyTaskContinuation() {

    }

    @Override
    public final Object then(Task task) {
        ApiDefinition api = LocationApis.API;
        return null;
    }
}
