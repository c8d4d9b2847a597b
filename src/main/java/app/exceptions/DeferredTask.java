/*
 * Deferred cleanup run through RefreshCallback, where kind picks one of two jobs. Kind 0 reads
 * first as a HandlerDispatcher and second as a ResumeRunnable, and removes that runnable's pending
 * posts from the dispatcher's handler. Any other kind reads first as a watcher key and second as a
 * listener, and detaches the listener from the shared FileWatcher registry.
 */
package app.exceptions;

import app.dispatch.RefreshCallback;
import app.dispatch.ResumeRunnable;

import java.util.LinkedHashMap;

import kotlin.Unit;

import app.rewards.model.ActionHandler;
import app.flow7.FileWatcher;

public final class DeferredTask implements RefreshCallback {
    public final int kind;
    public final Object first;
    public final Object second;

    public DeferredTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                HandlerDispatcher dispatcher = (HandlerDispatcher) this.first;
                ResumeRunnable runnable = (ResumeRunnable) this.second;
                dispatcher.handler.removeCallbacks(runnable);
                return;
            default:
                String str = (String) this.first;
                ActionHandler actionHandler = (ActionHandler) this.second;
                // The registry map is shared, so the lookup, the removal and the stop all happen
                // under FileWatcher.lock. When the last listener leaves, the entry is dropped and
                // its watcher stopped, so a later lookup for that key finds nothing.
                synchronized (FileWatcher.lock) {
                    LinkedHashMap linkedHashMap = FileWatcher.watchers;
                    FileWatcher fileWatcher = (FileWatcher) linkedHashMap.get(str);
                    if (fileWatcher != null) {
                        fileWatcher.listeners.remove(actionHandler);
                        if (fileWatcher.listeners.isEmpty()) {
                            linkedHashMap.remove(str);
                            fileWatcher.stopWatching();
                        }
                    }
                    Unit unit = Unit.INSTANCE;
                }
                return;
        }
    }
}
