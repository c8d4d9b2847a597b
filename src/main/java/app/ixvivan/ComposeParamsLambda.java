/*
 * Bundles a list of payment-method items, the selected entry, a selection callback, a size and an
 * enabled flag as a Compose content function. Invoke hands the five values unchanged to one of
 * four content composables chosen by mode. Each branch builds the callee's mask from its own fixed
 * constant, so the incoming changed value does not shape that mask.
 */
package app.ixvivan;

import app.payment.ui4.PaymentItemsKt;
import app.recharge.ui.FakePaymentMethodsSection;
import app.recharge.ui.PreviewPaymentMethodsSection;
import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeParamsLambda implements Function2 {
    public final float size;
    public final boolean enabled;
    public final String selected;
    public final List items;
    public final Function1 onSelect;
    public final int mode;

    /**
     * The sixth parameter is not stored; mode alone picks the callee, and values other than 0, 1
     * and 2 go to PaymentItemsKt.content.
     */
    public ComposeParamsLambda(List items, String selected, Function1 onSelect, float size, boolean enabled, int ignored, int mode) {
        this.mode = mode;
        this.items = items;
        this.selected = selected;
        this.onSelect = onSelect;
        // size and enabled are passed as the fourth and fifth arguments in every branch.
        this.size = size;
        this.enabled = enabled;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int updatedFlags;
        // Modes 0 and 1 use their own mask constants, while mode 2 and the default both use 1.
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                updatedFlags = ComposerUtils.updateChangedFlags(385);
                PaymentMethodsList.content(this.items, this.selected, this.onSelect, this.size, this.enabled, composer, updatedFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                updatedFlags = ComposerUtils.updateChangedFlags(24577);
                FakePaymentMethodsSection.content(this.items, this.selected, this.onSelect, this.size, this.enabled, composer2, updatedFlags);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                updatedFlags = ComposerUtils.updateChangedFlags(1);
                PreviewPaymentMethodsSection.content(this.items, this.selected, this.onSelect, this.size, this.enabled, composer3, updatedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer4 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                updatedFlags = ComposerUtils.updateChangedFlags(1);
                PaymentItemsKt.content(this.items, this.selected, this.onSelect, this.size, this.enabled, composer4, updatedFlags);
                return Unit.INSTANCE;
        }
    }
}
