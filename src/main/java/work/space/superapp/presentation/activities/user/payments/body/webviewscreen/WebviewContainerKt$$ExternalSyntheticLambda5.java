/*
 * Wraps one MutableState and hands it to WebviewContainerDelegate.invokeContainer whenever it is
 * called with a Composer and an Integer. A static invoke() method, separate from that call,
 * returns a cached elapsed-time value that is shared by every caller.
 */
package work.space.superapp.presentation.activities.user.payments.body.webviewscreen;

import android.os.SystemClock;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function2;

import o.WebviewContainerDelegate;

public final class WebviewContainerKt$$ExternalSyntheticLambda5 implements Function2 {
    /**
     * Static fields, so a single count and a single cached value serve all instances and every
     * caller.
     */
    public static int callCounter;
    public static int cachedElapsedTime;
    public final MutableState f$0;

    // Refreshes the cached elapsed time once every 5903377 calls.
    public static int invoke() {
        int counter = callCounter;
        callCounter = counter + 1;
        // The first call sees counter 0, so it reads the clock. Calls that see counters 1 through
        // 5903376 return the cached value, and the call that sees 5903377 reads the clock again.
        if (counter % 5903377 != 0) {
            return cachedElapsedTime;
        }
        // The cast keeps only the low 32 bits of the milliseconds since boot.
        cachedElapsedTime = (int) SystemClock.elapsedRealtime();
        return cachedElapsedTime;
    }

    public WebviewContainerKt$$ExternalSyntheticLambda5(MutableState state) {
        this.f$0 = state;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return WebviewContainerDelegate.invokeContainer(this.f$0, (Composer) p1, (Integer) p2);
    }
}
