/*
 * Creates one instance from factory on the first get, returns that same instance on every later
 * call, and then drops the factory.
 */
package di;

import en.a_2;
import nh.c_2;

public final class ScopedProvider implements a_2 {
    public volatile c_2 factory;
    public volatile Object instance = UNINITIALIZED;
    /**
     * A sentinel unequal to every real value, so even a null from the factory is cached.
     */
    public static final Object UNINITIALIZED = new Object();

    // Double checked locking singleton implementation.
    @Override
    public final Object get() {
        var result = instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = instance;
                if (result == UNINITIALIZED) {
                    result = factory.get();
                    var currentInstance = instance;
                    // The lock is reentrant, so a factory that calls get() here may store a value
                    // first; a different result then throws instead of replacing it.
                    if (currentInstance != UNINITIALIZED && currentInstance != result) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " +
                                currentInstance + " & " + result + ". This is likely due to a circular dependency.");
                    }
                    instance = result;
                    // factory must be set before the first get; it is released once the instance
                    // is stored.
                    factory = null;
                }
            }
        }
        return result;
    }
}
