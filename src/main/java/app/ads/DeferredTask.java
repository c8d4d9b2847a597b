/*
 * Wraps one asynchronous load result and tracks whether it has been claimed and whether its owner
 * became active. The three-argument constructor starts the load at once through the handler's
 * loader, chains a continuation and a fallback for any Exception on the request's executor, and
 * keeps the request in state. tryClaim hands the result to the first request with an equal cache
 * key. setActive records activation times and, once the result is claimed, pushes them to the
 * registered activity listeners.
 */
package app.ads;

import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.concurrent.Executor;

public final class DeferredTask implements ActiveStateListener {

    public final Object result;
    public Object state;
    /**
     * Set by tryClaim; it then blocks further claims and enables the notifications in setActive.
     */
    public boolean notifyEnabled;
    public boolean wasActive;

    public static final DeferredTask DEFAULT;

    public DeferredTask(DefaultTaskResult result) {
        this.result = result;
    }

    @Override
    public void setActive(boolean active) {
        // Acts only on an inactive-to-active transition; repeated true calls do nothing.
        if(!wasActive && active) {
            Date currentTime = new Date();
            Date stateTime = (Date)state;
            // The stored time only moves forward.
            if(stateTime == null || currentTime.after(stateTime)) {
                state = currentTime;
                if(notifyEnabled) {
                    for(Iterator iterator = Collections.unmodifiableCollection(ActivityRegistry.INSTANCE.listeners).iterator(); iterator.hasNext();) {
                        ActivityListener listener = (ActivityListener)iterator.next();
                        Date copy = (Date)state;
                        // Each listener gets its own clone, so no listener can change the stored
                        // date.
                        listener.publisher.updateLastActivity(copy != null ? (Date)copy.clone() : null);
                    }
                }
            }
        }
        wasActive = active;
    }

    /**
     * Transforms the result with the default transform and runs the callback on the request's
     * executor when the transformed future completes.
     */
    public synchronized void addListener(ResultCallback listener) {
        LoadRequest request = (LoadRequest)state;
        AsyncResult future = (AsyncResult)result;
        TransformedFuture combined = FutureUtils.transform(future, FutureFunctions.DEFAULT_TRANSFORM, request.executor);
        Executor executor = request.executor;
        combined.addListener(new CallbackRunner(0, combined, listener), executor);
    }

    // Hands out the pending result once to a request with the same key, while still inactive.
    public synchronized AsyncResult tryClaim(LoadRequest request) {
        // After a claim, or once active, every call returns null; null cache keys never match.
        if(!wasActive && !notifyEnabled) {
            RequestKey s1 = ((LoadRequest)state).cacheKey;
            if(s1 != null) {
                RequestKey s2 = request.cacheKey;
                if(s2 != null && s1.equals(s2)) {
                    notifyEnabled = true;
                    return (AsyncResult)result;
                }
            }
        }
        return null;
    }

    static {
        // Built without a request, so its state is null and both flags are false.
        DEFAULT = new DeferredTask(new DefaultTaskResult());
    }

    public DeferredTask(LoadManager manager, TaskHandler handler, LoadRequest request) {
        notifyEnabled = false;
        wasActive = false;
        state = request;
        // The load starts inside the constructor; construction itself triggers the request.
        cg.PendingLoad pending = ((RequestLoader)handler.loader).load(request.parameters, request.target, null);
        LoadContinuation continuation = new LoadContinuation(this, handler, manager, request, 5);
        Executor executor = request.executor;
        TransformedFuture transformed = FutureUtils.transform(pending, continuation, executor);
        // Exceptions from the load or the continuation are routed to LoadFallback instead of
        // failing the result.
        result = FutureUtils.catching(transformed, Exception.class, new LoadFallback(this, handler), executor);
    }
}
