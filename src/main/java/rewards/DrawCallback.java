/*
 * Draws linked text in the Composer passed as the first argument, using the stored text, label and
 * click action. Codes 0 and 1 use LoyaltyComponents.PointsSpannableText, and any other code uses
 * StringFormatter.linkText.
 */
package rewards;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;
import text.StringFormatter;

public final class DrawCallback implements Function2 {
    public final String label;
    public final Function0 onClick;
    public final String text;
    public final int switchId;

    public DrawCallback(int i, int i2, String str, String str2, Function0 function0) {
        this.switchId = i2;
        this.text = str;
        this.label = str2;
        this.onClick = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The cast runs before the switch, so every branch needs a Composer as the first argument.
        Composer composer = (Composer) obj;
        switch (this.switchId) {
            case 0: {
                // Changed flags are always derived from 1 here, independent of anything given at
                // construction.
                int flags = ComposerUtils.updateChangedFlags(1);
                LoyaltyComponents.PointsSpannableText(this.text, this.label, this.onClick, composer, flags);
                return Unit.INSTANCE;
            }
            case 1: {
                int flags = ComposerUtils.updateChangedFlags(1);
                LoyaltyComponents.PointsSpannableText(this.text, this.label, this.onClick, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                int flags = ComposerUtils.updateChangedFlags(1);
                StringFormatter.linkText(this.text, this.label, this.onClick, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
