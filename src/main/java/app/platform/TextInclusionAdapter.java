/*
 * Adapts a DispatchLambda into a Layout.TextInclusionStrategy by passing both rectangles to it and
 * returning its answer. A null result throws on unboxing, and a non-Boolean result throws
 * ClassCastException.
 */
package app.platform;

import android.text.Layout;

import app.dispatch.DispatchLambda;

public final class TextInclusionAdapter implements Layout.TextInclusionStrategy {


    public final DispatchLambda predicate;

    public TextInclusionAdapter(DispatchLambda predicate) {
        this.predicate = predicate;
    }

    @Override
    public final boolean isSegmentInside(
            android.graphics.RectF segmentBounds,
            android.graphics.RectF bounds) {
        return (Boolean) predicate.invoke(segmentBounds, bounds);
    }
}
