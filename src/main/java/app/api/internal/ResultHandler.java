/*
 * Abstract base for handlers that carry an int request code and report outcomes either as a Status
 * or as an exception. Subclasses define how they run against a ResultTracker or an ApiConnection.
 */
package app.api.internal;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public abstract class ResultHandler {
    public final int requestCode;

    public ResultHandler(int requestCode) {
        this.requestCode = requestCode;
    }

    // Wraps a remote failure into a status with code 19 and the exception's type and message.
    static Status toStatus(RemoteException e) {
        String message = e.getClass().getSimpleName() + ": " + e.getLocalizedMessage();
        return new Status(19, message);
    }

    public abstract void notifyStatus(Status status);

    public abstract void notifyException(Exception exception);

    public abstract void runWith(ResultTracker apiClient, boolean flag);

    /**
     * Declared to throw DeadObjectException, so callers of executeOn must handle a dead remote
     * binder.
     */
    public abstract void executeOn(ApiConnection connection) throws DeadObjectException;
}
