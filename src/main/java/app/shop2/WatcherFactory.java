package app.shop2;

import androidx.compose.runtime.MutableIntState;

import kotlin.jvm.functions.Function0;

/**
 * Every invocation returns a new MutableIntState with the same capacity, whatever the kind.
 */
public final class WatcherFactory implements Function0 {
    public final int kind;
    public final int capacity;

    public WatcherFactory(int capacity, int kind) {
        this.kind = kind;
        this.capacity = capacity;
    }

    @Override
    public final Object invoke() {
        switch(this.kind) {
            case 0:
                return new runtime.IntRequestState(this.capacity);
            default:
                return new runtime.IntRequestState(this.capacity);
        }
    }
}
