/*
 * IndexHolder subtype whose shared UNSET instance carries index -1.
 */
package app.flow7;

public final class UnsetTag extends IndexHolder {
    public static final UnsetTag UNSET = new UnsetTag(-1);

    public UnsetTag(int index) {
        super(index);
    }
}
