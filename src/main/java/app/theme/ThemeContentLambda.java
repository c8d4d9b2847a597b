/*
 * Captures two ints with changed and defaults masks, so invoking it with a Composer replays a
 * Spacer call with them and returns Unit. The second invoke argument is unused.
 */
package app.theme;

import androidx.compose.runtime.Composer;

import work.space.superapp.theme.CommonSpacingKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ThemeContentLambda implements Function2 {
    public final int firstValue;
    public final int secondValue;
    public final int changed;
    public final int defaults;

    public ThemeContentLambda(int firstValue, int secondValue, int changed, int defaults) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // Sets the lowest bit of the stored changed mask before c1.c_2.u handles it. The value
        // passed on is this result, not the raw field.
        int updatedChanged = c1.c_2.u(this.changed | 1);
        // pairedContent of config.AppUtils, a name declared nowhere, is the theme's Spacer(width, height).
        CommonSpacingKt.Spacer(this.firstValue, this.secondValue, ((Composer)composer), updatedChanged, this.defaults);
        return Unit.INSTANCE;
    }
}
