/*
 * Captures the arguments for LoyaltyComponents.translatedButton and draws that button each time it
 * is invoked with a Composer. The modifier, click action, labels, amount and style stay fixed from
 * construction.
 */
package rewards;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;
import app.language.LocalizedLabels;
import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;

public final class MediaCallback implements Function2 {
    public final long amount;
    public final LocalizedLabels labels;
    public final Modifier modifier;
    public final Function0 onClick;
    public final int style;

    public MediaCallback(Modifier modifier2, Function0 function0, LocalizedLabels localizedLabels, long j, int i, int i2) {
        this.modifier = modifier2;
        this.onClick = function0;
        this.labels = localizedLabels;
        this.amount = j;
        this.style = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Only the first argument is read, and it must be a Composer. The flags always come from
        // updateChangedFlags(1).
        Composer composer = (Composer) obj;
        int flags = ComposerUtils.updateChangedFlags(1);
        LoyaltyComponents.translatedButton(this.modifier, this.onClick, this.labels, this.amount, this.style, composer, flags);
        return Unit.INSTANCE;
    }
}
