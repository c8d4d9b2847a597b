/*
 * Bundles what a bottom-sheet content block needs into a three-argument function object. The
 * constructor captures a coroutine scope, a sheet state, two one-argument handlers, a no-argument
 * handler and a string. Each call to invoke passes them on to one static method in
 * AlertBioBottomSheetLambdas, together with the column scope, composer and change flags it
 * receives.
 */
package work.space.superapp.presentation.activities.user.settings.bottomsheets;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

import shared.AlertBioBottomSheetLambdas;

public final class AlertBioBottomSheetKt$$ExternalSyntheticLambda10 implements Function3 {
    public final CoroutineScope f$0;
    public final SheetState f$1;
    public final Function1 f$2;
    public final Function0 f$3;
    public final Function1 f$4;
    public final String f$5;

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object scope, Object composer, Object changed) {
        // The captured values go first, in field order f$0 to f$5, so that order must match the
        // target's parameter list. The three call arguments are cast to ColumnScope, Composer and
        // Integer, and any other type fails with ClassCastException before the target runs.
        return AlertBioBottomSheetLambdas.$r8$lambda$TcVSjq_bKoh5q2_fHMtoymEHTO0(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, (ColumnScope) scope, (Composer) composer, (Integer) changed);
    }

    public AlertBioBottomSheetKt$$ExternalSyntheticLambda10(CoroutineScope coroutineScope, SheetState sheetState, Function1 firstHandler, Function0 noArgHandler, Function1 secondHandler, String text) {
        this.f$0 = coroutineScope;
        this.f$1 = sheetState;
        this.f$2 = firstHandler;
        this.f$3 = noArgHandler;
        this.f$4 = secondHandler;
        this.f$5 = text;
    }
}
