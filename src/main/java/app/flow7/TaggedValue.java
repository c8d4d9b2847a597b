/*
 * IndexHolder that carries an arbitrary value plus a slot; the constructor takes slot first, then
 * index.
 */
package app.flow7;

public final class TaggedValue extends IndexHolder {
    public final Object value;
    public final int slot;

    public TaggedValue(int slot, int index, Object value) {
        super(index);
        this.value = value;
        this.slot = slot;
    }
}
