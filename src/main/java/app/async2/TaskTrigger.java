/*
 * trigger completes the inner chained task with null, starting its attached success listeners.
 */
package app.async2;

public final class TaskTrigger {

    public final ChainedTaskSource task = new ChainedTaskSource();

    public final void trigger() {
        task.task.trySetResult(null);
    }

}
