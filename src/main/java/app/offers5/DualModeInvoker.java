/*
 * Compose lambda that draws one of two pricing views from a stored Modifier and PricePlaneRowData.
 * Case 0 renders priceDetailsColumn and any other index renders priceSummary. Compose's int
 * argument is cast and dropped on both paths.
 */
package app.offers5;

import app.billing.pricing.PricePlaneRowData;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DualModeInvoker implements Function2 {
    public final int caseIndex;
    public final Modifier modifier;
    public final PricePlaneRowData data;

    /**
     * The view is chosen by the fourth argument, n2.
     */
    public DualModeInvoker(Modifier modifier, PricePlaneRowData pricePlaneRowData, int n, int n2) {
        this.caseIndex = n2;
        this.modifier = modifier;
        this.data = pricePlaneRowData;
    }

    @Override
    public final Object invoke(Object object1, Object object2) {
        switch (this.caseIndex) {
            default: {
                Composer composer = (Composer)object1;
                ((Integer)object2).intValue();
                // A constant 1 is passed, so no changed-state bits from the caller carry forward.
                int n = ComposerUtils.changedFlags(1);
                Modifier modifier = this.modifier;
                PricePlaneRowData pricePlaneRowData = this.data;
                PricingPlanScreenKt.priceSummary(modifier, pricePlaneRowData, composer, n);
                return Unit.INSTANCE;
            }
            // Case 0 has no body and leaves the switch to reach the priceDetailsColumn call below.
            case 0: 
        }
        Composer composer = (Composer)object1;
        ((Integer)object2).intValue();
        int n = ComposerUtils.changedFlags(1);
        Modifier modifier = this.modifier;
        PricePlaneRowData pricePlaneRowData = this.data;
        PricingPlanScreenKt.priceDetailsColumn(modifier, pricePlaneRowData, composer, n);
        return Unit.INSTANCE;
    }
}
