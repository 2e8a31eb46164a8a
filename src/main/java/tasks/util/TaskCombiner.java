package tasks.util;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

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
      TaskCompletionSource mergedTaskCompletionSource, AtomicBoolean completed, CancellationTokenSource cancellationTokenSource, Task task) {
    if (task.isSuccessful()) {
      mergedTaskCompletionSource.trySetResult(task.getResult());
    } else if (task.getException() != null) {
      mergedTaskCompletionSource.trySetException(task.getException());
    } else if (completed.getAndSet(true)) {
      cancellationTokenSource.cancel();
    }
    return Tasks.forResult(null);
  }

  /*
   * Returns a task that completes with whichever of the two tasks first yields a result or an exception.
   */
  public static Task firstSuccess(Task taskA, Task taskB) {
    CancellationTokenSource source = new CancellationTokenSource();
    TaskCompletionSource mergedTaskCompletionSource = new TaskCompletionSource(source.getToken());
    AtomicBoolean gotResult = new AtomicBoolean(false);
    // A single continuation is registered on both tasks, so they share one flag and one completion
    // source.
    Continuation continuation = task -> onTaskCompleted(mergedTaskCompletionSource, gotResult, source, task);
    taskA.continueWithTask(DIRECT_EXECUTOR, continuation);
    taskB.continueWithTask(DIRECT_EXECUTOR, continuation);
    return mergedTaskCompletionSource.getTask();
  }
}
