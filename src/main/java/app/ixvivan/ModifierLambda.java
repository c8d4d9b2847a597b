/*
 * Adapts a top-bar entry to Compose's two-argument content function, so it can be stored and later
 * invoked with a composer and a changed mask.
 */
package app.ixvivan;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.screens.TopBarItemViews;
import app.topbar.TopBarItem;
import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;

/**
 * Mode 0 renders IxviVanScreensKt.TopBarEntry and any other mode TopBarItemViews.itemRow.
 * Both receive item, selected and callback unchanged, with changed mask 1.
 */
public final class ModifierLambda implements Function2 {
    public final TopBarItem item;
    public final Function1 callback;
    public final boolean selected;
    public final int mode;

    /**
     * The fourth parameter is not stored; only mode affects behaviour.
     */
    public ModifierLambda(TopBarItem item, boolean selected, Function1 callback, int ignored, int mode) {
        this.mode = mode;
        this.item = item;
        this.selected = selected;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // Only zero is tested, so modes such as 1 or -1 all render through itemRow.
        if (this.mode != 0) {
            Composer composer = (Composer) composerArg;
            ((Number) changedArg).intValue();
            TopBarItemViews.itemRow(this.item, this.selected, this.callback, composer, ComposerUtils.updateChangedFlags(1));
            return Unit.INSTANCE;
        }
        Composer composer2 = (Composer) composerArg;
        ((Number) changedArg).intValue();
        IxviVanScreensKt.TopBarEntry(this.item, this.selected, this.callback, composer2, ComposerUtils.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
