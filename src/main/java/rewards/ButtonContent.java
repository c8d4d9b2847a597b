/*
 * Stores the arguments of RewardsHistoryKt.clickableCard so a composer can replay them later
 * through this two-argument function. invoke takes the composer from its first argument, unboxes
 * and ignores the second, and forwards the stored fields in clickableCard's order.
 */
package rewards;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonContent implements Function2 {
    public final int $$changed;
    public final androidx.compose.ui.Modifier $modifier;
    public final Function0 $onClick;
    public final long $rightOffset;
    public final int $rightText;
    public final long $startDate;
    public final String $title;
    public final int $value;

    /**
     * Parameters map in a different order from the fields: the ints are value then rightText, and
     * the longs are rightOffset then startDate.
     */
    public ButtonContent(String str, int i, int i2, long j, long j2, androidx.compose.ui.Modifier modifier2, Function0 function0, int i3) {
        this.$title = str;
        this.$rightOffset = j;
        this.$value = i;
        this.$rightText = i2;
        this.$startDate = j2;
        this.$modifier = modifier2;
        this.$onClick = function0;
        this.$$changed = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The stored $$changed gets its lowest bit forced on before going through c1.c_2.u; for
        // example, 4 becomes 5 and 5 stays 5.
        int updateChangedFlags = c1.c_2.u(this.$$changed | 1);
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        RewardsHistoryKt.clickableCard(this.$title, this.$value, this.$rightText, this.$rightOffset, this.$startDate, this.$modifier, this.$onClick, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
