/*
 * Composable body used as a two-argument function that takes a Composer and change flags. The
 * constructor picks one of two behaviours: the one-argument form renders the package price as
 * headline text, and the two-argument form renders the subscription card. The kind is the only
 * difference between the two forms; the marker argument is ignored.
 */
package app.subscription.screen;

import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.material3.Typography;
import material.LocalTypography;

import analytics.ScreenUtils;
import subscription.dto.PackageDetailsResponse;
import app.forms.TextComposables;
import app.theme.ColorTokens;

public final class ScreenLambda implements Function2 {
    public final int kind;
    public final ScreenUtils callback;

    public ScreenLambda(final ScreenUtils callback) {
        this.kind = 1;
        this.callback = callback;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (kind) {
            default:
                final Composer composer = (Composer)o;
                ((Integer)o2).getClass();
                // Passes changed flags of 1 through updateChangedFlags instead of the incoming
                // value, which is only unboxed here so that a null throws.
                SubscriptionScreensKt.renderSubscriptionCard(callback, composer, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                final Composer composer2 = (Composer)o;
                final int intValue = (int)o2;
                // Skips when the low two flag bits equal 2 and the composer allows it: flags 2
                // make the first argument false, and flags 3 make it true.
                if (composer2.shouldExecute((intValue & 0x3) != 0x2, intValue & 0x1)) {
                    final ScreenUtils screenUtils = callback;
                    String price;
                    // A null callback and a null price both render an empty string rather than
                    // skipping the text.
                    if (screenUtils == null || (price = ((PackageDetailsResponse)screenUtils).price) == null) {
                        price = "";
                    }
                    TextComposables.INSTANCE.text(price, ((Typography)composer2.consume(LocalTypography.local)).getHeadlineMedium(), null, ColorTokens.textColor, null, 0, 0L, 0, 0, 0, composer2, 3072, 1012);
                }
                else {
                    // On the skip path nothing new is emitted and the composer jumps past this
                    // group.
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }

    public ScreenLambda(final ScreenUtils callback, final int marker) {
        this.kind = 0;
        this.callback = callback;
    }
}
