/*
 * Turns a task's completion into one listener call on a chosen executor. The constructor used sets
 * kind: a cancel, complete, failure or success listener, or a success continuation paired with the
 * TaskImpl it feeds. onTaskComplete filters by outcome before posting: kind 0 only for canceled
 * tasks, kind 1 always, kind 2 for failed tasks not canceled, kind 3 for successful tasks, kind 4
 * always. Cancel listeners run through DispatchRunnable, every other kind through TaskDispatch.
 */
package app.async2;

import core.TaskDispatch;

import java.util.concurrent.Executor;

public final class TaskForwarder implements TaskListener, OnSuccessListener, OnFailureListener, OnCanceledListener {

    public final int kind;
    /**
     * Listener to notify for kinds 0 to 3, or the TaskImpl that receives outcomes for kind 4.
     */
    public final Object target;
    /**
     * Per-forwarder monitor for kinds 0 to 3; kind 4 keeps its SuccessContinuation here instead of
     * a new lock object.
     */
    public final Object lock;
    public final Executor executor;

    public TaskForwarder(Executor executor, OnCanceledListener listener) {
        kind = 0;
        lock = new Object();
        this.executor = executor;
        target = listener;
    }

    public TaskForwarder(Executor executor, OnCompleteListener listener) {
        kind = 1;
        lock = new Object();
        this.executor = executor;
        target = listener;
    }

    public TaskForwarder(Executor executor, OnFailureListener listener) {
        kind = 2;
        lock = new Object();
        this.executor = executor;
        target = listener;
    }

    public TaskForwarder(Executor executor, OnSuccessListener listener) {
        kind = 3;
        lock = new Object();
        this.executor = executor;
        target = listener;
    }

    /**
     * Kind 4 reuses lock for the continuation and target for the TaskImpl, so those fields change
     * meaning with kind.
     */
    public TaskForwarder(Executor executor, SuccessContinuation successContinuation, TaskImpl taskImpl) {
        kind = 4;
        this.executor = executor;
        lock = successContinuation;
        target = taskImpl;
    }

    @Override
    public final void onTaskComplete(final Task task) {
        switch (kind) {
            case 0: {
                // Reads canceled from TaskImpl directly, so task must be a TaskImpl; completions
                // that were not canceled are ignored.
                boolean isCanceled = ((TaskImpl) task).canceled;
                if (isCanceled) {
                    synchronized (lock) {
                    }
                    executor.execute(new DispatchRunnable(this, 0));
                }
                break;
            }
            case 1: {
                notifyComplete(task);
                break;
            }
            case 2: {
                notifyFailure(task);
                break;
            }
            case 3: {
                notifySuccess(task);
                break;
            }
            default: {
                TaskDispatch dispatch = new TaskDispatch(11, this, task);
                executor.execute(dispatch);
                break;
            }
        }
    }

    private void notifySuccess(final Task task) {
        if (task.isSuccessful()) {
            synchronized (lock) {
            }

            TaskDispatch dispatch = new TaskDispatch(10, this, task);
            executor.execute(dispatch);
        }
    }

    private void notifyFailure(final Task task) {
        boolean isSuccessful = task.isSuccessful();
        if (!isSuccessful) {
            // A canceled task counts as unsuccessful but is not reported as a failure.
            if (((TaskImpl) task).canceled) {
                return;
            }

            synchronized (lock) {
            }

            TaskDispatch dispatch = new TaskDispatch(9, this, task);
            executor.execute(dispatch);
        }
    }

    private void notifyComplete(final Task task) {
        synchronized (lock) {
        }

        TaskDispatch dispatch = new TaskDispatch(8, this, task);
        executor.execute(dispatch);
    }

    /**
     * These three methods cast target to TaskImpl, which only a kind 4 forwarder stores there, and
     * copy the incoming outcome into that task.
     */
    @Override
    public void onCanceled() {
        ((TaskImpl) target).setCanceled();
    }

    @Override
    public void onFailure(Exception exception) {
        ((TaskImpl) target).setException(exception);
    }

    @Override
    public void onSuccess(Object result) {
        ((TaskImpl) target).setResult(result);
    }

}
