/*
 * Holds fixed horizontal spacing values, with padding on each side split into a scalable and an
 * unscalable part. Total start or end padding is the sum of its two parts. scale returns a new
 * instance in which only the spacing and the scalable padding are multiplied.
 */
package layout.dimens;

public final class FixedDimensions implements Dimensions {
    public final float scalableEndPadding;
    public final float scalableStartPadding;
    public final float unscalableEndPadding;
    public final float unscalableStartPadding;
    public final float xSpacing;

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
     * Arguments come in the order spacing, scalable start, scalable end, unscalable start,
     * unscalable end, which differs from the order the fields are declared in.
     */
    public FixedDimensions(float f, float f2, float f3, float f4, float f5) {
        this.xSpacing = f;
        this.scalableStartPadding = f2;
        this.scalableEndPadding = f3;
        this.unscalableStartPadding = f4;
        this.unscalableEndPadding = f5;
    }

    @Override
    public final FixedDimensions scale(float f) {
        // Example: spacing 4, scalable start 8 and unscalable start 2, scaled by 1.5, give spacing
        // 6, scalable start 12 and unscalable start still 2, so getStartPadding goes from 10 to
        // 14.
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
}
