package tasks.util;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

/**
 * An {@link java.util.concurrent.Executor} that delegates to an {@link ExecutorService} and can also chain work
 * so that each enqueued piece runs after the previous one has completed.
 *
 * Each enqueued runnable or callable is converted into a Task whose completion is chained to the tail task.
 *
 */
public class ChainedExecutor implements Executor {

  private final ExecutorService executorService;
  private final Object lock = new Object();
  /**
   * Each enqueue replaces the tail with the new task, so the next piece of work chains onto it.
   */
  private Task tail = Tasks.forResult(null);

  ChainedExecutor(ExecutorService executorService) {
    this.executorService = executorService;
  }

  private static Task runAfter(Runnable r, Task task) {
    r.run();
    return Tasks.forResult(null);
  }

  private static Task callAfter(Callable callable, Task task) throws Exception {
    // The callable must return a Task; any other return type fails the cast.
    return (Task) callable.call();
  }

  public ExecutorService getExecutorService() {
    return executorService;
  }

  @Override
  public void execute(Runnable command) {
    // Plain execute goes straight to the service and is not ordered behind the chain.
    executorService.execute(command);
  }

  public Task enqueue(Runnable r) {
    // The lock makes reading and replacing the tail one step, so two concurrent enqueues cannot
    // chain on the same tail and drop one.
    synchronized (lock) {
      tail = tail.continueWithTask(executorService, task -> runAfter(r, task));
      return tail;
    }
  }

  public Task enqueueCallable(Callable callable) {
    synchronized (lock) {
      tail = tail.continueWithTask(executorService, task -> callAfter(callable, task));
      return tail;
    }
  }
}
