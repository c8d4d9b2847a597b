/*
 * Abstract base holding a final int index, extended by TaggedValue and UnsetTag.
 */
package app.flow7;

public abstract class IndexHolder {
    public final int index;

    public IndexHolder(int index) {
        this.index = index;
    }
}
