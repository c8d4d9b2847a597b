/*
 * Mutable holder for the same five horizontal spacing values, with public fields that callers set
 * directly and a static clamp that raises them to lower bounds. scale returns an immutable
 * FixedDimensions copy. equals, hashCode and toString each cover all five fields.
 */
package layout.dimens;

import unnamed.RuntimeUtils;

public final class MutableDimensions implements Dimensions {
    public float scalableEndPadding;
    public float scalableStartPadding;
    public float unscalableEndPadding;
    public float unscalableStartPadding;
    public float xSpacing;

    // Raises each value to at least its minimum; a set mask bit replaces that minimum with zero.
    public static void clamp$default(MutableDimensions mutableDimensions, float f, float f2, float f3, int i) {
        // Example: mask 5 with minimums 3, 6 and 9 clamps spacing and scalable end against 0 and
        // scalable start against 6, so a scalable start of 2 becomes 6 while a spacing of 2 stays
        // 2.
        if ((i & 1) != 0) {
            f = 0.0f;
        }
        if ((i & 2) != 0) {
            f2 = 0.0f;
        }
        if ((i & 4) != 0) {
            f3 = 0.0f;
        }
        // Each test uses less-than, so a NaN field fails it and is left unchanged.
        mutableDimensions.xSpacing = mutableDimensions.xSpacing < f ? f : mutableDimensions.xSpacing;
        mutableDimensions.scalableStartPadding = mutableDimensions.scalableStartPadding < f2 ? f2 : mutableDimensions.scalableStartPadding;
        mutableDimensions.scalableEndPadding = mutableDimensions.scalableEndPadding < f3 ? f3 : mutableDimensions.scalableEndPadding;
        // Unscalable padding takes no minimum from the caller: negative values are raised to zero
        // and non-negative ones are kept.
        mutableDimensions.unscalableStartPadding = mutableDimensions.unscalableStartPadding < 0.0f ? 0.0f : mutableDimensions.unscalableStartPadding;
        mutableDimensions.unscalableEndPadding = mutableDimensions.unscalableEndPadding < 0.0f ? 0.0f : mutableDimensions.unscalableEndPadding;
    }

    @Override
    public final float getEndPadding() {
        return this.scalableEndPadding + this.unscalableEndPadding;
    }

    @Override
    public final float getStartPadding() {
        return this.scalableStartPadding + this.unscalableStartPadding;
    }

    @Override
    public final float getXSpacing() {
        return this.xSpacing;
    }

    /**
     * Every field starts at 0 until a caller sets it or calls clamp.
     */
    public MutableDimensions() {
    }

    @Override
    public final FixedDimensions scale(float f) {
        // Unscalable padding is copied without scaling, and the returned copy does not follow
        // later changes to these fields.
        return new FixedDimensions(getXSpacing() * f, getScalableStartPadding() * f, getScalableEndPadding() * f, getUnscalableStartPadding(), getUnscalableEndPadding());
    }

    public final float getScalableEndPadding() {
        return this.scalableEndPadding;
    }

    public final float getScalableStartPadding() {
        return this.scalableStartPadding;
    }

    public final float getUnscalableEndPadding() {
        return this.unscalableEndPadding;
    }

    public final float getUnscalableStartPadding() {
        return this.unscalableStartPadding;
    }

    @Override
    public int hashCode() {
        // The hash works from raw float bits, so 0.0f and -0.0f hash differently, which matches
        // equals treating them as unequal.
        int hash = Float.floatToIntBits(this.xSpacing) * 31;
        int hash1 = RuntimeUtils.hashFloatInt(this.scalableStartPadding, hash, 31);
        int hash2 = RuntimeUtils.hashFloatInt(this.scalableEndPadding, hash1, 31);
        int hash3 = RuntimeUtils.hashFloatInt(this.unscalableStartPadding, hash2, 31);
        return Float.floatToIntBits(this.unscalableEndPadding) + hash3;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MutableDimensions)) {
            return false;
        }
        MutableDimensions mutableDimensions = (MutableDimensions) obj;
        // Float.compare makes NaN equal to itself and 0.0f unequal to -0.0f, unlike ==, so a
        // dimension holding NaN still equals itself.
        if (Float.compare(this.xSpacing, mutableDimensions.xSpacing) != 0 || Float.compare(this.scalableStartPadding, mutableDimensions.scalableStartPadding) != 0 || Float.compare(this.scalableEndPadding, mutableDimensions.scalableEndPadding) != 0 || Float.compare(this.unscalableStartPadding, mutableDimensions.unscalableStartPadding) != 0 || Float.compare(this.unscalableEndPadding, mutableDimensions.unscalableEndPadding) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // The printed label reads MutableHorizontalDimensions rather than the class name. The last
        // field and the closing parenthesis go through appendFloatChar.
        return RuntimeUtils.appendFloatChar(new StringBuilder("MutableHorizontalDimensions(xSpacing=").append(this.xSpacing)
                .append(", scalableStartPadding=").append(this.scalableStartPadding).append(", scalableEndPadding=").append(this.scalableEndPadding)
                .append(", unscalableStartPadding=").append(this.unscalableStartPadding).append(", unscalableEndPadding="), this.unscalableEndPadding, ')');
    }
}
