/*
 * Draws one of three composables for an int token, chosen by kind when invoked with a Composer.
 * Kind 0 draws an icon from the token's Painter, kind 1 shows ComposeHelpers.DashboardCard, and
 * any other kind shows CoreViewModelFactory.VerticalGap, each given the token. Only kind 0 reads
 * the second argument, which it treats as the caller's change flags.
 */
package app.compose2;

import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Alignment;
import app.rewards.model.ModifierCompanion;
import androidx.compose.ui.Modifier;
import app.ui.ComposeHelpers;
import app.util4.AppHelpers;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import yp.c_2;

public final class SectionContent implements Function2 {
    private final int token;

    private final int kind;

    public SectionContent(final int token, final int changed, final int kind) {
        this.token = token;
        this.kind = kind;
    }

    /**
     * The one-argument form fixes kind at 0, the icon branch.
     */
    public SectionContent(final int token) {
        this.token = token;
        this.kind = 0;
    }

    @Override
    public Object invoke(final Object o, final Object o2) {
        switch (this.kind) {
            // Reached for every kind other than 0 and 1, with the flags from
            // updateChangedFlags(1).
            default: {
                Composer kContext = (Composer)o;
                final int changed = ComposerUtils.updateChangedFlags(1);
                CoreViewModelFactory.VerticalGap(this.token, kContext, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer kContext2 = (Composer)o;
                final int changed = ComposerUtils.updateChangedFlags(7);
                ComposeHelpers.DashboardCard(this.token, kContext2, changed);
                return Unit.INSTANCE;
            }
            case 0: {
                final Composer kContext3 = (Composer)o;
                final int intValue = (Integer)o2;
                // The first argument is false only when the low two flag bits are exactly 2; for
                // example, flags 2 passes false and flags 3 passes true, asking the composer to
                // draw rather than skip.
                if ((kContext3.shouldExecute((intValue & 0x3) != 0x2, intValue & 0x1))) {
                    final Painter painter = c_2.G(this.token, kContext3, 0);
                    final float n = AppHelpers.INSTANCE.sdpToDp(15, kContext3);
                    // The icon is sized from sdp 15 converted to dp and is then centred through
                    // BoxScopeInstance.align.
                    final Modifier sized = androidx.compose.foundation.layout.c_2.size(ModifierCompanion.INSTANCE, n);
                    final Alignment alignment = Alignment.Companion.getCenter();
                    final Modifier aligned = BoxScopeInstance.INSTANCE.align(sized, alignment);
                    final float n2 = AppHelpers.INSTANCE.sdpToDp(5, kContext3);
                    // Of the four float slots, only the third holds a non-zero value, sdp 5 in dp;
                    // mask 11 has bits 0, 1 and 3 set, which are the positions of the zero slots.
                    final Modifier modifier = androidx.compose.foundation.layout.b_2.o(aligned, 0.0f, 0.0f, n2, 0.0f, 11, null);
                    c_2.f(painter, "", modifier, null, null, 0.0f, null, kContext3, 48, 120);
                }
                else {
                    kContext3.skipCurrentGroup();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
