/*
 * Compose restart lambda that replays TextComposables.styledText with seven captured arguments and
 * a change mask derived from the stored flags. Unlike its siblings, it sends no separate defaults
 * mask.
 */
package app.forms;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextFieldLambda2 implements Function2 {
    public final String text;
    public final androidx.compose.ui.text.TextStyle style;
    public final androidx.compose.ui.Modifier modifier;
    public final long color;
    public final androidx.compose.ui.text.style.TextDecoration decoration;
    public final int minLines;
    public final int maxLines;
    /**
     * flags serves only as the change mask source and is never passed on unchanged.
     */
    public final int flags;

    public TextFieldLambda2(String text, androidx.compose.ui.text.TextStyle style, androidx.compose.ui.Modifier modifier, long color,
                             androidx.compose.ui.text.style.TextDecoration decoration, int minLines, int maxLines, int flags) {
        this.text = text;
        this.style = style;
        this.modifier = modifier;
        this.color = color;
        this.decoration = decoration;
        this.minLines = minLines;
        this.maxLines = maxLines;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p0;
        int intValue = ((Integer) p1).intValue();
        // Bit 0 is forced on, e.g. flags 0 becomes 1 and flags 6 becomes 7, before c1.c_2.u runs.
        int changed = flags | 1;
        changed = c1.c_2.u(changed);
        // minLines and maxLines are both ints, so their order here must match styledText or the
        // limits swap silently.
        TextComposables.styledText(text, style, modifier, color, decoration, minLines, maxLines, composer, changed);
        return Unit.INSTANCE;
    }
}
