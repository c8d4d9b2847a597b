/*
 * Adapts either a plain Executor or a full ExecutorService to the ExecutorService API, and wraps
 * every submitted task as a CallbackFutureTask. The kind field is fixed by the chosen constructor
 * and picks the branch in each lifecycle method. Kind 0 runs tasks, always reports not shut down
 * and not terminated, and rejects shutdown, shutdownNow and awaitTermination. Kind 1 forwards all
 * of these to the wrapped service. The submit methods rely on AbstractExecutorService building
 * tasks through newTaskFor, which is why their results can be cast to CallbackFuture.
 */
package app.ads;

import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.TimeUnit;

import concurrent.CallbackFuture;

public class DelegatingExecutorService extends AbstractExecutorService implements FutureExecutorService {
    // 0 wraps a plain Executor, 1 wraps a full ExecutorService
    public final int kind;
    public final Executor delegate;

    /**
     * The cast holds because the inherited submit creates the task through the newTaskFor
     * overrides, which always return a CallbackFutureTask.
     */
    public final CallbackFuture submitRunnableTask(Runnable runnable) {
        return (CallbackFuture) super.submit(runnable);
    }

    @Override
    public final boolean awaitTermination(long j2, TimeUnit timeUnit) throws InterruptedException {
        switch (kind) {
            case 0:
                // A plain Executor has no lifecycle, so there is no termination to wait for.
                throw new UnsupportedOperationException();
            default:
                return ((ExecutorService) delegate).awaitTermination(j2, timeUnit);
        }
    }

    public final CallbackFuture submitCallableTask(Callable callable) {
        return (CallbackFuture) super.submit(callable);
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (kind) {
            case 0:
                // Both branches simply run the task; only the cast differs.
                delegate.execute(runnable);
                return;
            default:
                ((ExecutorService) delegate).execute(runnable);
                return;
        }
    }

    @Override
    public final boolean isShutdown() {
        switch (kind) {
            case 0:
                // A plain Executor is treated as running for its whole life.
                return false;
            default:
                return ((ExecutorService) delegate).isShutdown();
        }
    }

    @Override
    public final boolean isTerminated() {
        switch (kind) {
            case 0:
                return false;
            default:
                return ((ExecutorService) delegate).isTerminated();
        }
    }

    @Override
    public final RunnableFuture newTaskFor(Runnable runnable, Object obj) {
        // A runnable with a result is turned into a Callable, so both newTaskFor overloads produce
        // the same task type.
        return new CallbackFutureTask(Executors.callable(runnable, obj));
    }

    @Override
    public final void shutdown() {
        switch (kind) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                ((ExecutorService) delegate).shutdown();
                return;
        }
    }

    @Override
    public final List shutdownNow() {
        switch (kind) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                return ((ExecutorService) delegate).shutdownNow();
        }
    }

    @Override
    public final Future submit(Runnable runnable) {
        return (CallbackFuture) super.submit(runnable);
    }

    @Override
    public String toString() {
        switch (kind) {
            case 1:
                {
                    ExecutorService service = (ExecutorService) delegate;
                    // For a wrapped service, the result is this object's default string followed
                    // by the service's own string in brackets.
                    return super.toString() + "[" + service + "]";
                }
            default:
                return super.toString();
        }
    }

    @Override
    public final RunnableFuture newTaskFor(Callable callable) {
        return new CallbackFutureTask(callable);
    }

    @Override
    public final Future submit(Runnable runnable, Object obj) {
        return (CallbackFuture) super.submit(runnable, obj);
    }

    @Override
    public final Future submit(Callable callable) {
        return (CallbackFuture) super.submit(callable);
    }

    public DelegatingExecutorService(Executor executor) {
        kind = 0;
        delegate = executor;
    }

    public DelegatingExecutorService(ExecutorService service) {
        kind = 1;
        // A null service fails here with NullPointerException; the Executor constructor makes no
        // such check.
        service.getClass();
        delegate = service;
    }
}
