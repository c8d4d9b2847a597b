package app.shop2;

import c1.k1_2;

import kotlin.jvm.functions.Function0;

/**
 * Every invocation returns a new k1_2 with the same capacity, whatever the kind.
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
                return new k1_2(this.capacity);
            default:
                return new k1_2(this.capacity);
        }
    }
}
