/*
 * A Runnable that, when run, submits a TimeoutTask carrying the owner and the timeout to the
 * owner's executor. The timeout work therefore runs on that executor, not on the thread that runs
 * this task.
 */
package app.camera;

public final class ExecuteTask implements Runnable {

  public final ExecutorHolder owner;
  public final long timeoutMillis;

  public ExecuteTask(ExecutorHolder owner, long timeoutMillis) {
    this.owner = owner;
    this.timeoutMillis = timeoutMillis;
  }

  @Override
  public final void run() {
    ExecutorHolder owner = this.owner;
    long timeoutMillis = this.timeoutMillis;

    owner.executor.execute(new TimeoutTask(owner, timeoutMillis));
  }
}
