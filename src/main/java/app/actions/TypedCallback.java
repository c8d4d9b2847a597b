/*
 * Adapts one of five composable screens to a Function2 that takes the Composer and an Integer;
 * classId chooses the screen, and the stored callback and visible flag pass through unchanged.
 */
package app.actions;

import app.checkout2.CheckoutScreen;
import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;
import app.di2.ShopConnectionScreensKt;
import app.flags2.FlagsScreen;
import app.dalmera.ui.DalmeRaScreenKt;
import app.ui.ComposeHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TypedCallback implements Function2 {

    public final int classId;
    public final boolean visible;
    public final Function1 callback;

    /**
     * Always yields classId 3, the loading-sheet branch.
     */
    public TypedCallback(Function1 callback, boolean visible, int i) {
        this.classId = 3;
        this.callback = callback;
        this.visible = visible;
    }

    public TypedCallback(boolean visible, Function1 callback, int i, int classId) {
        this.classId = classId;
        this.visible = visible;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (this.classId) {
            case 0:
                ComposeHelpers.BalanceContent(ComposerUtils.u(1), composer, this.callback, this.visible);
                return Unit.INSTANCE;
            case 1:
                DalmeRaScreenKt.SuccessDialog(ComposerUtils.u(1), composer, this.callback, this.visible);
                return Unit.INSTANCE;
            case 2:
                CheckoutScreen.showMapDialog(ComposerUtils.u(49), composer, this.callback, this.visible);
                return Unit.INSTANCE;
            case 3:
                ShopConnectionScreensKt.showLoadingSheet(ComposerUtils.u(7), composer, this.callback, this.visible);
                return Unit.INSTANCE;
            // Taken for classId 4 and any other value not matched above.
            default:
                FlagsScreen.show(ComposerUtils.u(49), composer, this.callback, this.visible);
                return Unit.INSTANCE;
        }
    }
}
