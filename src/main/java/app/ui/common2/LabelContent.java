/*
 * Supplies composable content in one of two forms chosen by constructor: an incentive details
 * card, or a text label in a rounded card. invoke receives the Composer and the change flags as
 * its two arguments and returns Unit.
 */
package app.ui.common2;

import config.ComposeScreens;

import app.ixvivan.ButtonRenderer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import lambdas.ComposableLambdaFactory;

import androidx.compose.material3.CardColors;
import material.ButtonDefaults;

import app.rewards.model.ModifierCompanion;

import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;

import androidx.compose.foundation.shape.RoundedCornerShape;
import shapes.DimensionKt;

import subscription.dto.IncentiveDetailsResponse;

import app.util4.AppHelpers;

public final class LabelContent implements Function2 {
    /**
     * For kind 0 this value is passed through to ratioImageCard; for kind 1 it is the color value
     * for the card.
     */
    public final long extra;
    public final Object payload;

    public final int kind;

    /**
     * The third argument is ignored; this constructor always sets kind 0.
     */
    public LabelContent(IncentiveDetailsResponse details, long pad, int unused) {
        this.kind = 0;
        this.payload = details;
        this.extra = pad;
    }

    /**
     * This constructor always sets kind 1, so invoke takes its default branch.
     */
    public LabelContent(String value, long pad) {
        this.kind = 1;
        this.extra = pad;
        this.payload = value;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (kind) {
            case 0: {
                IncentiveDetailsResponse payload = (IncentiveDetailsResponse) this.payload;
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                int i = ComposerUtils.updateChangedFlags(0x31);
                ComposeScreens.ratioImageCard(payload, extra, composer, i);
                return Unit.INSTANCE;
            }
            default: {
                String value = (String) payload;
                Composer composer = (Composer) first;
                int flags = ((Integer) second).intValue();
                // The card is skipped when the flags report no change (low two bits equal 2, bit 0
                // clear). Otherwise it is drawn with corners of 6 scaled dp, colors built from
                // extra, and the text rendered by ButtonRenderer.
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    RoundedCornerShape rounded = DimensionKt.INSTANCE.rounded(AppHelpers.INSTANCE.scaledDp(0x06, composer));
                    CardColors brush = ButtonDefaults.colors(extra, composer, 0);
                    ButtonDefaults.card(androidx.compose.foundation.layout.c_2.v(ModifierCompanion.INSTANCE),
                        rounded, brush, null, null,
                        ComposableLambdaFactory.rememberComposableLambda(1416864240, new ButtonRenderer(value, 26), composer),
                        composer, 196614, 24);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
