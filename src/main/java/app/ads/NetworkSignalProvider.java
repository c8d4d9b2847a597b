/*
 * Collects network signals into a map from the NetworkCapabilities held in the field. Only
 * addNetworkSignals writes anything; the empty and view signal methods leave the map unchanged.
 * getSignalsFuture starts a task on the executor on API 24 and higher, and otherwise returns an
 * already-done result.
 */
package app.ads;

import android.content.Context;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.view.View;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class NetworkSignalProvider implements SignalCollector, AsyncSignalSource {

    public final Context context;
    public final ExecutorService executor;

    // Guarded by this.
    public NetworkCapabilities networkCapabilities = null;

    public NetworkSignalProvider(Context context, ExecutorService executor) {
        this.context = context;
        this.executor = executor;
    }

    @Override
    public final void addEmptySignals(HashMap hashMap) {
    }

    @Override
    public final void addNetworkSignals(HashMap hashMap) {
        NetworkCapabilities networkCapabilities;
        synchronized (this) {
            networkCapabilities = this.networkCapabilities;
        }
        // The stored capabilities are put under "ntc" as is, and may be null.
        hashMap.put("ntc", networkCapabilities);
        // The transport code starts at -1 and stays there when no capabilities are stored or none
        // of the three checked transports is present.
        long j = -1;
        synchronized (this) {
            NetworkCapabilities networkCapabilities2 = this.networkCapabilities;
            if (networkCapabilities2 != null) {
                // Checks run in the order 4, 1, 0, which are the NetworkCapabilities transport
                // constants for VPN, Wi-Fi and cellular. A VPN over Wi-Fi therefore yields 2, and
                // Wi-Fi alone yields 1.
                if (networkCapabilities2.hasTransport(4)) {
                    j = 2;
                } else if (this.networkCapabilities.hasTransport(1)) {
                    j = 1;
                } else if (this.networkCapabilities.hasTransport(0)) {
                    j = 0;
                }
            }
        }
        hashMap.put("nt", Long.valueOf(j));
    }

    @Override
    public final void addViewSignals(HashMap hashMap, Context context, View view) {
    }

    @Override
    public final futures.PendingResult getSignalsFuture() {
        if (Build.VERSION.SDK_INT >= 24) {
            TaskRunnable task = new TaskRunnable(this, 29);
            // The returned task completes with null, since Executors.callable is given a null
            // result.
            ListenableTask listeningFuture = new ListenableTask(Executors.callable(task, null));
            executor.execute(listeningFuture);
            return listeningFuture;
        }
        return DoneFuture.NULL_RESULT;
    }
}
