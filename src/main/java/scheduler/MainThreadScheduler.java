/*
 * Gives the Android main-thread Scheduler, letting RxAndroidPlugins hooks replace it once at
 * initialization and again on every mainThread call. The default is a non-asynchronous
 * HandlerScheduler on the main looper, built lazily in a holder class.
 */
package scheduler;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;

import io.reactivex.Scheduler;

public abstract class MainThreadScheduler {
    private static final Scheduler scheduler = io.reactivex.android.plugins.RxAndroidPlugins.initMainThreadScheduler(new Callable<Scheduler>() {
        @Override
        public Scheduler call() {
            return MainSchedulerHolder.mainScheduler;
        }
    });

    public static Scheduler mainThread() {
        // The hook runs on each call, so the result can change between calls.
        return io.reactivex.android.plugins.RxAndroidPlugins.onMainThreadScheduler(scheduler);
    }

    // Lazily creates the main-looper scheduler on first access
    private static abstract class MainSchedulerHolder {
        static final Scheduler mainScheduler = new HandlerScheduler(new Handler(Looper.getMainLooper()), false);

        private MainSchedulerHolder() {
        }
    }
}
