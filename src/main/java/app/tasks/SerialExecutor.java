/*
 * Runs submitted jobs one after another on a backing ExecutorService by attaching each new job as
 * a continuation of the current tail task and making the result the new tail. The lock guards the
 * shared tail, so concurrent posts join a single chain in one order.
 */
package app.tasks;

import app.session3.TaskCallable;

import app.async2.TaskImpl;

import app.util4.AppHelpers2;

import logging.LogEvent;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class SerialExecutor implements Executor {
    public final ExecutorService executor;
    public final Object lock = new Object();
    /**
     * The first posted job continues from this task, built by completedTask(null).
     */
    public TaskImpl tail = AppHelpers2.completedTask(null);

    public SerialExecutor(ExecutorService executorService) {
        this.executor = executorService;
    }

    public final TaskImpl postRunnable(Runnable runnable) {
        TaskImpl next;
        synchronized (this.lock) {
            // Reading the tail and replacing it inside one synchronized block keeps two posts from
            // both continuing from the same tail.
            next = this.tail.continueWithTask(this.executor, new LogEvent(runnable, 15));
            this.tail = next;
        }
        return next;
    }

    public final TaskImpl postCallable(TaskCallable taskCallable) {
        TaskImpl next;
        synchronized (this.lock) {
            next = this.tail.continueWithTask(this.executor, new LogEvent(taskCallable, 14));
            this.tail = next;
        }
        return next;
    }

    @Override
    public final void execute(Runnable runnable) {
        // This path skips the chain, so runnables given here are not ordered against posted jobs.
        this.executor.execute(runnable);
    }
}
