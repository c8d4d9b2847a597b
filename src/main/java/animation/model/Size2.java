/*
 * Mutable width and height pair whose toString prints them as width x height, such as 2.0x3.0.
 */
package animation.model;

public final class Size2 {
    public float height;
    public float width;

    public Size2(float width, float height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final String toString() {
        return this.width + "x" + this.height;
    }
}
