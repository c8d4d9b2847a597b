/*
 * Compose content lambda that stores the arguments of one SelectionToggleRow call, including flags
 * and mask, and replays them on each invocation.
 */
package app.offer.ui;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.text.TextStyle;

public final class IconCallForwarder implements Function2 {
    public IconCallForwarder(List items, Function2 onSelect, String title, String subtitle, TextStyle textStyle, long colorA, long colorB, long colorC, boolean enabled, int flags, int mask) {
        this.items = items;
        this.onSelect = onSelect;
        this.title = title;
        this.subtitle = subtitle;
        this.textStyle = textStyle;
        this.colorA = colorA;
        this.colorB = colorB;
        this.colorC = colorC;
        this.enabled = enabled;
        this.flags = flags;
        this.mask = mask;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        Integer changed = (Integer)changedArg;
        // The changed argument must be a non-null Integer, since it is unboxed.
        changed.intValue();
        int currentFlags = flags;
        // 1 is ORed into the stored flags before c1.c_2.u, so bit 0 is always set in its input:
        // flags 6 goes in as 7, flags 7 stays 7. mask is forwarded unchanged.
        int updatedFlags = c1.c_2.u(currentFlags | 1);
        OfferComposablesKt.SelectionToggleRow(items, onSelect, title, subtitle, textStyle, colorA, colorB, colorC, enabled, composer, updatedFlags, mask);
        return Unit.INSTANCE;
    }

    final public List items;
    final public Function2 onSelect;
    final public String title;
    final public String subtitle;
    final public TextStyle textStyle;
    final public long colorA;
    final public long colorB;
    final public long colorC;
    final public boolean enabled;
    final public int flags;
    final public int mask;
}
