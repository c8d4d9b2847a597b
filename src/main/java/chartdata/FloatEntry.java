/*
 * Immutable pair of float coordinates with value equality.
 */
package chartdata;

import unnamed.RuntimeUtils;

public final class FloatEntry {

    public final float x;

    public final float y;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FloatEntry)) {
            return false;
        }
        FloatEntry floatEntry = (FloatEntry) obj;
        // Float.compare, unlike ==, treats NaN as equal to NaN and 0.0 as different from -0.0.
        // This matches the floatToIntBits hash below.
        return Float.compare(this.x, floatEntry.x) == 0 && Float.compare(this.y, floatEntry.y) == 0;
    }

    public final int hashCode() {
        // The hash is the bits of x times 31 plus the bits of y. Swapping the values changes it,
        // so (1,2) and (2,1) hash differently.
        return Float.floatToIntBits(this.y) + (Float.floatToIntBits(this.x) * 31);
    }

    public final String toString() {
        return RuntimeUtils.appendFloatChar(new StringBuilder("FloatEntry(x=").append(this.x).append(", y="), this.y, ')');
    }

    public FloatEntry(float f5, float f10) {
        this.x = f5;
        this.y = f10;
    }
}
