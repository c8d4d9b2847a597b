/*
 * Composable lambda that replays one call with the nine values captured at construction. Variant 0
 * calls CheckoutScreensKt.SummaryRow, and any other variant calls fa.l.Q with the same argument
 * order. The caller's Integer flag is only type-checked. The stored changedFlags with bit 0 set go
 * through c_2.u, and extraFlags is passed unchanged.
 */
package app.checkout.ui2;

import c1.c_2;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.text.TextStyle;

public final class PaymentSummaryContent implements Function2 {
    public final int variant;
    public final String title;
    public final String subtitle;
    public final TextStyle titleStyle;
    public final TextStyle subtitleStyle;
    public final long titleSize;
    public final long subtitleSize;
    public final int changedFlags;
    public final int extraFlags;

    public PaymentSummaryContent(String str, String str2, TextStyle textStyle, TextStyle textStyle2, long j, long j2, int i, int i2, int i3) {
        this.variant = i3;
        this.title = str;
        this.subtitle = str2;
        this.titleStyle = textStyle;
        this.subtitleStyle = textStyle2;
        this.titleSize = j;
        this.subtitleSize = j2;
        this.changedFlags = i;
        this.extraFlags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (variant) {
            case 0:
                ((Integer) obj2).getClass();
                // changedFlags | 1 forces bit 0 on, so 4 becomes 5 and 5 stays 5, before c_2.u is
                // applied.
                CheckoutScreensKt.SummaryRow(title, subtitle, titleStyle, subtitleStyle, titleSize, subtitleSize, composer, c_2.u(changedFlags | 1), extraFlags);
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).getClass();
                // Same arguments in the same order as variant 0; only the callee differs.
                fa.l.Q(title, subtitle, titleStyle, subtitleStyle, titleSize, subtitleSize, composer, c_2.u(changedFlags | 1), extraFlags);
                return Unit.INSTANCE;
        }
    }
}
