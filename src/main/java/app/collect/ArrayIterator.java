/*
 * Bidirectional cursor over either a slice of an Object[] or one lone object, chosen by kind at
 * construction. The index and size it moves within live in AbstractIndexIterator, whose hasNext
 * and hasPrevious checks guard every step. next reads at the cursor and then advances, while
 * previous steps back and then reads.
 */
package app.collect;

import java.util.NoSuchElementException;

public final class ArrayIterator extends AbstractIndexIterator {
    // an Object[] when kind is 0, otherwise the single element that is returned
    public final Object array;
    // 0: iterates over an array, 1: iterates over one element
    public final int kind;

    public ArrayIterator(Object[] array, int index, int size) {
        super(index, size);
        this.kind = 0;
        this.array = array;
    }

    /**
     * Size is fixed at 1, so at most one next succeeds before hasNext stops it, and the stored
     * object itself is what comes back.
     */
    public ArrayIterator(Object obj, int index) {
        super(index, 1);
        this.kind = 1;
        this.array = obj;
    }

    @Override
    public final Object next() {
        switch (this.kind) {
            case 0:
                if (hasNext()) {
                    Object[] items = (Object[]) this.array;
                    // Read then advance: from index 2 this returns items[2] and leaves index 3, so
                    // a following previous returns items[2] again.
                    int index = this.index;
                    this.index = index + 1;
                    return items[index];
                }
                throw new NoSuchElementException();
            default:
                if (hasNext()) {
                    this.index++;
                    return this.array;
                }
                throw new NoSuchElementException();
        }
    }

    @Override
    public final Object previous() {
        switch (this.kind) {
            case 0:
                if (hasPrevious()) {
                    Object[] items = (Object[]) this.array;
                    int previousIndex = this.index - 1;
                    this.index = previousIndex;
                    return items[previousIndex];
                }
                throw new NoSuchElementException();
            default:
                if (hasPrevious()) {
                    this.index--;
                    return this.array;
                }
                throw new NoSuchElementException();
        }
    }
}
