/*
 * Compose restart lambda that replays TextComposables.alignedText. It uses ten captured text
 * parameters, its own change mask with bit 0 set, and the stored defaults mask, all fixed at
 * construction.
 */
package app.forms;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LabelLambda implements Function2 {
    public final String text;
    public final androidx.compose.ui.text.TextStyle style;
    public final androidx.compose.ui.Modifier modifier;
    public final long color;
    public final androidx.compose.ui.text.style.TextDecoration decoration;
    public final int textAlign;
    public final long letterSpacing;
    public final int minLines;
    public final int maxLines;
    public final int overflow;
    public final int changedFlags;
    /**
     * defaultFlags is never altered, so parameters it marks as defaulted stay defaulted on every
     * re-run.
     */
    public final int defaultFlags;

    public LabelLambda(String text, androidx.compose.ui.text.TextStyle style, androidx.compose.ui.Modifier modifier, long color,
                        androidx.compose.ui.text.style.TextDecoration decoration, int textAlign, long letterSpacing,
                        int minLines, int maxLines, int overflow,
                        int changedFlags, int defaultFlags) {
        this.text = text;
        this.style = style;
        this.modifier = modifier;
        this.color = color;
        this.decoration = decoration;
        this.textAlign = textAlign;
        this.letterSpacing = letterSpacing;
        this.minLines = minLines;
        this.maxLines = maxLines;
        this.overflow = overflow;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p0;
        int intValue = ((Integer) p1).intValue();
        // Setting bit 0 forces the restarted call under Compose's convention. For example, a
        // stored changedFlags of 4 becomes 5 before c1.c_2.u runs.
        int changed = changedFlags | 1;
        changed = c1.c_2.u(changed);
        // The order must follow alignedText's signature. minLines, maxLines and overflow are all
        // ints, and color and letterSpacing are both longs, so swapping any of them compiles but
        // changes the rendering.
        TextComposables.alignedText(
            text, style, modifier, color, decoration, textAlign,
            letterSpacing, minLines, maxLines, overflow, composer, changed, defaultFlags
        );
        return Unit.INSTANCE;
    }
}
