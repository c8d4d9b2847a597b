/*
 * Owns a TaskImpl that producers complete with a result or an exception; setException and
 * setResult pass straight to the task. trySetException leaves an already completed task unchanged
 * and reports whether it was the one to complete it.
 */
package app.async2;

import app.notification.payload.NotificationParams;
import util.Checks;

public final class TaskCompletionSource {

    public final TaskImpl task = new TaskImpl();

    public final void setException(Exception exception) {
        task.setException(exception);
    }

    public final void setResult(Object result) {
        task.setResult(result);
    }

    public final boolean trySetException(Exception exception) {
        TaskImpl task = this.task;
        Checks.checkNotNull(exception, "Exception must not be null");
        // Check and set share the task's lock so only the first completion wins; listeners are
        // flushed after release, so their callbacks run without the lock held.
        synchronized (task.lock) {
            if (task.complete) {
                return false;
            }
            task.complete = true;
            task.exception = exception;
        }
        task.listeners.flush(task);
        return true;
    }

    public final void trySetResult(Object result) {
        task.trySetResult(result);
    }

    /**
     * Wraps this source in a NotificationParams body and attaches it to the given TaskSource.
     */
    public TaskCompletionSource(TaskSource source) {
        TaskBody body = new NotificationParams(this, 7);
        source.attach(body);
    }

    public TaskCompletionSource() {
    }

}
