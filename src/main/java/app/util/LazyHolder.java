/*
 * Holds a shared Lazy whose initializer runs unsynchronized on first access.
 */
package app.util;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public abstract class LazyHolder {
    public static final Object value = LazyKt.lazy(LazyThreadSafetyMode.NONE, LazyInitializers.INITIALIZER);
}
