/*
 * Captures a CoroutineScope, a SheetState, two Strings and two Function0 callbacks, and acts as a
 * three-argument function taking a ColumnScope, a Composer and an Integer. Each invoke passes the
 * six captured values and then the three cast arguments to a static method on onPreKeyEventMyFupTE
 * and returns its result; the captured values never change after construction.
 */
package work.space.superapp.presentation.activities.user.dashboard.payment.mypayments;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

import o.onPreKeyEventMyFupTE;

public final class TimeoutBottomSheetKt$$ExternalSyntheticLambda2 implements Function3 {
    public final CoroutineScope f$0;
    public final Function0 f$1;
    public final SheetState f$2;
    public final String f$3;
    public final String f$4;
    public final Function0 f$5;

    public TimeoutBottomSheetKt$$ExternalSyntheticLambda2(CoroutineScope coroutineScope, Function0 function0, SheetState sheetState, String str, String str2, Function0 function02) {
        this.f$0 = coroutineScope;
        this.f$1 = function0;
        this.f$2 = sheetState;
        this.f$3 = str;
        this.f$4 = str2;
        this.f$5 = function02;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The casts throw ClassCastException if the three arguments are not a ColumnScope, a
        // Composer and an Integer, in that order.
        return onPreKeyEventMyFupTE.$r8$lambda$e925f7K7otIHQ1pTQfk1_mebwh8(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, (ColumnScope) obj, (Composer) obj2, (Integer) obj3);
    }
}
