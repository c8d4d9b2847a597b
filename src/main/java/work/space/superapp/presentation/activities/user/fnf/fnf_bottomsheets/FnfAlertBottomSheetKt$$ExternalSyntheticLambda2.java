/*
 * Captures a ReverseState, a Lazy, two callbacks and a string for the alert sheet, and forwards
 * them with the column scope, Composer and Integer it receives to
 * FnfAlertBottomSheetKt.fnfAlertLambda.
 */
package work.space.superapp.presentation.activities.user.fnf.fnf_bottomsheets;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import o.FnfAlertBottomSheetKt;
import o.ReverseState;

public final class FnfAlertBottomSheetKt$$ExternalSyntheticLambda2 implements Function3 {
    public final Lazy lazy;
    public final Function1 function1;
    public final String str;
    public final Function0 function0;
    public final ReverseState reverseState;

    public FnfAlertBottomSheetKt$$ExternalSyntheticLambda2(ReverseState reverseState, Lazy lazy, Function0 function0, Function1 function1, String str) {
        this.reverseState = reverseState;
        this.lazy = lazy;
        this.function0 = function0;
        this.function1 = function1;
        this.str = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Arguments are passed positionally; function0 precedes function1 and str is last among
        // the captured values.
        return FnfAlertBottomSheetKt.fnfAlertLambda(this.reverseState, this.lazy, this.function0, this.function1, this.str, (ColumnScope) obj, (Composer) obj2, (Integer) obj3);
    }
}
