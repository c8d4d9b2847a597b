/*
 * Draws a clickable label in one of two forms, chosen by the constructor. The (String, Function0,
 * int) constructor sets code 0 and a LoyaltyScreensKt.clickableLink. The (Function0, String, int)
 * constructor sets code 1 and a PaymentButtons.PaymentAddButton.
 */
package rewards;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import payment.PaymentButtons;
import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;

public final class RenderCallback implements Function2 {
    public final int changedFlags;
    public final String label;
    public final Function0 onClick;
    public final int switchId;

    public RenderCallback(String str, Function0 function0, int i) {
        this.switchId = 0;
        this.label = str;
        this.onClick = function0;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (this.switchId) {
            case 0:
                // Both branches pass the stored flags OR-ed with 1 through updateChangedFlags; for
                // example, 0 becomes 1 and 2 becomes 3.
                LoyaltyScreensKt.clickableLink(ComposerUtils.updateChangedFlags(this.changedFlags | 1), composer, this.label, this.onClick);
                return Unit.INSTANCE;
            default:
                PaymentButtons.PaymentAddButton(ComposerUtils.updateChangedFlags(this.changedFlags | 1), composer, this.label, this.onClick);
                return Unit.INSTANCE;
        }
    }

    /**
     * Only the argument order differs from the other constructor, and that order alone picks the
     * payment button.
     */
    public RenderCallback(Function0 function0, String str, int i) {
        this.switchId = 1;
        this.onClick = function0;
        this.label = str;
        this.changedFlags = i;
    }
}
