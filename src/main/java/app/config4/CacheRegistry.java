/*
 * Exposes a single untyped concurrent map that is shared process-wide through a public static
 * field.
 */
package app.config4;

import java.util.concurrent.ConcurrentHashMap;

public abstract class CacheRegistry {

    public static final ConcurrentHashMap registry = new ConcurrentHashMap();
}
