/*
 * Holds one process-wide state value and notifies registered listeners when it changes. The
 * constructor queues a startup task on a background executor. setState removes listeners whose
 * reference has been cleared and updates the value under the lock. Then, outside the lock, it
 * gives each listener a task on that listener's own executor. The first setState always notifies,
 * even with the starting value 0.
 */
package app.ads;

import android.content.Context;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

public final class StateNotifier {
    public static StateNotifier instance;
    public final Executor executor = BackgroundExecutors.defaultExecutor();
    public boolean ready;
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();
    public final Object lock = new Object();
    public int state = 0;

    public StateNotifier(Context context) {
        executor.execute(new TaskRunnable(0, this, context));
    }

    /**
     * Synchronized so that concurrent first calls create only one instance; later calls ignore the
     * context argument.
     */
    public static synchronized StateNotifier getInstance(Context context) {
        if (instance == null) {
            instance = new StateNotifier(context);
        }
        return instance;
    }

    public final int getState() {
        int current;
        synchronized (lock) {
            current = state;
        }
        return current;
    }

    public final void setState(int newState) {
        Iterator pending;
        CopyOnWriteArrayList listenerList = listeners;
        // Drop listeners whose referenced target is gone.
        Iterator staleCheck = listenerList.iterator();
        while (staleCheck.hasNext()) {
            StateListener listener = (StateListener) staleCheck.next();
            if (listener.listenerRef.get() == null) {
                listenerList.remove(listener);
            }
        }
        synchronized (lock) {
            // Example: with ready false and state 0, setState(0) notifies; a second setState(0)
            // returns early; setState(2) notifies again.
            if (!ready || state != newState) {
                ready = true;
                state = newState;
                // The copy-on-write iterator is a snapshot, so listeners added or removed after
                // this point do not affect this round of notifications.
                pending = listenerList.iterator();
            } else {
                return;
            }
        }
        while (pending.hasNext()) {
            StateListener listener = (StateListener) pending.next();
            listener.getClass();
            listener.executor.execute(new ListenerTask(listener, 7));
        }
    }
}
