package tasks.util;

import com.google.android.gms.tasks.Task;

import j6.b_2;
import j6.c_2;
import j6.l_2;
import j6.n;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Combines two tasks so the first one to finish with a result or an exception completes the merged
 * task.
 */
public abstract class TaskCombiner {

  /**
   * Runs each continuation inline on the thread that finished the task, with no hand-off to
   * another thread.
   */
  private static final Executor DIRECT_EXECUTOR = Runnable::run;

  /*
   * Completes the combined task with the task's result on success or with its exception on failure. Once both tasks
   * have ended with neither, the token source is cancelled.
   */
  private static Task onTaskCompleted(
      l_2 mergedTaskCompletionSource, AtomicBoolean completed, b_2 cancellationTokenSource, Task task) {
    if (task.q()) {
      mergedTaskCompletionSource.e(task.m());
    } else if (task.l() != null) {
      mergedTaskCompletionSource.d(task.l());
    } else if (completed.getAndSet(true)) {
      cancellationTokenSource.a();
    }
    return n.f(null);
  }

  /*
   * Returns a task that completes with whichever of the two tasks first yields a result or an exception.
   */
  public static Task firstSuccess(Task taskA, Task taskB) {
    b_2 source = new b_2();
    l_2 mergedTaskCompletionSource = new l_2(source.b());
    AtomicBoolean gotResult = new AtomicBoolean(false);
    // A single continuation is registered on both tasks, so they share one flag and one completion
    // source.
    c_2 continuation = task -> onTaskCompleted(mergedTaskCompletionSource, gotResult, source, task);
    taskA.k(DIRECT_EXECUTOR, continuation);
    taskB.k(DIRECT_EXECUTOR, continuation);
    return mergedTaskCompletionSource.a();
  }
}
