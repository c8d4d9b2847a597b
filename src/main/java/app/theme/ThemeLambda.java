/*
 * Captures an int and a changed mask, so invoking it with a Composer calls AppUtils.singleContent
 * with that int. It passes the mask with its lowest bit set through c1.c_2.u and returns Unit.
 */
package app.theme;

import androidx.compose.runtime.Composer;

import config.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ThemeLambda implements Function2 {
    public final int value;
    public final int changed;

    public ThemeLambda(int value, int changed) {
        this.value = value;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        int updatedChanged = c1.c_2.u(this.changed | 1);
        AppUtils.singleContent(this.value, ((Composer)composer), updatedChanged);
        return Unit.INSTANCE;
    }
}
