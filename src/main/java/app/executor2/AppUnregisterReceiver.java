/*
 * Receives one broadcast, then calls e() on each LoginResultMapper held in LoginResultMapper.l and
 * unregisters itself, so it acts at most once per registration.
 */
package app.executor2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

public final class AppUnregisterReceiver extends BroadcastReceiver {
    public static final AtomicReference pendingInstance = new AtomicReference();
    public final Context context;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Iterating under LoginResultMapper.k keeps the map from changing mid-loop, as long as
        // writers lock the same object.
        synchronized (LoginResultMapper.k) {
            Iterator it = LoginResultMapper.l.values().iterator();
            while (it.hasNext()) {
                ((LoginResultMapper) it.next()).e();
            }
        }
        // This uses the constructor's context, so it must be the context the receiver was
        // registered on.
        this.context.unregisterReceiver(this);
    }

    public AppUnregisterReceiver(Context context) {
        this.context = context;
    }
}
