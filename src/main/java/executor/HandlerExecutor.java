/*
 * Adapts several kinds of target to java.util.concurrent.Executor. The mode chosen at construction
 * decides how execute hands off each runnable: posting it to an Android handler, enqueueing it on
 * a measurement task queue, or wrapping it in a RunnableTask for another executor.
 */
package executor;

import android.os.Handler;
import android.os.Looper;

import ads.LooperHandler;
import appset.FavoriteItemClickHandler;
import app.core2.AppMeasurementImpl;
import app.core2.EventSink;
import measurement.TaskQueue;

import tasks.RunnableTask;

import java.util.concurrent.Executor;

public final class HandlerExecutor implements Executor {
    // Selects how execute() dispatches the runnable to the target.
    public final int mode;
    public final Object target;

    /**
     * The target must match the mode: a FavoriteItemClickHandler for 0, an EventSink for 1, an
     * Executor for 3, and a LooperHandler for 2 and any other mode. A mismatch fails with a
     * ClassCastException on the first execute.
     */
    public HandlerExecutor(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    /**
     * Posts to a handler on the main looper, so runnables run on the main thread.
     */
    public HandlerExecutor() {
        this.mode = 4;
        LooperHandler handler = new LooperHandler(Looper.getMainLooper(), 5, false);
        Looper.getMainLooper();
        this.target = handler;
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.mode) {
            case 0:
                Handler handler = (Handler) ((FavoriteItemClickHandler) this.target).handler;
                handler.post(runnable);
                return;
            case 1:
                EventSink eventSink = (EventSink) this.target;
                TaskQueue taskQueue = ((AppMeasurementImpl) eventSink.impl).taskQueue;
                AppMeasurementImpl.ensureInitialized(taskQueue);
                taskQueue.enqueue(runnable);
                return;
            case 2:
                ((LooperHandler) this.target).post(runnable);
                return;
            case 3:
                ((Executor) this.target).execute(new RunnableTask(runnable, 3));
                return;
            default:
                ((LooperHandler) this.target).post(runnable);
                return;
        }
    }

    /**
     * Posts every runnable to a new handler bound to the given looper.
     */
    public HandlerExecutor(Looper looper) {
        this.mode = 2;
        this.target = new LooperHandler(looper, 3);
    }
}
