package scheduler;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;

import concurrency.TaskScheduler;

public abstract class MainThreadScheduler {
    /**
     * The Callable only reads MainSchedulerHolder when the hook calls it, so the main-looper
     * Handler is not created before then.
     */
    private static final TaskScheduler scheduler = mainhooks.MainThreadHooks.initMainThreadScheduler(new Callable<TaskScheduler>() {
        @Override
        public TaskScheduler call() {
            return MainSchedulerHolder.mainScheduler;
        }
    });

    /**
     * Every call goes through the hook, so the returned scheduler can differ from the stored one.
     */
    public static TaskScheduler mainThread() {
        return mainhooks.MainThreadHooks.onMainThreadScheduler(scheduler);
    }

    // Lazily creates the main-looper scheduler on first access
    private static abstract class MainSchedulerHolder {
        /**
         * async is false, so these messages are posted as ordinary synchronous messages.
         */
        static final TaskScheduler mainScheduler = new HandlerScheduler(new Handler(Looper.getMainLooper()), false);

        private MainSchedulerHolder() {
        }
    }
}
