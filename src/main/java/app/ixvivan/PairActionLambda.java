/*
 * Wraps a title, a subtitle and a modifier as a Compose content function that draws them as a row
 * in mode 0 and as a card in any other mode. Both branches pass the three values in the same order
 * with one fixed mask run through updateChangedFlags, never the incoming changed value.
 */
package app.ixvivan;

import app.labels.LabelPairCard;
import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PairActionLambda implements Function2 {
    public final int mode;
    public final String title;
    public final String subtitle;
    public final Modifier modifier;

    /**
     * The fourth parameter is not stored.
     */
    public PairActionLambda(String title, String subtitle, Modifier modifier, int ignored, int mode) {
        this.mode = mode;
        this.title = title;
        this.subtitle = subtitle;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        if (this.mode == 0) {
            Composer composer = (Composer) composerArg;
            ((Number) changedArg).intValue();
            int updatedFlags = ComposerUtils.updateChangedFlags(385);
            LabelPairRow.content(this.title, this.subtitle, this.modifier, composer, updatedFlags);
        } else {
            Composer composer2 = (Composer) composerArg;
            ((Number) changedArg).intValue();
            int updatedFlags2 = ComposerUtils.updateChangedFlags(385);
            LabelPairCard.content(this.title, this.subtitle, this.modifier, composer2, updatedFlags2);
        }
        return Unit.INSTANCE;
    }
}
