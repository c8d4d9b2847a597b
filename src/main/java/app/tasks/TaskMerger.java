/*
 * Combines two tasks into one result task by attaching the same completion callback to both, run
 * on a shared callback executor. The callback holds an AtomicBoolean and a completion source built
 * from a fresh trigger. merge returns the task of that source.
 */
package app.tasks;

import app.async2.Task;
import app.async2.TaskCompletionSource;
import app.async2.TaskImpl;
import app.async2.TaskTrigger;
import app.measurement.SelectableExecutor;
import app.notification.payload.CompletionCallback;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class TaskMerger {
    public static final SelectableExecutor callbackRunner = new SelectableExecutor(0);

    public static TaskImpl merge(Task task, Task task2) {
        TaskTrigger taskTrigger = new TaskTrigger();
        TaskCompletionSource taskCompletionSource = new TaskCompletionSource(taskTrigger.task);
        AtomicBoolean atomicBoolean = new AtomicBoolean(false);
        // A single callback instance serves both tasks, so both reach the same flag and the same
        // completion source.
        CompletionCallback completionCallback = new CompletionCallback(taskCompletionSource, atomicBoolean, taskTrigger, 1);
        task.continueWithTask(callbackRunner, completionCallback);
        task2.continueWithTask(callbackRunner, completionCallback);
        return taskCompletionSource.task;
    }
}
