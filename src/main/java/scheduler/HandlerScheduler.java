/*
 * RxJava Scheduler that runs tasks by posting Messages to an Android Handler. Each task is wrapped
 * in a ScheduledRunnable that passes through RxJavaPlugins.onSchedule, reports thrown errors to
 * RxJavaPlugins.onError, and is cancelled by removing its callback from the handler. Workers tag
 * their messages with themselves so disposing a worker removes all of its pending tasks together;
 * scheduleDirect messages carry no tag.
 */
package scheduler;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.TimeUnit;

import io.reactivex.Scheduler;

import io.reactivex.disposables.Disposables;
import io.reactivex.disposables.Disposable;

final class HandlerScheduler extends Scheduler {
    /**
     * When true every posted message is marked asynchronous, so looper synchronization barriers do
     * not hold it back.
     */
    private final boolean async;
    private final Handler handler;

    HandlerScheduler(Handler handler, boolean async) {
        this.handler = handler;
        this.async = async;
    }

    @Override
    public Scheduler.Worker createWorker() {
        return new HandlerWorker(this.handler, this.async);
    }

    @Override
    public Disposable scheduleDirect(Runnable runnable, long delay, TimeUnit timeUnit) {
        if (runnable == null) {
            throw new NullPointerException("run == null");
        }
        if (timeUnit == null) {
            throw new NullPointerException("unit == null");
        }
        // onSchedule lets a registered hook wrap or replace the task before posting.
        ScheduledRunnable scheduledRunnable = new ScheduledRunnable(this.handler, io.reactivex.plugins.RxJavaPlugins.onSchedule(runnable));
        Message message = Message.obtain(this.handler, scheduledRunnable);
        if (this.async) {
            message.setAsynchronous(true);
        }
        // toMillis truncates, so a delay of 1500 microseconds is posted as 1 ms.
        this.handler.sendMessageDelayed(message, timeUnit.toMillis(delay));
        // With no obj tag this message can only be cancelled through the returned disposable.
        return scheduledRunnable;
    }

    private static final class HandlerWorker extends Scheduler.Worker {
        private final boolean async;
        /**
         * Volatile so a dispose on another thread is seen by schedule.
         */
        private volatile boolean disposed;
        private final Handler handler;

        HandlerWorker(Handler handler, boolean async) {
            this.handler = handler;
            this.async = async;
        }

        @Override
        public Disposable schedule(Runnable runnable, long delay, TimeUnit timeUnit) {
            if (runnable == null) {
                throw new NullPointerException("run == null");
            }
            if (timeUnit == null) {
                throw new NullPointerException("unit == null");
            }
            // After disposal nothing is posted.
            if (this.disposed) {
                return Disposables.disposed();
            }
            ScheduledRunnable scheduledRunnable = new ScheduledRunnable(this.handler, io.reactivex.plugins.RxJavaPlugins.onSchedule(runnable));
            Message message = Message.obtain(this.handler, scheduledRunnable);
            // Tag the message with this worker so dispose() can remove all of its messages at once
            message.obj = this;
            if (this.async) {
                message.setAsynchronous(true);
            }
            this.handler.sendMessageDelayed(message, timeUnit.toMillis(delay));
            // Re-checking after posting covers a dispose that ran between the first check and
            // sendMessageDelayed, whose removal may have missed this message; it is removed here
            // instead.
            if (!this.disposed) {
                return scheduledRunnable;
            }
            this.handler.removeCallbacks(scheduledRunnable);
            return Disposables.disposed();
        }

        @Override
        public void dispose() {
            this.disposed = true;
            // Removes every pending message whose obj is this worker; a task already running is
            // not stopped.
            this.handler.removeCallbacksAndMessages(this);
        }

        @Override
        public boolean isDisposed() {
            return this.disposed;
        }
    }

    private static final class ScheduledRunnable implements Runnable, Disposable {
        private final Runnable delegate;
        private volatile boolean disposed;
        private final Handler handler;

        ScheduledRunnable(Handler handler, Runnable runnable) {
            this.handler = handler;
            this.delegate = runnable;
        }

        @Override
        public void dispose() {
            // Removal is the only cancellation: run never checks disposed, so a task already
            // started or finished is unaffected.
            this.handler.removeCallbacks(this);
            this.disposed = true;
        }

        @Override
        public boolean isDisposed() {
            return this.disposed;
        }

        @Override
        public void run() {
            try {
                this.delegate.run();
            } catch (Throwable error) {
                io.reactivex.plugins.RxJavaPlugins.onError(error);
            }
        }
    }
}
