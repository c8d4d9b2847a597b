/*
 * Holds every argument of one TopBar.showTopBar call so that the call can be replayed as a
 * two-argument function. When invoked, the first argument is cast to the Composer and the second
 * is ignored. The stored flags go through ComposerUtils.updateChangedFlags with bit 0 forced on,
 * while changedFlags passes through unchanged, and Unit is returned.
 */
package app.compose2;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FormContent implements Function2 {
    public final String title;

    public final Function0 onClick;

    public final boolean isEnabled;

    public final boolean isVisible;

    public final long timeoutMillis;

    public final int padding;

    public final int flags;

    public final int changedFlags;

    public final int spacing;

    public final Modifier modifier;

    public FormContent(final String title, final boolean isEnabled, final boolean isVisible, final int padding, final int spacing, final long timeoutMillis, final Modifier modifier, final Function0 onClick, final int flags, final int changedFlags) {
        this.title = title;
        this.isEnabled = isEnabled;
        this.isVisible = isVisible;
        this.padding = padding;
        this.spacing = spacing;
        this.timeoutMillis = timeoutMillis;
        this.modifier = modifier;
        this.onClick = onClick;
        this.flags = flags;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(final Object o, final Object o2) {
        final Composer kContext = (Composer)o;
        // OR-ing 0x1 sets bit 0 whatever flags holds; for example, flags 6 becomes 7 before
        // updateChangedFlags sees it.
        final int updateChangedFlags = ComposerUtils.updateChangedFlags(this.flags | 0x1);
        TopBar.showTopBar(this.title, this.isEnabled, this.isVisible, this.padding, this.spacing, this.timeoutMillis, this.modifier, this.onClick, kContext, updateChangedFlags, this.changedFlags);
        return Unit.INSTANCE;
    }
}
