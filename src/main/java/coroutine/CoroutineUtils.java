/*
 * Starts coroutines by intercepting a continuation and resuming it with Unit through the
 * dispatcher's cancellable resume. Both start methods catch any throwable raised while starting
 * and hand it to resumeWithException, which first completes the given completion with a failure
 * Outcome and then rethrows the same throwable through sneakyThrow.
 */
package coroutine;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import dispatch.DispatchHelper;

import intrinsics.SuspendMarkers;

import outcome.Outcome;
import outcome.OutcomeUtils;

public abstract class CoroutineUtils {
    // Resumes the completion with the failure and then rethrows it to the caller
    private static final void resumeWithException(Continuation receiverContinuation, Throwable exc) {
        try {
            Outcome.OutcomeFactory factory = Outcome.FACTORY;
            receiverContinuation.resumeWith(Outcome.of(OutcomeUtils.failure(exc)));
            // The catch below rethrows this at once, so the caller gets the original throwable
            // undeclared; if resumeWith itself throws, that throwable escapes instead.
            throw exc;
        } catch (Throwable riskyWorkDetail) {
            throw sneakyThrow(riskyWorkDetail);
        }
    }

    /**
     * Here the continuation is the coroutine body itself; completion is used only when starting
     * throws.
     */
    public static final void startCoroutine(Continuation<? super Unit> continuation, Continuation<? super Unit> completion) {
        try {
            Continuation continuation1 = SuspendMarkers.intercepted(continuation);
            Outcome.OutcomeFactory factory = Outcome.FACTORY;
            DispatchHelper.resumeCancellable(continuation1, Outcome.of(Unit.INSTANCE));
        } catch (Throwable e) {
            resumeWithException(completion, e);
        }
    }

    /**
     * Builds a fresh continuation from the function, its receiver o and completion, then
     * intercepts it so the first resume goes through the dispatcher.
     */
    public static final void launchCoroutine(Function2 function, Object o, Continuation completion) {
        try {
            Continuation continuation = SuspendMarkers.intercepted(SuspendMarkers.createUnintercepted(function, o, completion));
            Outcome.OutcomeFactory factory = Outcome.FACTORY;
            DispatchHelper.resumeCancellable(continuation, Outcome.of(Unit.INSTANCE));
        } catch (Throwable riskyWorkDetail) {
            resumeWithException(completion, riskyWorkDetail);
        }
    }

    // Throws any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so the throwable leaves unchanged; the RuntimeException return type
        // only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
