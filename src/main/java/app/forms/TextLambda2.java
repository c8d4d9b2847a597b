/*
 * Compose restart lambda that replays TextComposables.backgroundText with nine captured arguments.
 * It uses a constant change mask and passes the stored flags as the final argument.
 */
package app.forms;

import androidx.compose.ui.text.font.FontWeight;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextLambda2 implements Function2 {
    public final String text;
    public final androidx.compose.ui.Modifier modifier;
    public final androidx.compose.ui.text.TextStyle style;
    public final long color;
    public final FontWeight fontFamily;
    public final long background;
    public final androidx.compose.ui.text.style.TextDecoration decoration;
    public final int minLines;
    public final int maxLines;
    public final int flags;

    /**
     * Of the two trailing ints, flags1 is dropped and only flags is stored.
     */
    public TextLambda2(String text, androidx.compose.ui.Modifier modifier, androidx.compose.ui.text.TextStyle style, long color,
                        FontWeight fontFamily, long background, androidx.compose.ui.text.style.TextDecoration decoration,
                        int minLines, int maxLines, int flags1, int flags) {
        this.text = text;
        this.modifier = modifier;
        this.style = style;
        this.color = color;
        this.fontFamily = fontFamily;
        this.background = background;
        this.decoration = decoration;
        this.minLines = minLines;
        this.maxLines = maxLines;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p0;
        int intValue = ((Integer) p1).intValue();
        // The change mask is the fixed constant 100666369 rather than a constructor argument, so
        // every re-run sends the same bits through c1.c_2.u.
        int changed = 100666369;
        changed = c1.c_2.u(changed);
        // flags follows the change mask as the last argument. color and background are both longs,
        // so swapping them here would compile but change the colours.
        TextComposables.backgroundText(
            text, modifier, style, color, fontFamily, background,
            decoration, minLines, maxLines, composer, changed, flags
        );
        return Unit.INSTANCE;
    }
}
