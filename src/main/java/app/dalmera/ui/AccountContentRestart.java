package app.dalmera.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.screens4.AccountScreens;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import runtime.ComposerUtils;

/**
 * The settings content's restart (AccountScreens.AccountContent): ActionInvoker's kind 19, moved here whole as that
 * file's other kinds stay out of the build (ActionInvoker forwards its kind 19 here).
 */
public final class AccountContentRestart implements Function2 {
    public final Modifier target;

    /**
     * The middle argument is not stored. Only target affects behaviour.
     */
    public AccountContentRestart(Modifier target, int i) {
        this.target = target;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        int updateChangedFlags20 = ComposerUtils.updateChangedFlags(1);
        AccountScreens.AccountContent(this.target, composer, updateChangedFlags20);
        return Unit.INSTANCE;
    }
}
