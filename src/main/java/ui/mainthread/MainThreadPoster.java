/*
 * Runnable that runs a TaskRunner and can post values to the main thread. The constructor sets
 * state to 1, creates the started and cancelled flags, and builds a TaskScheduler from this object
 * and a BackgroundTaskCallable bound to it.
 */
package ui.mainthread;

import android.os.Handler;
import android.os.Looper;

import app.async.BackgroundTaskCallable;

import app.auth.signin.TaskRunner;

import app.core2.MainThreadTask;

import app.store.TaskScheduler;

import java.util.concurrent.atomic.AtomicBoolean;

public final class MainThreadPoster implements Runnable {
    public static Handler mainHandler;
    public final AtomicBoolean cancelled;
    public final TaskScheduler scheduler;
    public final TaskRunner task;
    public volatile int state;
    public final AtomicBoolean started;

    public MainThreadPoster(TaskRunner task) {
        this.task = task;
        this.state = 1;
        this.started = new AtomicBoolean();
        this.cancelled = new AtomicBoolean();
        BackgroundTaskCallable callable = new BackgroundTaskCallable(this, 6);
        this.scheduler = new TaskScheduler(this, callable);
    }

    /**
     * The main-looper Handler is created lazily under the class lock and shared by all instances.
     * Each value is then posted wrapped in a MainThreadTask with code 19.
     */
    public final void postToMain(Object value) {
        Handler handler;
        synchronized (MainThreadPoster.class) {
            if (mainHandler == null) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
            handler = mainHandler;
        }

        handler.post(new MainThreadTask(19, this, value));
    }

    @Override
    public final void run() {
        this.task.execute();
    }
}
