/*
 * Holds the arguments for LoyaltyScreensKt.tabButton and replays them when a composer invokes it
 * as a two-argument function, returning Unit.
 */
package rewards;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LabelContent implements Function2 {
    public final Function0 $onClick;
    public final long $rightOffset;
    public final boolean $selected;
    public final long $startDate;
    public final String $text;
    public final int $value;

    /**
     * Arguments map as text, value, selected, rightOffset (first long), startDate (second long),
     * then onClick.
     */
    public LabelContent(String str, int i, boolean z, long j, long j2, Function0 function0, int i2) {
        this.$text = str;
        this.$rightOffset = j;
        this.$value = i;
        this.$selected = z;
        this.$startDate = j2;
        this.$onClick = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // Unlike the other card holders, this passes the fixed constant 27649 to c1.c_2.u rather
        // than a stored value.
        int updateChangedFlags = c1.c_2.u(27649);
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        LoyaltyScreensKt.tabButton(this.$text, this.$value, this.$selected, this.$rightOffset, this.$startDate, this.$onClick, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
