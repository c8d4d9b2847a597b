/*
 * Stores the arguments for LoyaltyComponents.seeAllButton and draws that button in the Composer
 * passed to invoke. These are a modifier, text, a click action, four colors held as long values
 * and an enabled flag.
 */
package rewards;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;

public final class ProgressCallback implements Function2 {
    /**
     * The four colors share one type and travel by position as primary, secondary, background and
     * border. Swapping constructor arguments would silently swap the colors.
     */
    public final long backgroundColor;
    public final long borderColor;
    public final boolean enabled;
    public final Modifier modifier;
    public final Function0 onClick;
    public final long primaryColor;
    public final long secondaryColor;
    public final String text;

    public ProgressCallback(Modifier modifier2, String str, Function0 function0, long j, long j2, long j3, long j4, boolean z, int i) {
        this.modifier = modifier2;
        this.text = str;
        this.onClick = function0;
        this.primaryColor = j;
        this.secondaryColor = j2;
        this.backgroundColor = j3;
        this.borderColor = j4;
        this.enabled = z;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Only the Composer argument is used; the changed flags are always built from 1.
        int flags = ComposerUtils.updateChangedFlags(1);
        LoyaltyComponents.seeAllButton(this.modifier, this.text, this.onClick, this.primaryColor, this.secondaryColor, this.backgroundColor, this.borderColor, this.enabled, composer, flags);
        return Unit.INSTANCE;
    }
}
