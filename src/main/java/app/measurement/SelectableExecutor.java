package app.measurement;

import java.util.concurrent.Executor;

import tasks.TaskExecutorHolder;

/**
 * Mode is fixed at construction, so one instance always runs every command the same way.
 */
public final class SelectableExecutor implements Executor {
    public final int mode;

    public SelectableExecutor(int mode) {
        this.mode = mode;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable command) {
        // Mode 0 runs the task on the calling thread; any other mode hands it to the shared executor.
        if (this.mode != 0) {
            TaskExecutorHolder.getInstance().delegate.executor.execute(command);
        } else {
            command.run();
        }
    }
}
