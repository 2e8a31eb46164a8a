/*
 * Maps a finished task onto a ResultHolder.
 */
package location.internal;

import app.api.ApiStatusException;
import app.api.internal.ResultHolder;
import app.tasks.TaskCompleteListener;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;

final class TaskResultCallback implements TaskCompleteListener {

    private final ResultHolder resultHolder;

    TaskResultCallback(ResultHolder resultHolder) {
        this.resultHolder = resultHolder;
    }

    @Override
    public final void onComplete(Task task) {
        ResultHolder callback = resultHolder;
        // There are three outcomes. If q() is true, Status.f is set as the result. Otherwise, if
        // o() is true, the call fails with Status.j. Otherwise it fails with the status carried by
        // an ApiStatusException, or with Status.h for any other exception.
        if (task.q()) {
            callback.setResult(Status.f);
        } else if (task.o()) {
            callback.setFailedResult(Status.j);
        } else {
            Exception exception = task.l();
            if (exception instanceof ApiStatusException) {
                callback.setFailedResult(((ApiStatusException) exception).getStatus());
            } else {
                callback.setFailedResult(Status.h);
            }
        }
    }
}
