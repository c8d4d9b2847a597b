/*
 * Kotlin Sequence whose kind picks the iterator: 0 wraps this object in a lines iterator, any
 * other value hands back source itself.
 */
package app.files;

import java.util.Iterator;

import kotlin.io.LinesSequence$iterator$1;
import kotlin.sequences.Sequence;

public final class IteratorSource implements Sequence {
    public final int kind;
    public final Object source;

    public IteratorSource(Object obj, int i) {
        this.kind = i;
        this.source = obj;
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                return new LinesSequence$iterator$1(this);
            default:
                // The same source iterator comes back on every call, so a second pass continues
                // where the first stopped.
                return sourceIterator();
        }
    }

    private final Iterator sourceIterator() {
        // Throws ClassCastException if source is not an Iterator.
        return (Iterator) this.source;
    }
}
