/*
 * Singleton coroutine context key; UpdateDataContext returns it from getKey to identify itself.
 */
package app.flow7;

import kotlin.coroutines.CoroutineContext;

public final class DataStoreContextKey implements CoroutineContext.Key {
    public static final DataStoreContextKey INSTANCE = new DataStoreContextKey();
}
