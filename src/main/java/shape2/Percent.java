/*
 * A whole-number percentage from 0 to 100, paired with a CornerDrawer, used to scale lengths.
 */
package shape2;

import errors.InvalidValueException;

public final class Percent {
    public static final Percent FULL = new Percent(100, ArcCornerDrawer.INSTANCE);

    public final CornerDrawer corner;
    public final int value;

    public Percent(int v, CornerDrawer corner) {
        this.corner = corner;
        this.value = v;
        // Checked after the fields are set: -1 and 101 throw, while 0 and 100 pass.
        if (v < 0 || v >= 101) {
            throw new InvalidValueException("Expected a percentage (0-100), got " + v + ".");
        }
    }

    /**
     * Float division comes first, so scale(40f) with value 50 gives 40 / 100 * 50 = 20.
     */
    public final float scale(float v) {
        return v / 100 * value;
    }

    static {
        new Percent(0, CornerCutDrawer.STEPPED);
    }
}
