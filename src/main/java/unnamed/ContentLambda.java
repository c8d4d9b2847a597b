/*
 * Stores the arguments for one DateRangeScreens.Pager call so the call can run later as a
 * two-argument function. invoke takes a Composer and an Integer, ignores the Integer's value, and
 * calls Pager with the stored fields.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;

import androidx.compose.ui.Modifier;

import text2.TextStyleHolder;

public final class ContentLambda implements Function2 {
    public final int index;
    public final Modifier modifier;
    public final float width;
    public final Slider shape;
    public final TextStyleHolder style;

    public ContentLambda(int index, Modifier modifier, float width, Slider shape, TextStyleHolder style, int height) {
        this.index = index;
        this.modifier = modifier;
        this.width = width;
        this.shape = shape;
        this.style = style;
    }

        /**
         * The second argument must be a non-null Integer or this throws. Pager's flags come from
         * ComposerUtils.changedFlags(1), not from the caller.
         */
        @Override
        public final Object invoke(Object a, Object b) {
            Composer it = (Composer) a;
            ((Integer)b).getClass();
            int changed = ComposerUtils.changedFlags(1);
            DateRangeScreens.Pager(this.index, this.modifier, this.width, this.shape, this.style, (Composer)it, (int)changed);
            return Unit.INSTANCE;
        }
};
