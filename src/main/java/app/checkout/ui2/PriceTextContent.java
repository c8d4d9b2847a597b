/*
 * Composable lambda that shows an amount through TextComposables.INSTANCE.StyledText with the
 * captured style and font size, once the composer agrees to execute for the incoming flag.
 * Variants 0 and 1 pass "Rs. " and the amount to CoreUtils.concat2, along with p1.o_2.b, 5 and the
 * flag words 384 and 976. Variants 2, 3 and every other value pass the amount unchanged, with
 * null, 0 and the flag words 0 and 1012.
 */
package app.checkout.ui2;

import app.forms.TextComposables;
import app.util3.CoreUtils;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.text.TextStyle;

public final class PriceTextContent implements Function2 {
    public final int variant;
    public final String amount;
    public final TextStyle style;
    public final long fontSize;

    public PriceTextContent(String str, TextStyle textStyle, long j, int i) {
        this.variant = i;
        this.amount = str;
        this.style = textStyle;
        this.fontSize = j;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = variant;
        Composer composer = (Composer) obj;
        // Unboxed once before the switch, so a null or non-Integer second argument fails for every
        // variant.
        int intValue = (Integer) obj2;
        switch (i) {
            case 0:
                // For flag 2, (2 & 3) = 2 gives false with bit 0 clear, so the group is skipped.
                // For flag 1, (1 & 3) = 1 gives true with bit 0 set, so the text call runs.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // The prefix is passed first and the stored amount second, without any change
                    // to the amount.
                    TextComposables.INSTANCE.StyledText(CoreUtils.INSTANCE.concat2("Rs. ", this.amount), this.style, p1.o_2.b, this.fontSize, null, 5, 0L, 0, 0, 0, composer, 384, 976);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Identical to variant 0 in every argument.
                    TextComposables.INSTANCE.StyledText(CoreUtils.INSTANCE.concat2("Rs. ", this.amount), this.style, p1.o_2.b, this.fontSize, null, 5, 0L, 0, 0, 0, composer, 384, 976);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // The amount goes out exactly as stored, without the prefix used by variants 0
                    // and 1.
                    TextComposables.INSTANCE.StyledText(this.amount, this.style, null, this.fontSize, null, 0, 0L, 0, 0, 0, composer, 0, 1012);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    TextComposables.INSTANCE.StyledText(this.amount, this.style, null, this.fontSize, null, 0, 0L, 0, 0, 0, composer, 0, 1012);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Covers 4 and any value outside 0–3, with the same call as variants 2 and 3.
            default:
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    TextComposables.INSTANCE.StyledText(this.amount, this.style, null, this.fontSize, null, 0, 0L, 0, 0, 0, composer, 0, 1012);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
