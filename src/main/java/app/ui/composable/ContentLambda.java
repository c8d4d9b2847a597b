/*
 * When Compose invokes it with a Composer, renders a UiUtils.ListItemCard from the values captured
 * at construction.
 */
package app.ui.composable;

import app.ui4.UiUtils;
import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    public final strings.StringResolver content;
    public final boolean enabled;
    public final boolean visible;
    public final Function0 callback;
    public final int index;

    /**
     * flags is accepted but not stored, and index is passed as the last argument of ListItemCard.
     */
    public ContentLambda(strings.StringResolver stringResolver, boolean enabled, boolean visible, Function0 callback, int flags, int index) {
        this.content = stringResolver;
        this.enabled = enabled;
        this.visible = visible;
        this.callback = callback;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        // changedValue is ignored and the changed flags always come from 1; the first argument
        // must be a Composer, or the cast throws.
        UiUtils.ListItemCard(this.content, this.enabled, this.visible, this.callback, (Composer) composerValue, ComposerUtils.updateChangedFlags(1), this.index);
        return Unit.INSTANCE;
    }
}
