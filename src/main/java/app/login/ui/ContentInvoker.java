/*
 * Composable lambda taking a Composer and a changed-flags Integer that renders
 * UiUtils.LoginScreenButtons with the flags, index, enabled and visible values captured at
 * construction.
 */
package app.login.ui;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui4.UiUtils;

public final class ContentInvoker implements Function2 {
    public final boolean enabled;
    public final boolean visible;
    public final int flags;
    public final int index;

    public ContentInvoker(int flags, int index, boolean enabled, boolean visible) {
        this.enabled = enabled;
        this.visible = visible;
        this.flags = flags;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The incoming flags are only unboxed, which throws on null. The call instead uses the
        // stored flags with bit 1 set, passed through c1.c_2.u.
        UiUtils.LoginScreenButtons(c1.c_2.u(this.flags | 1), this.index, composer, this.enabled, this.visible);
        return Unit.INSTANCE;
    }
}
