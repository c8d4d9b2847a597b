/*
 * Holds one animation segment: a start and end value, the frame where it starts and possibly ends,
 * and either one interpolator or separate x and y interpolators. getStartProgress and
 * getEndProgress turn those frames into fractions of the owning Composition's frame range. They
 * cache the results in fields that start at Float.MIN_VALUE, which marks a value not yet computed.
 * Without a composition the segment always spans 0 to 1.
 */
package animation.model;

import android.graphics.PointF;
import android.view.animation.BaseInterpolator;
import android.view.animation.Interpolator;

import app.store.Composition;

import n8.c_2;

public class Keyframe {
    public final float startFrame;
    public final Object startValue;
    public Object endValue;
    public float endValueFloat = -3987645.8f;
    public int endValueInt = 784923401;
    /**
     * Null means the segment has no end frame, and getEndProgress then reports 1 when a
     * composition is set.
     */
    public Float endFrame;
    public float endProgress;
    public PointF endValuePoint;
    public final Interpolator interpolator;
    public final Composition composition;
    public float startProgress;
    public float startValueFloat;
    public int startValueInt;
    public PointF startValuePoint;
    public final Interpolator xInterpolator;
    public final Interpolator yInterpolator;

    public Keyframe(Composition composition, Object startValue, Object endValue, BaseInterpolator interpolator, float startFrame, Float endFrame) {
        this.startValueFloat = -3987645.8f;
        this.startValueInt = 784923401;
        this.startProgress = Float.MIN_VALUE;
        this.endProgress = Float.MIN_VALUE;
        this.startValuePoint = null;
        this.endValuePoint = null;
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Used when the x and y components ease separately; endFrame is left null, so with a
     * composition the segment's end progress is 1.
     */
    public Keyframe(Composition composition, Object startValue, Object endValue, BaseInterpolator xInterpolator, BaseInterpolator yInterpolator, float startFrame) {
        this.startValueFloat = -3987645.8f;
        this.startValueInt = 784923401;
        this.startProgress = Float.MIN_VALUE;
        this.endProgress = Float.MIN_VALUE;
        this.startValuePoint = null;
        this.endValuePoint = null;
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = null;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = null;
    }

    public Keyframe(Composition composition, Object startValue, Object endValue, Interpolator interpolator, Interpolator xInterpolator, Interpolator yInterpolator, float startFrame, Float endFrame) {
        this.startValueFloat = -3987645.8f;
        this.startValueInt = 784923401;
        this.startProgress = Float.MIN_VALUE;
        this.endProgress = Float.MIN_VALUE;
        this.startValuePoint = null;
        this.endValuePoint = null;
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Builds a keyframe with no composition that covers the whole timeline, from Float.MIN_VALUE
     * to Float.MAX_VALUE, so the progress getters return 0 and 1.
     */
    public Keyframe(c_2 startValue, c_2 endValue) {
        this.startValueFloat = -3987645.8f;
        this.startValueInt = 784923401;
        this.startProgress = Float.MIN_VALUE;
        this.endProgress = Float.MIN_VALUE;
        this.startValuePoint = null;
        this.endValuePoint = null;
        this.composition = null;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = null;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    /**
     * Uses one value as both start and end with no interpolator, so isStatic is true and the value
     * does not change across the segment.
     */
    public Keyframe(Object value) {
        this.startValueFloat = -3987645.8f;
        this.startValueInt = 784923401;
        this.startProgress = Float.MIN_VALUE;
        this.endProgress = Float.MIN_VALUE;
        this.startValuePoint = null;
        this.endValuePoint = null;
        this.composition = null;
        this.startValue = value;
        this.endValue = value;
        this.interpolator = null;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    public final float getEndProgress() {
        if(this.composition == null) {
            return 1f;
        }
        if(this.endProgress == Float.MIN_VALUE) {
            if(this.endFrame == null) {
                this.endProgress = 1f;
                return 1f;
            }
            // End progress is start progress plus the segment length over the composition length.
            // For example, composition frames 0 to 100 and keyframe frames 25 to 50 give 0.25 +
            // 25/100 = 0.5. getStartProgress is called first, so it fills its own cache if that is
            // still empty.
            this.endProgress = ((float)(this.getStartProgress() + ((double)(this.endFrame - this.startFrame)) / ((double)(this.composition.endFrame - this.composition.startFrame))));
        }
        return this.endProgress;
    }

    public final float getStartProgress() {
        if(this.composition == null) {
            return 0f;
        }
        if(this.startProgress == Float.MIN_VALUE) {
            // Same example: (25 - 0) / (100 - 0) = 0.25, stored so later calls skip the division.
            this.startProgress = (this.startFrame - this.composition.startFrame) / (this.composition.endFrame - this.composition.startFrame);
        }
        return this.startProgress;
    }

    /**
     * True only when none of the three interpolators is set, as with the two constructors that
     * take no interpolator.
     */
    public final boolean isStatic() {
        return this.interpolator == null && this.xInterpolator == null && this.yInterpolator == null;
    }

    @Override
    public final String toString() {
        return "Keyframe{" + "startValue=" + this.startValue + ", endValue=" + this.endValue + ", startFrame=" + this.startFrame + ", endFrame=" + this.endFrame + ", interpolator=" + this.interpolator + '}';
    }
}
