/*
 * Composable lambda that calls RechargeComposablesKt.PhoneNumberTextField with the seventeen
 * values captured at construction and the composer given as the first invoke argument. The three
 * int flags are changed for the call: flagsA has its lowest bit set and goes through c_2.u, flagsB
 * goes through c_2.u, and flagsC is passed as is. The second invoke argument is not read.
 */
package app.recharge.ui;

import androidx.compose.ui.Modifier;

import c1.c_2;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.Regex;

public final class TextFieldContent implements Function2 {
    public final String label;
    public final int maxLength;
    public final String hint;
    public final boolean enabled;
    public final Function1 onChange;
    public final MutableState focusState;
    public final int flagsB;
    public final Regex pattern;
    public final boolean readOnly;
    public final boolean singleLine;
    public final Function1 onDone;
    public final int flagsC;
    public final int flagsA;
    public final Function1 onFocus;
    public final MutableState errorState;
    public final Modifier modifier;
    public final MutableState valueState;

    /**
     * Each argument is kept in its own field and passed on in this parameter order, with the
     * composer placed before the three flag values.
     */
    public TextFieldContent(Modifier modifier, String label, Regex pattern, Function1 onChange, Function1 onFocus, Function1 onDone, MutableState valueState, MutableState errorState, MutableState focusState, int maxLength, boolean enabled, boolean readOnly, boolean singleLine, String hint, int flagsA, int flagsB, int flagsC) {
        this.modifier = modifier;
        this.label = label;
        this.pattern = pattern;
        this.onChange = onChange;
        this.onFocus = onFocus;
        this.onDone = onDone;
        this.valueState = valueState;
        this.errorState = errorState;
        this.focusState = focusState;
        this.maxLength = maxLength;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.singleLine = singleLine;
        this.hint = hint;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
        this.flagsC = flagsC;
    }

    @Override
    public final Object invoke(Object v1, Object v2) {
        Composer composer = (Composer)v1;
        // Setting the lowest bit means c_2.u always gets an odd value here; for example, flagsA 6
        // becomes 7.
        int cf = c_2.u(flagsA | 1);

        int flagsB = this.flagsB;
        int cf2 = c_2.u(flagsB);

        // The three MutableState holders are handed over as objects, so the text field works on
        // the same state the caller holds.
        RechargeComposablesKt.PhoneNumberTextField(modifier, label, pattern, onChange, onFocus, onDone, valueState, errorState, focusState, maxLength, enabled, readOnly, singleLine, hint, composer, cf, cf2, flagsC);
        return Unit.INSTANCE;
    }
}
