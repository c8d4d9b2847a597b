package app.dalmera.ui;

import app.wallet.sync.ComposeScreens;
import app.helpsupport.ui.ComposeScreenHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;

import androidx.compose.ui.Modifier;

/**
 * The restarts of the self-help steps' lists: step five (ComposeScreenHelper.ViewModelContent) 15 and step three
 * (app/wallet/sync/ComposeScreens.ProfileContent) 21, ActionInvoker's kinds (app/dalmera/ui/ActionInvoker.java, not
 * built), moved here whole; ActionInvoker's 15 and 21 forward here.
 */
public final class SelfHelpContentRestart implements Function2 {
    public final int kind;
    public final Modifier target;

    /**
     * The middle argument is not stored. Only target and kind affect behaviour.
     */
    public SelfHelpContentRestart(Modifier target, int i, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int kind2 = this.kind;
        // p0 must be a Composer, or the cast throws ClassCastException before any branch runs.
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        switch (kind2) {
            case 15:
                int updateChangedFlags16 = ComposerUtils.updateChangedFlags(1);
                ComposeScreenHelper.ViewModelContent(this.target, composer, updateChangedFlags16);
                return Unit.INSTANCE;
            case 21:
                int updateChangedFlags22 = ComposerUtils.updateChangedFlags(1);
                ComposeScreens.ProfileContent(this.target, composer, updateChangedFlags22);
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
