/*
 * Wraps one of three composable renderers as a two-argument Kotlin function, chosen by the kind
 * fixed at construction. Each renderer is given the view model, the localized labels and the
 * Composer passed to invoke, and invoke returns Unit.INSTANCE on every branch.
 */
package actions;

import app.config.ScreenUtilsKt;
import app.language.LocalizedLabels;
import app.subscription.VasListingViewModel;

import androidx.compose.runtime.Composer;

import components.ReloadHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StepAction implements Function2 {
    public final int kind;
    public final VasListingViewModel owner;
    public final LocalizedLabels flow;

    public StepAction(VasListingViewModel vasListingViewModel, LocalizedLabels labels, int i, int i2) {
        this.kind = i2;
        this.owner = vasListingViewModel;
        this.flow = labels;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be an Composer, or the cast throws ClassCastException. The second
        // argument is ignored, and every branch passes the same trailing value.
        Composer composer = (Composer) obj;
        // Kind 0 calls showVasContent, kind 1 calls showReload, and any other value, such as 2 or
        // -1, calls VasServicesHeader.
        switch (this.kind) {
            case 0:
                VasComposables.showVasContent(this.owner, this.flow, composer, c1.c_2.u(1));
                return Unit.INSTANCE;
            case 1:
                ReloadHelper.showReload(this.owner, this.flow, composer, c1.c_2.u(1));
                return Unit.INSTANCE;
            default:
                ScreenUtilsKt.VasServicesHeader(this.owner, this.flow, composer, c1.c_2.u(1));
                return Unit.INSTANCE;
        }
    }
}
