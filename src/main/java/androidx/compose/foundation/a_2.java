/*
 * Static helpers that add foundation elements to a modifier chain. They cover a background from a
 * brush or from a long value with a shape, optional focus, hover tracking, and a scrolling
 * container whose layer depends on orientation. Each helper returns the given modifier with the
 * new elements chained after it. Where an int parameter appears, its bits mark arguments that were
 * left out and replaced by defaults.
 */
package androidx.compose.foundation;

import androidx.compose.ui.Modifier;
import app.rewards.model.ModifierCompanion;

import app.rewards.ui.ScreenUtils;

import app.flow.EventChannelHolder;

import app.ui.node.Dimens;
import app.ui.node.ScrollPolicy;
import app.ui.node.BringIntoViewPolicy;

import graphics.matrix.AlignmentDefaults;
import graphics.matrix.GradientBrush;
import graphics.matrix.ClipShape;

import gestures.ScrollOrientation;
import gestures.OverscrollHandler;
import gestures.ScrollTarget;

import shapes.CornerShape;

import text2.ScrollFocus;

public abstract class a_2 {
    /**
     * The brush is the source here, so the long value is 0L and the last argument is 1. When bit 2
     * is set, cornerShape is ignored, so it may be null.
     */
    public static Modifier a(Modifier modifier2, GradientBrush gradientBrush, CornerShape cornerShape, int i2) {
        // bit 2 set: no shape was passed, use the default one
        ClipShape shape = (i2 & 2) != 0 ? AlignmentDefaults.DEFAULT_SHAPE : cornerShape;
        return modifier2.then(new BackgroundElement(0L, gradientBrush, shape, 1));
    }

    /**
     * When z10 is false, the empty companion is chained, so nothing is added and
     * eventChannelHolder goes unused.
     */
    public static final Modifier d(Modifier modifier2, boolean z10, EventChannelHolder eventChannelHolder) {
        Modifier modifier22;
        if (z10) {
            modifier22 = new FocusableElement(eventChannelHolder);
        } else {
            modifier22 = ModifierCompanion.EMPTY;
        }
        return modifier2.then(modifier22);
    }

    public static Modifier e(Modifier modifier2, EventChannelHolder eventChannelHolder) {
        return modifier2.then(new HoverableElement(eventChannelHolder));
    }

    /**
     * This is the counterpart of a: here the brush is null, the long value j2 is used, and the
     * last argument is 2 instead of 1.
     */
    public static final Modifier b(Modifier modifier2, long j2, ClipShape shape) {
        return modifier2.then(new BackgroundElement(j2, null, shape, 2));
    }

    /**
     * Same as b with the default shape filled in.
     */
    public static Modifier c(Modifier modifier2, long j2) {
        return b(modifier2, j2, AlignmentDefaults.DEFAULT_SHAPE);
    }

    public static final Modifier f(Modifier modifier2, ScrollTarget scrollTarget, ScrollOrientation orientation, boolean z10, OverscrollHandler overscrollHandler, EventChannelHolder eventChannelHolder, boolean z11, BringIntoViewPolicy bringIntoViewPolicy, ScrollFocus scrollFocus) {
        // Chooses the vertical layer policy only for Vertical; any other orientation gets the
        // horizontal one. Both are built on the empty companion and chained before the container
        // element, which receives every remaining argument.
        Modifier modifierC = modifier2.then(orientation == ScrollOrientation.Vertical ? ScreenUtils.withColorLayer(ModifierCompanion.EMPTY, ScrollPolicy.VERTICAL) : ScreenUtils.withColorLayer(ModifierCompanion.EMPTY, ScrollPolicy.HORIZONTAL)).then(new ScrollingContainerElement(bringIntoViewPolicy, scrollFocus, overscrollHandler, orientation, scrollTarget, eventChannelHolder, z10, z11));
        float f5 = Dimens.DefaultThickness;
        return modifierC;
    }
}
