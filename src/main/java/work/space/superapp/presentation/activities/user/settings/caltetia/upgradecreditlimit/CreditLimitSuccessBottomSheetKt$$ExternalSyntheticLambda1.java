/*
 * Captures the inputs of a credit-limit success sheet's column content as a three-argument
 * function object. These are a coroutine scope, two one-argument handlers, a string, a
 * CreditLimitSuccessState and a Lazy. On invoke it forwards them, with the column scope, composer
 * and change flags it receives, to a static method in CreditLimitSuccessBottomSheetLambdas.
 */
package work.space.superapp.presentation.activities.user.settings.caltetia.upgradecreditlimit;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;

import kotlin.Lazy;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

import shared.CreditLimitSuccessBottomSheetLambdas;
import shared.CreditLimitSuccessState;

public final class CreditLimitSuccessBottomSheetKt$$ExternalSyntheticLambda1 implements Function3 {
    public final CoroutineScope f$0;
    public final Function1 f$1;
    public final String f$2;
    public final CreditLimitSuccessState f$3;
    public final Function1 f$4;
    public final Lazy f$5;

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object scope, Object composer, Object changed) {
        // No sheet state is captured here. Unlike the other sheet bodies, this target gets the
        // scope, handlers, string, state and Lazy in field order f$0 to f$5, followed by the three
        // cast call arguments.
        return CreditLimitSuccessBottomSheetLambdas.$r8$lambda$d3x9z_8koFCO3pOLS_nwB5gzqWE(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, (ColumnScope) scope, (Composer) composer, (Integer) changed);
    }

    public CreditLimitSuccessBottomSheetKt$$ExternalSyntheticLambda1(CoroutineScope coroutineScope, Function1 firstHandler, String text, CreditLimitSuccessState successState, Function1 secondHandler, Lazy lazy) {
        this.f$0 = coroutineScope;
        this.f$1 = firstHandler;
        this.f$2 = text;
        this.f$3 = successState;
        this.f$4 = secondHandler;
        this.f$5 = lazy;
    }
}
