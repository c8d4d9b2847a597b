/*
 * Handles a background-state change. Under LoginResultMapper.k it copies every LoginResultMapper,
 * skips those whose e flag is false, and for the rest logs once and walks their i listeners. Only
 * when background is false does each listener's owner get c() called on the object held in its h
 * reference; when it is true, the loop just iterates.
 */
package app.executor2;

import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class BackgroundStateListener implements bd.c_2 {
    public static final AtomicReference pendingCallback = new AtomicReference();

    public BackgroundStateListener() {
    }

    @Override
    public void a(boolean background) {
        synchronized (LoginResultMapper.k) {
            // The loop works on a snapshot taken under the lock, so calls made inside it cannot
            // disturb the iteration.
            List instances = new ArrayList(LoginResultMapper.l.values());
            int size = instances.size();
            int i = 0;
            while (i < size) {
                Object obj = instances.get(i);
                i++;
                LoginResultMapper instance = (LoginResultMapper) obj;
                if (instance.e.get()) {
                    Log.d("FirebaseApp", "Notifying background state change listeners.");
                    Iterator it = instance.i.iterator();
                    while (it.hasNext()) {
                        AddNumberClickHandler listener = (AddNumberClickHandler) it.next();
                        // The listener's a field supplies the owner, which may differ from the
                        // instance being iterated.
                        LoginResultMapper owner = listener.a;
                        if (!background) {
                            ((zh.c_2) owner.h.get()).c();
                        }
                    }
                }
            }
        }
    }
}
