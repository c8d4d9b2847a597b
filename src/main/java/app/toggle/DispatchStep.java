/*
 * Composable body that renders the stored TopBarItem with its Function1 through one of four item
 * composables chosen by tag. It uses renderItemRow for 0, topBarItemCard for 1,
 * UiHelpers.TopBarItem for 2, and UiHelpersKt.topBarItem for any other value.
 */
package app.toggle;

import app.screens.ScreenHelpersKt;
import app.topbar.TopBarItem;
import app.logger.TypedBase;
import app.ui.compose.UiHelpers;
import bv.UiHelpersKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DispatchStep implements Function2 {
    public final int tag;
    /**
     * Always the first argument, with the function second, in every branch.
     */
    public final TopBarItem target;
    public final Function1 function;

    public DispatchStep(TopBarItem topBarItem, Function1 function1, int changed, int tag) {
        this.tag = tag;
        this.target = topBarItem;
        this.function = function1;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int tag = this.tag;
        // The first argument must be a Composer and the second a Number, or invoke throws
        // ClassCastException; the int value itself is not used.
        Composer composer = (Composer)composerArg;
        ((Number)changedArg).intValue();
        switch (tag) {
            case 0: {
                // Every branch passes the same flag value, from c1.c_2.u(1), rather than the
                // incoming int.
                int flags = c1.c_2.u(1);
                ScreenHelpersKt.renderItemRow(this.target, this.function, composer, flags);
                return Unit.INSTANCE;
            }
            case 1: {
                int flags = c1.c_2.u(1);
                TypedBase.topBarItemCard(this.target, this.function, composer, flags);
                return Unit.INSTANCE;
            }
            case 2: {
                int flags = c1.c_2.u(1);
                UiHelpers.TopBarItem(this.target, this.function, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                int flags = c1.c_2.u(1);
                UiHelpersKt.topBarItem(this.target, this.function, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
