package app.ui.screens2;

import app.sync.CheckoutViewModel;

import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;

import androidx.compose.ui.Modifier;
import app.customize.DashboardMenuState;
import data.dashboard.ChildMenuResponse;
import app.language.LocalizedLabels;
import app.logger.TypedBase;
import bv.UiHelpersKt;
import app.ui.ComposeHelpers;
import app.ui.compose.UiHelpers;
import app.payment.checkout.PaymentMethodScreen;
import z80.ManageAccountScreens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Runs one of six composable contents, chosen by variant. The changed argument is never read:
 * every branch builds its flags from constants.
 */
public final class ActionBlock implements Function2 {
    public final int variant;

    public final boolean flag;

    public final Object target;

    /**
     * The int third argument is never stored. Only variant picks the branch.
     */
    public ActionBlock(Object target, boolean flag, int ignored, int variant) {
        this.variant = variant;
        this.target = target;
        this.flag = flag;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        int currentVariant = this.variant;
        Object captured = this.target;
        boolean flag = this.flag;
        // Variants 0–4 pick a specific content. Any other value, negatives included, falls through
        // to the manage-account content.
        switch (currentVariant) {
            case 0:
                UiHelpersKt.ToggleContent(flag, (Function0) captured, (Composer) composer, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                PaymentMethodScreen.PaymentMethodContent(ComposerUtils.updateChangedFlags(1), (Composer) composer, (Modifier) captured, flag);
                return Unit.INSTANCE;
            case 2:
                // Unlike the other branches, this one passes 49 rather than 1 to
                // updateChangedFlags.
                TypedBase.ProgressContent((DashboardMenuState) captured, flag, (Composer) composer, ComposerUtils.updateChangedFlags(49));
                return Unit.INSTANCE;
            case 3:
                ComposeHelpers.ChildMenuContent(flag, (ChildMenuResponse) captured, (Composer) composer, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 4:
                UiHelpers.CheckoutContent((CheckoutViewModel) captured, flag, (Composer) composer, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                ManageAccountScreens.ManageAccountContent((LocalizedLabels) captured, flag, (Composer) composer, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }

    /**
     * This keeps the same fields as the first constructor with the first two parameters swapped.
     * The third int is also dropped here.
     */
    public ActionBlock(boolean flag, Object target, int ignored, int variant) {
        this.variant = variant;
        this.flag = flag;
        this.target = target;
    }
}
