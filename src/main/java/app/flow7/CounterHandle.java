/*
 * Pairs a long counterId with a single NativeSharedCounter that every CounterHandle instance
 * shares statically.
 */
package app.flow7;

import androidx.datastore.core.NativeSharedCounter;

public final class CounterHandle {
    public static final NativeSharedCounter counter = new NativeSharedCounter();
    public final long counterId;

    public CounterHandle(long counterId) {
        this.counterId = counterId;
    }
}
