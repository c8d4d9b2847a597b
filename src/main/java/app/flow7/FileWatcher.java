/*
 * FileObserver that passes each observed event on to its registered Function1 listeners, giving
 * them only the path and dropping the event code. listeners belongs to one watcher, while the
 * watchers map and lock are static and shared by all instances.
 */
package app.flow7;

import android.os.FileObserver;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function1;

public final class FileWatcher extends FileObserver {
    public static final Object lock = new Object();
    public static final LinkedHashMap watchers = new LinkedHashMap<>();
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList<>();

    // 128 is FileObserver.MOVED_TO
    public FileWatcher(String path) {
        super(path, 128);
    }

    @Override
    public final void onEvent(int event, String path) {
        Function1 listener;
        // The loop's update clause calls the listener fetched in the body. The copy-on-write list
        // iterates over a snapshot, so listeners added or removed during dispatch do not disturb
        // this pass.
        for(Iterator iterator = this.listeners.iterator(); iterator.hasNext(); listener.invoke(path)) {
            listener = (Function1)iterator.next();
        }

    }
}
