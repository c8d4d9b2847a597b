/*
 * Stores the arguments of one DateRangeScreens.PagerContent call, including its click and change
 * callbacks, and replays them when invoked with a Composer and an Integer. The Integer's value is
 * ignored; the stored flags field feeds the changed flags instead.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;

import androidx.compose.ui.Modifier;

public final class ExtendedContentLambda implements Function2 {
    public final int index;
    public final Modifier modifier;
    public final float width;
    public final Slider shape;
    public final int size;
    public final Function0 onClick;
    public final Function1 onChange;
    public final int flags;

    public ExtendedContentLambda(int index, Modifier modifier, float width, Slider shape, int size, Function0 onClick, Function1 onChange, int flags) {
        this.index = index;
        this.modifier = modifier;
        this.width = width;
        this.shape = shape;
        this.size = size;
        this.onClick = onClick;
        this.onChange = onChange;
        this.flags = flags;
    }

        /**
         * flags is OR-ed with 1 before ComposerUtils.changedFlags, so bit 0 of the input is always
         * set; for flags 4 the input is 5. A null or non-Integer second argument throws.
         */
        @Override
        public final Object invoke(Object a, Object b) {
            Composer it = (Composer) a;
            ((Integer)b).getClass();
            int changed = ComposerUtils.changedFlags(this.flags | 1);
            DateRangeScreens.PagerContent(this.index, this.modifier, this.width, this.shape, this.size, this.onClick, this.onChange, (Composer)it, (int)changed);
            return Unit.INSTANCE;
        }
};
