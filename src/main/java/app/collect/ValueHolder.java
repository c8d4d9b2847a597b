/*
 * Mutable box whose public value field is returned unchanged by both get and zza.
 */
package app.collect;

import mb.b_2;

import collections.i0_2;

public final class ValueHolder implements b_2, i0_2 {
    public Object value;

    public ValueHolder(Object obj) {
        this.value = obj;
    }

    @Override 
    public final Object get() {
        return this.value;
    }

    @Override 
    public final Object zza() {
        return this.value;
    }
}
