/*
 * Compose content lambda that stores the arguments of one SelectionToggleWithText call, which
 * takes no enabled flag, and replays them when invoked.
 */
package app.offer.ui;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.text.TextStyle;

public final class LabelCallForwarder implements Function2 {
    /**
     * flags isn't kept; invoke always starts the flag word from 1, as ButtonCallForwarder does.
     */
    public LabelCallForwarder(List items, Function2 onSelect, String title, String subtitle, TextStyle textStyle, long colorA, long colorB, long colorC, int flags) {
        this.items = items;
        this.onSelect = onSelect;
        this.title = title;
        this.subtitle = subtitle;
        this.textStyle = textStyle;
        this.colorA = colorA;
        this.colorB = colorB;
        this.colorC = colorC;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        Integer changed = (Integer)changedArg;
        changed.intValue();
        // The flag word is c1.c_2.u(1) whatever the constructor's flags or the changed argument,
        // which must still be a non-null Integer to unbox.
        int updatedFlags = c1.c_2.u(0x1);
        OfferComposablesKt.SelectionToggleWithText(items, onSelect, title, subtitle, textStyle, colorA, colorB, colorC, composer, updatedFlags);
        Unit result = Unit.INSTANCE;
        return result;
    }

    final public List items;
    final public Function2 onSelect;
    final public String title;
    final public String subtitle;
    final public TextStyle textStyle;
    final public long colorA;
    final public long colorB;
    final public long colorC;
}
