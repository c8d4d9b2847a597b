/*
 * Hands a finished task to a continuation on the given executor and can copy outcomes into
 * taskSource. onTaskComplete posts a TaskDispatch built with 6 for kind 0 and with 7 for any other
 * kind. The listener methods cancel taskSource, fail it with the received exception, or complete
 * it with the received result.
 */
package app.async2;

import core.TaskDispatch;

import java.util.concurrent.Executor;

public final class TaskRelay implements TaskListener, OnSuccessListener, OnFailureListener, OnCanceledListener {

    public final int kind;
    public final Executor executor;
    public final Continuation2 continuation;
    public final TaskImpl taskSource;

    /**
     * kind picks the dispatch posted on completion; every value other than 0 behaves the same.
     */
    public TaskRelay(Executor executor, Continuation2 continuation, TaskImpl taskSource, int kind) {
        this.kind = kind;
        this.executor = executor;
        this.continuation = continuation;
        this.taskSource = taskSource;
    }

    @Override
    public final void onTaskComplete(Task task) {
        switch (kind) {
            case 0: {
                TaskDispatch dispatch = new TaskDispatch(6, this, task);
                executor.execute(dispatch);
                break;
            }
            default: {
                TaskDispatch dispatch = new TaskDispatch(7, this, task);
                executor.execute(dispatch);
                break;
            }
        }
    }

    @Override
    public void onCanceled() {
        taskSource.setCanceled();
    }

    @Override
    public void onFailure(Exception exception) {
        taskSource.setException(exception);
    }

    @Override
    public void onSuccess(Object result) {
        taskSource.setResult(result);
    }

}
