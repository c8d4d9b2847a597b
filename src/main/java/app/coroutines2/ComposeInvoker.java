/*
 * Compose lambda that stores the arguments for UiHelpers.PaymentMethodSelector and replays them
 * when Compose invokes it with a Composer and an int. The incoming int is cast and dropped. The
 * changed flags passed on come from the stored flags with bit 0 forced on, and mask goes through
 * unchanged.
 */
package app.coroutines2;

import app.compose.Composer;
import app.compose.ComposerUtils;

import app.ui.util.UiHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeInvoker implements Function2 {
    public final boolean enabled;
    public final Function2 content;
    public final String tag;
    public final Function0 onClick;
    public final boolean checked;
    public final String label;
    public final int flags;
    public final int mask;

    public ComposeInvoker(boolean enabled, Function2 content, String tag, Function0 onClick, boolean checked, String label, int flags, int mask) {
        this.enabled = enabled;
        this.content = content;
        this.tag = tag;
        this.onClick = onClick;
        this.checked = checked;
        this.label = label;
        this.flags = flags;
        this.mask = mask;
    }

    @Override
    public final Object invoke(Object object1, Object object2) {
        Composer composer = (Composer)object1;
        ((Integer)object2).intValue();
        // Bit 0 is set before the call to changedFlags, so a stored flags value of 6 is passed as
        // 7 and a value of 7 stays 7.
        int n = ComposerUtils.changedFlags(this.flags | 1);
        boolean enabled = this.enabled;
        Function2 content = this.content;
        String tag = this.tag;
        Function0 onClick = this.onClick;
        boolean checked = this.checked;
        String label = this.label;
        int mask = this.mask;
        // Arguments keep the selector's order: the stored values first, then the composer, the
        // computed flags and finally mask.
        UiHelpers.PaymentMethodSelector(enabled, content, tag, onClick, checked, label, composer, n, mask);
        return Unit.INSTANCE;
    }
}
