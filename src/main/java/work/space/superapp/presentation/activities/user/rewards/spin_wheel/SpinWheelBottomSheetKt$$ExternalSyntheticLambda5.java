/*
 * Captures a flag, two strings, a Lazy, an Android Context, a SpinWheelViewModel, a CoroutineScope
 * and a Function1 listener, and when called with a ColumnScope, a Composer and a change value
 * forwards all of them to SpinWheelBottomSheetLambdas.$r8$lambda$iUguPs_e5m6mblf56nRnU8GibTM.
 */
package work.space.superapp.presentation.activities.user.rewards.spin_wheel;

import android.content.Context;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;

import kotlin.Lazy;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

import common.SpinWheelBottomSheetLambdas;

public final class SpinWheelBottomSheetKt$$ExternalSyntheticLambda5 implements Function3 {
    public final boolean f$0;
    public final String f$1;
    public final String f$2;
    public final Lazy f$3;
    public final Context f$4;
    public final SpinWheelViewModel f$5;
    public final CoroutineScope f$6;
    public final Function1 f$7;

    /**
     * Holding the Context, view model and scope keeps them reachable for as long as this object is
     * referenced.
     */
    public SpinWheelBottomSheetKt$$ExternalSyntheticLambda5(boolean visible, String firstText, String secondText, Lazy lazy, Context context, SpinWheelViewModel viewModel, CoroutineScope scope, Function1 listener) {
        this.f$0 = visible;
        this.f$1 = firstText;
        this.f$2 = secondText;
        this.f$3 = lazy;
        this.f$4 = context;
        this.f$5 = viewModel;
        this.f$6 = scope;
        this.f$7 = listener;
    }

    /**
     * The Lazy is forwarded unresolved; the three call arguments are cast and placed after the
     * eight captured values, eleven arguments in all.
     */
    @Override
    public final Object invoke(Object columnScope, Object composer, Object changed) {
        return SpinWheelBottomSheetLambdas.$r8$lambda$iUguPs_e5m6mblf56nRnU8GibTM(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, (ColumnScope) columnScope, (Composer) composer, (Integer) changed);
    }
}
