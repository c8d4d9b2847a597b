/*
 * Compose content lambda that stores the arguments of one SelectionDropdown call, including a
 * modifier, a checked state and an elevation, and replays them each time it is invoked with a
 * composer.
 */
package app.offer.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.text.TextStyle;

public final class UpdateCallForwarder implements Function2 {
    public UpdateCallForwarder(Modifier modifier, List items, Function2 onItemClick, String label, TextStyle textStyle, long colorPrimary, long colorSecondary, long colorTertiary, MutableState checkedState, float elevation, int flags, int mask) {
        this.modifier = modifier;
        this.items = items;
        this.onItemClick = onItemClick;
        this.label = label;
        this.textStyle = textStyle;
        this.colorPrimary = colorPrimary;
        this.colorSecondary = colorSecondary;
        this.colorTertiary = colorTertiary;
        // Kept by reference, so writes the dropdown makes land in the same state object given to
        // this constructor.
        this.checkedState = checkedState;
        this.elevation = elevation;
        this.flags = flags;
        this.mask = mask;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        Integer changed = (Integer)changedArg;
        // changedArg must be a non-null Integer, since it is unboxed.
        changed.intValue();
        int currentFlags = flags;
        // As in IconCallForwarder, bit 0 is ORed into the stored flags before c1.c_2.u (flags 4
        // goes in as 5), while mask is forwarded untouched.
        int updatedFlags = c1.c_2.u(currentFlags | 1);
        OfferComposablesKt.SelectionDropdown(modifier, items, onItemClick, label, textStyle, colorPrimary, colorSecondary, colorTertiary, checkedState, elevation, composer, updatedFlags, mask);
        return Unit.INSTANCE;
    }

    final public Modifier modifier;
    final public List items;
    final public Function2 onItemClick;
    final public String label;
    final public TextStyle textStyle;
    final public long colorPrimary;
    final public long colorSecondary;
    final public long colorTertiary;
    final public MutableState checkedState;
    final public float elevation;
    final public int flags;
    final public int mask;
}
