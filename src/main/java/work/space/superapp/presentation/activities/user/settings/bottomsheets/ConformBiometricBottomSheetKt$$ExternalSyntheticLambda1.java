/*
 * Bundles the values a biometric-confirm sheet's column content needs into a three-argument
 * function object. It captures a coroutine scope, a sheet state, two one-argument handlers, a
 * string and a Lazy. On invoke it hands them to a static method in
 * ConformBiometricBottomSheetLambdas along with the column scope, composer and change flags.
 */
package work.space.superapp.presentation.activities.user.settings.bottomsheets;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;

import kotlin.Lazy;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

import shared.ConformBiometricBottomSheetLambdas;

public final class ConformBiometricBottomSheetKt$$ExternalSyntheticLambda1 implements Function3 {
    public final CoroutineScope f$0;
    public final SheetState f$1;
    public final Function1 f$2;
    public final Function1 f$3;
    public final String f$4;
    public final Lazy f$5;

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object scope, Object composer, Object changed) {
        // The Lazy is forwarded as it is, not read here, so the target decides whether and when
        // its value is computed.
        return ConformBiometricBottomSheetLambdas.$r8$lambda$Fc1f7ZSg2LiH8OnWfpndjDOTe_E(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, (ColumnScope) scope, (Composer) composer, (Integer) changed);
    }

    public ConformBiometricBottomSheetKt$$ExternalSyntheticLambda1(CoroutineScope coroutineScope, SheetState sheetState, Function1 firstHandler, Function1 secondHandler, String text, Lazy lazy) {
        this.f$0 = coroutineScope;
        this.f$1 = sheetState;
        this.f$2 = firstHandler;
        this.f$3 = secondHandler;
        this.f$4 = text;
        this.f$5 = lazy;
    }
}
