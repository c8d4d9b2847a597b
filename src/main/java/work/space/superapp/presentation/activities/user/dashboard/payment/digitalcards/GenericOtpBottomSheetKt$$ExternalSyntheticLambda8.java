/*
 * Captures sixteen values at construction in final fields and, whenever it is called as a
 * two-argument function, forwards them in field order, followed by the Composer and Integer it
 * receives, to a static method on onKeyEventCJ9ybgU, returning that method's result.
 */
package work.space.superapp.presentation.activities.user.dashboard.payment.digitalcards;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import o.onKeyEventCJ9ybgU;

public final class GenericOtpBottomSheetKt$$ExternalSyntheticLambda8 implements Function2 {
    public final boolean f$0;
    public final Function0 f$1;
    public final int f$2;
    public final int f$3;
    public final String f$4;
    public final Function1 f$5;
    public final Function0 f$6;
    public final Function0 f$7;
    public final boolean f$8;
    public final boolean f$9;
    public final String f$10;
    public final boolean f$11;
    public final Function0 f$12;
    public final int f$13;
    public final int f$14;
    public final int f$15;

    /**
     * Each parameter lands in the field of the same position and invoke passes f$0 to f$15 in that
     * order, so reordering any assignment here changes which value the callee sees without any
     * compile error, since several share a type.
     */
    public GenericOtpBottomSheetKt$$ExternalSyntheticLambda8(boolean z2, Function0 function0, int i2, int i3, String str, Function1 function1, Function0 function02, Function0 function03, boolean z3, boolean z4, String str2, boolean z5, Function0 function04, int i4, int i5, int i6) {
        this.f$0 = z2;
        this.f$1 = function0;
        this.f$2 = i2;
        this.f$3 = i3;
        this.f$4 = str;
        this.f$5 = function1;
        this.f$6 = function02;
        this.f$7 = function03;
        this.f$8 = z3;
        this.f$9 = z4;
        this.f$10 = str2;
        this.f$11 = z5;
        this.f$12 = function04;
        this.f$13 = i4;
        this.f$14 = i5;
        this.f$15 = i6;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The casts throw ClassCastException before the callee runs if the arguments are not a
        // Composer and an Integer.
        return onKeyEventCJ9ybgU.$r8$lambda$vEqFy7qbfrW4JTQK4DmEHdi9wvQ(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, this.f$8, this.f$9, this.f$10, this.f$11, this.f$12, this.f$13, this.f$14, this.f$15, (Composer) obj, (Integer) obj2);
    }
}
