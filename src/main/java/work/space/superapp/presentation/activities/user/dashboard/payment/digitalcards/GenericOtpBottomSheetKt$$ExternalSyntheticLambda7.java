/*
 * Holds twelve values captured when the object is built and, on each call with a Composer and an
 * Integer, hands them unchanged to a static method on onKeyEventCJ9ybgU along with those two
 * arguments. The fields are final, so every invocation replays the same captured values and only
 * the Composer and Integer vary per call.
 */
package work.space.superapp.presentation.activities.user.dashboard.payment.digitalcards;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.StateFlow;

import o.onKeyEventCJ9ybgU;

public final class GenericOtpBottomSheetKt$$ExternalSyntheticLambda7 implements Function2 {
    public final boolean f$0;
    public final String f$1;
    public final StateFlow f$2;
    public final int f$3;
    public final Function1 f$4;
    public final String f$5;
    public final Function0 f$6;
    public final Function0 f$7;
    public final boolean f$8;
    public final Function0 f$9;
    public final boolean f$10;
    public final int f$11;

    public GenericOtpBottomSheetKt$$ExternalSyntheticLambda7(boolean z2, String str, StateFlow stateFlow, int i2, Function1 function1, String str2, Function0 function0, Function0 function02, boolean z3, Function0 function03, boolean z4, int i3) {
        this.f$0 = z2;
        this.f$1 = str;
        this.f$2 = stateFlow;
        this.f$3 = i2;
        this.f$4 = function1;
        this.f$5 = str2;
        this.f$6 = function0;
        this.f$7 = function02;
        this.f$8 = z3;
        this.f$9 = function03;
        this.f$10 = z4;
        this.f$11 = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Both arguments are cast before the call, so a non-Composer or non-Integer argument fails
        // here with ClassCastException; the callee's return value is passed back as is.
        return onKeyEventCJ9ybgU.$r8$lambda$WuwM3HQET3_awr1xdyzJiAkudpU(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, this.f$8, this.f$9, this.f$10, this.f$11, (Composer) obj, (Integer) obj2);
    }
}
