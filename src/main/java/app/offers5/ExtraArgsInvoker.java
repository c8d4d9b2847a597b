/*
 * Compose lambda that replays stored arguments into PricingPlanScreenKt.planComparisonRow: an
 * Item, four longs and two int flag sets. flagsA feeds the changed flags with bit 0 forced on,
 * while flagsB is passed unchanged as the last argument.
 */
package app.offers5;

import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;

import app.catalog.Item;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ExtraArgsInvoker implements Function2 {
    public final Item layoutHost;
    public final long firstLong;
    public final long secondLong;
    public final long thirdLong;
    public final long fourthLong;
    public final int flagsA;
    public final int flagsB;

    public ExtraArgsInvoker(Item layoutHost, long firstLong, long secondLong, long thirdLong, long fourthLong, int flagsA, int flagsB) {
        this.layoutHost = layoutHost;
        this.firstLong = firstLong;
        this.secondLong = secondLong;
        this.thirdLong = thirdLong;
        this.fourthLong = fourthLong;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    @Override
    public final Object invoke(Object object1, Object object2) {
        Composer composer = (Composer)object1;
        ((Integer)object2).intValue();
        // For example, flagsA 4 becomes changedFlags(5), and flagsA 5 stays 5.
        int n = ComposerUtils.changedFlags(this.flagsA | 1);
        Item layoutHost = this.layoutHost;
        long l = this.firstLong;
        long l2 = this.secondLong;
        long l3 = this.thirdLong;
        long l4 = this.fourthLong;
        int flagsB = this.flagsB;
        // The four longs keep their constructor order, first to fourth, ahead of the composer and
        // the flags.
        PricingPlanScreenKt.planComparisonRow(layoutHost, l, l2, l3, l4, composer, n, flagsB);
        return Unit.INSTANCE;
    }
}
