/*
 * Holds seventeen values given at construction and forwards them to
 * PaymentPhoneViewDelegate.invokePhoneField when called as a two-argument function. The call
 * arguments are cast to a Compose Composer and an Integer and are appended after the stored
 * values. Nothing is checked or changed before the call, and the delegate's result is returned as
 * is.
 */
package work.space.superapp.presentation.activities.user.payments.body;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.Regex;

import o.PaymentPhoneViewDelegate;

public final class PaymentPhoneViewKt$$ExternalSyntheticLambda4 implements Function2 {
    public final Modifier f$0;
    public final String f$1;
    public final Regex f$2;
    public final Function1 f$3;
    public final Function1 f$4;
    public final Function1 f$5;
    public final MutableState f$6;
    public final MutableState f$7;
    public final MutableState f$8;
    /**
     * f$9 and f$14 to f$16 are primitive ints and f$10 to f$12 are primitive booleans, so their
     * values are fixed when the object is built. The three MutableState fields point to state
     * objects whose contents can still change after the object is built.
     */
    public final int f$9;
    public final boolean f$10;
    public final boolean f$11;
    public final boolean f$12;
    public final String f$13;
    public final int f$14;
    public final int f$15;
    public final int f$16;

    /**
     * Each parameter is stored in the field of the same position. The seventeen values must arrive
     * in the order that invokePhoneField expects, because invoke forwards the fields by position.
     */
    public PaymentPhoneViewKt$$ExternalSyntheticLambda4(Modifier modifier, String text, Regex regex, Function1 onValueChange, Function1 onFocusChange, Function1 onAction, MutableState valueState, MutableState errorState, MutableState focusState, int maxLength, boolean enabled, boolean readOnly, boolean showError, String hint, int inputType, int imeAction, int maxLines) {
        this.f$0 = modifier;
        this.f$1 = text;
        this.f$2 = regex;
        this.f$3 = onValueChange;
        this.f$4 = onFocusChange;
        this.f$5 = onAction;
        this.f$6 = valueState;
        this.f$7 = errorState;
        this.f$8 = focusState;
        this.f$9 = maxLength;
        this.f$10 = enabled;
        this.f$11 = readOnly;
        this.f$12 = showError;
        this.f$13 = hint;
        this.f$14 = inputType;
        this.f$15 = imeAction;
        this.f$16 = maxLines;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The casts throw ClassCastException on a non-null argument of another type. A null
        // argument passes the cast unchanged.
        return PaymentPhoneViewDelegate.invokePhoneField(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, this.f$8, this.f$9, this.f$10, this.f$11, this.f$12, this.f$13, this.f$14, this.f$15, this.f$16, (Composer) p1, (Integer) p2);
    }
}
