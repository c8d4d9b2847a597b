/*
 * Thread-safe lazy value. The initializer may run on several threads at once, but only the first
 * result stored by compare-and-set is kept and handed to every caller. Field A holds either the
 * value or the UNINITIALIZED_VALUE marker, and valueUpdater performs its atomic store.
 * Serialization writes an InitializedLazyImpl holding the computed value, and direct
 * deserialization is refused.
 */
package app.recursion;

import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.InitializedLazyImpl;
import kotlin.Lazy;
import kotlin.SafePublicationLazyImpl$Companion;
import kotlin.UNINITIALIZED_VALUE;
import kotlin.jvm.functions.Function0;

public final class SafeLazy implements Lazy, Serializable {

    // Named to match the field lookup in the static initializer.
    public volatile Object A = UNINITIALIZED_VALUE.INSTANCE;
    public volatile Function0 initializer;

    public static final AtomicReferenceFieldUpdater valueUpdater;

    static {
        new SafePublicationLazyImpl$Companion(0);
        valueUpdater = AtomicReferenceFieldUpdater.newUpdater(SafeLazy.class, Object.class, "A");
    }

    @Override
    public final boolean isInitialized() {
        return this.A != UNINITIALIZED_VALUE.INSTANCE;
    }

    @Override
    public final Object getValue() {
        UNINITIALIZED_VALUE uninitializedValue = UNINITIALIZED_VALUE.INSTANCE;
        Object obj = this.A;
        if (obj != uninitializedValue) {
            return obj;
        }
        Function0 function0 = this.initializer;
        // If the initializer is null, for example after the storing thread cleared it, A is read
        // directly below.
        if (function0 != null) {
            Object computed = function0.invoke();
            AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = valueUpdater;
            do {
                // A lost race ends the loop once A holds another thread's value, and that value is
                // returned instead of computed. For example, two threads computing 1 and 2 both
                // get whichever was stored first.
                if (atomicReferenceFieldUpdater.compareAndSet(this, uninitializedValue, computed)) {
                    // Dropping the initializer after a successful store releases whatever it
                    // captured.
                    this.initializer = null;
                    return computed;
                }
            } while (atomicReferenceFieldUpdater.get(this) == uninitializedValue);
        }
        return this.A;
    }

    @Override
    public final String toString() {
        // Checks first so that toString never triggers initialization.
        return isInitialized() ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }

    private final Object writeReplace() {
        return new InitializedLazyImpl(getValue());
    }

    private final void readObject(ObjectInputStream objectInputStream) throws InvalidObjectException {
        throw new InvalidObjectException("Deserialization is supported via proxy only");
    }
}
