/*
 * Continuation-backed deep-recursion scope that runs in an empty coroutine context. callRecursive
 * records the argument and the continuation to resume later. resumeWith stores the outcome and
 * clears the continuation, which marks the step as finished.
 */
package app.recursion;

import kotlin.DeepRecursiveScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.continuation.RecursiveFunction;
import app.continuation.ViewModel2;

public final class RecursiveCallScope extends DeepRecursiveScope implements Continuation {
    public RecursiveFunction root;
    public Object value;
    public Object result;
    public Continuation continuation;

    public RecursiveCallScope(int mode) {
        super(mode);
    }

    @Override
    public final void callRecursive(Object obj, ViewModel2 viewModel2) {
        this.continuation = viewModel2;
        this.value = obj;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    }

    @Override
    public final CoroutineContext getContext() {
        // An empty context has no interceptor, so resumption is not dispatched to another thread.
        return EmptyCoroutineContext.INSTANCE;
    }

    @Override
    public final void resumeWith(Object result) {
        this.continuation = null;
        this.result = result;
    }
}
