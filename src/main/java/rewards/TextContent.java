/*
 * Captures the arguments of RewardsHistoryKt.rewardCard for later replay by a composer through
 * this two-argument function. The stored $$changed goes through c1.c_2.u with its lowest bit set,
 * and $$default is passed unchanged as the last argument.
 */
package rewards;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextContent implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final Function0 $onClick;
    public final String $style;
    public final String $subtitle;
    public final int $text;
    public final int $textColor;
    public final long $textStyle;
    public final String $title;

    /**
     * Parameters map as str to style, str2 to title, i to text, i2 to textColor, str3 to subtitle
     * and j to textStyle, followed by onClick and the changed and default ints.
     */
    public TextContent(String str, String str2, int i, int i2, String str3, long j, Function0 function0, int i3, int i4) {
        this.$text = i;
        this.$textStyle = j;
        this.$textColor = i2;
        this.$style = str;
        this.$title = str2;
        this.$subtitle = str3;
        this.$onClick = function0;
        this.$$changed = i3;
        this.$$default = i4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        int updateChangedFlags = c1.c_2.u(this.$$changed | 1);
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // Fields go to rewardCard in a different order than the constructor takes them: style,
        // title, text, textColor, subtitle, textStyle, onClick.
        RewardsHistoryKt.rewardCard(this.$style, this.$title, this.$text, this.$textColor, this.$subtitle, this.$textStyle, this.$onClick, composer, updateChangedFlags, this.$$default);
        return Unit.INSTANCE;
    }
}
