/*
 * Holds the arguments of one CustomSpacer call (a modifier, two ints, and the changed and defaults
 * masks). Invoking it with a Composer replays that call and returns Unit, and the second invoke
 * argument is ignored.
 */
package app.theme;

import work.space.superapp.theme.CommonSpacingKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

public final class ComposeWrapper implements Function2 {
    public final Modifier modifier;
    public final int firstValue;
    public final int secondValue;
    public final int changed;
    public final int defaults;

    public ComposeWrapper(Modifier modifier, int firstValue, int secondValue, int changed, int defaults) {
        this.modifier = modifier;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // The stored changed mask gets its lowest bit set before c1.c_2.u processes it, and only
        // that result reaches CustomSpacer. The field itself never changes, so every invocation
        // starts from the same mask.
        int updatedChanged = c1.c_2.u(this.changed | 1);
        // modifiedContent of config.AppUtils, a name declared nowhere, is the theme's CustomSpacer(modifier, width, height).
        CommonSpacingKt.CustomSpacer(this.modifier, this.firstValue, this.secondValue, ((androidx.compose.runtime.Composer)composer), updatedChanged, this.defaults);
        return Unit.INSTANCE;
    }
}
