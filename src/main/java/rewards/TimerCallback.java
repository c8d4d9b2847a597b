/*
 * Stores the arguments for LoyaltyScreensKt.datePickerField and draws that field in the Composer
 * given to invoke. These are the selected, minimum, maximum and today times in milliseconds,
 * whether past dates are allowed, a selection callback, a label and a modifier.
 */
package rewards;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;

public final class TimerCallback implements Function2 {
    public final boolean allowPast;
    public final int extraFlags;
    public final long maxMillis;
    public final long minMillis;
    public final String label;
    public final Modifier modifier;
    public final Function1 onDateSelected;
    public final long selectedMillis;
    public final long todayMillis;

    /**
     * The four long times share one type and are stored by position as selected, min, max and
     * today, so swapped arguments go unnoticed. extraFlags comes from the last parameter.
     */
    public TimerCallback(long j, long j2, long j3, long j4, boolean z, Function1 function1, String str, Modifier modifier2, int i, int i2) {
        this.selectedMillis = j;
        this.minMillis = j2;
        this.maxMillis = j3;
        this.todayMillis = j4;
        this.allowPast = z;
        this.onDateSelected = function1;
        this.label = str;
        this.modifier = modifier2;
        this.extraFlags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The changed flags are always built from 1, while extraFlags is passed through unchanged
        // as the final argument.
        int flags = ComposerUtils.updateChangedFlags(1);
        LoyaltyScreensKt.datePickerField(this.selectedMillis, this.minMillis, this.maxMillis, this.todayMillis, this.allowPast, this.onDateSelected, this.label, this.modifier, composer, flags, this.extraFlags);
        return Unit.INSTANCE;
    }
}
