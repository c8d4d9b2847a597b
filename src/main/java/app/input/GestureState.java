/*
 * Holds gesture state: a fixed enabled flag, an AtomicReference that starts null, and a
 * LazyListState starting at 0.0f.
 */
package app.input;

import java.util.concurrent.atomic.AtomicReference;

import runtime.LazyListState;

public final class GestureState {
    public final boolean enabled;
    public final AtomicReference pending;
    public final LazyListState offset;

    public GestureState(boolean enabled) {
        this.enabled = enabled;
        this.pending = new AtomicReference(null);
        this.offset = new LazyListState(0.0f);
    }
}
