/*
 * Compose lambda that replays two strings and two longs into PricingPlanScreenKt.titleWithSubtitle
 * and drops Compose's int argument.
 */
package app.offers5;

import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StringArgsInvoker implements Function2 {
    public final String firstText;
    public final String secondText;
    public final long firstLong;
    public final long secondLong;

    /**
     * The order differs from the call: the longs come before the texts here but after them in
     * titleWithSubtitle.
     */
    public StringArgsInvoker(int n, long firstLong, long secondLong, String firstText, String secondText) {
        this.firstText = firstText;
        this.secondText = secondText;
        this.firstLong = firstLong;
        this.secondLong = secondLong;
    }

    @Override
    public final Object invoke(Object object1, Object object2) {
        Composer composer = (Composer)object1;
        ((Integer)object2).intValue();
        // A constant 1 is used, so no flag bits from construction reach the call.
        int n = ComposerUtils.changedFlags(1);
        String string2 = this.firstText;
        String string3 = this.secondText;
        long l = this.firstLong;
        long l2 = this.secondLong;
        PricingPlanScreenKt.titleWithSubtitle(string2, string3, l, l2, composer, n);
        return Unit.INSTANCE;
    }
}
