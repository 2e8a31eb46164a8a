package location.internal;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public abstract class LatchAwaiter {

    // Waits up to the timeout, counted in the given unit.
    public static boolean awaitWithTimeout(CountDownLatch latch, long timeoutMs, TimeUnit unit) {
        boolean interrupted = false; // set once an interrupt was caught, restored at the end
        try {
            long timeoutNanos = unit.toNanos(timeoutMs);
            long remainingNanos = timeoutNanos;
            long end = System.nanoTime() + remainingNanos;
            while (true) {
                try {
                    // After each interrupt the wait resumes with only the time left to the fixed
                    // deadline, so interrupts never extend it; a negative remainder makes await
                    // return at once.
                    return latch.await(remainingNanos, TimeUnit.NANOSECONDS);
                } catch (InterruptedException e) {
                    interrupted = true;
                    remainingNanos = end - System.nanoTime();
                }
            }
        } finally {
            // The interrupt flag is restored so callers can still see that the thread was
            // interrupted.
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
