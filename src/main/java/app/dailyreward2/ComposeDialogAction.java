/*
 * Captures the arguments for AppHelpers2.RenderDayCard and replays them each time the composer
 * calls this two-argument lambda with a Composer and a changed-flags integer. Each call renders
 * the card and returns Unit.
 */
package app.dailyreward2;

import runtime.ComposerUtils;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.util4.AppHelpers2;

public final class ComposeDialogAction implements Function2 {
    public final boolean isVisible;
    public final boolean isExpanded;
    public final String title;
    public final String subtitle;
    public final boolean isDismissible;
    public final String actionLabel;
    public final Function1 onAction;
    public final String tag;
    public final int style;

    /**
     * The int named ignored is accepted but not stored, so only style and the eight display values
     * reach RenderDayCard.
     */
    public ComposeDialogAction(
        boolean isVisible,
        boolean isExpanded,
        String title,
        String subtitle,
        boolean isDismissible,
        String actionLabel,
        Function1 onAction,
        String tag,
        int ignored,
        int style
    ) {
        this.isVisible = isVisible;
        this.isExpanded = isExpanded;
        this.title = title;
        this.subtitle = subtitle;
        this.isDismissible = isDismissible;
        this.actionLabel = actionLabel;
        this.onAction = onAction;
        this.tag = tag;
        this.style = style;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        ((Integer)changedArg).intValue();
        // The incoming changed value is unboxed and then discarded, and a second argument that is
        // not an Integer throws ClassCastException there. Flags are always derived from the
        // constant 1 by ComposerUtils.updateChangedFlags.
        int flags = ComposerUtils.updateChangedFlags(1);

        // Flags go ahead of style, after the composer, in the argument order RenderDayCard is
        // called with.
        AppHelpers2.RenderDayCard(
            this.isVisible,
            this.isExpanded,
            this.title,
            this.subtitle,
            this.isDismissible,
            this.actionLabel,
            this.onAction,
            this.tag,
            (Composer)composer,
            flags,
            this.style
        );

        return Unit.INSTANCE;
    }
}
