/*
 * Wraps one lazy value and forwards it, with a RowScope, composer and change value, to
 * DeviceCheckoutDetailFormContent.content. A separate static invoke keeps a shared call counter
 * and a cached random int that belong to no instance.
 */
package work.space.superapp.presentation.activities.user.dashboard.shop.devices_checkout;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

import java.util.Random;

import kotlin.Lazy;
import kotlin.jvm.functions.Function3;

import shared.DeviceCheckoutDetailFormContent;

public final class DeviceCheckoutDetailFormLambda implements Function3 {
    public static int cachedValue;
    public static int callCount;
    public final Lazy lazy;

    // Returns the cached value, drawing a new random one every 9451792 calls.
    public static int invoke() {
        // callCount starts at 0, so the first call draws a new value. For counts 1 to 9451791 the
        // remainder is nonzero and cachedValue is returned. Random.nextInt excludes its bound, so
        // a new value lies between 0 and 1742303404.
        int count = DeviceCheckoutDetailFormLambda.callCount;
        int remainder = count % 9451792;
        DeviceCheckoutDetailFormLambda.callCount = count + 1;
        if (remainder != 0) {
            return cachedValue;
        }
        return cachedValue = new Random().nextInt(1742303405);
    }

    public DeviceCheckoutDetailFormLambda(Lazy lazy) {
        this.lazy = lazy;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object scope, Object composer, Object changed) {
        return DeviceCheckoutDetailFormContent.content(this.lazy, (RowScope) scope, (Composer) composer, (Integer) changed);
    }
}
