/*
 * Forwards a captured SpinWheelViewModel, SpinWheelScreenInput, State, Activity, CoroutineScope
 * and MutableState, followed by the Composer and change value it is called with, to
 * SpinWheelScreenLambdas.$r8$lambda$uaR4YgK4FxNxhiUc_HID93b4iYM.
 */
package work.space.superapp.presentation.activities.user.rewards.spin_wheel;

import android.app.Activity;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import common.SpinWheelScreenInput;
import common.SpinWheelScreenLambdas;

public final class SpinWheelScreenKt$$ExternalSyntheticLambda10 implements Function2 {
    public final SpinWheelViewModel f$0;
    public final SpinWheelScreenInput f$1;
    public final State f$2;
    public final Activity f$3;
    public final CoroutineScope f$4;
    public final MutableState f$5;

    /**
     * The State and MutableState are stored as holders and never read here, so no value from them
     * is fixed at construction time.
     */
    public SpinWheelScreenKt$$ExternalSyntheticLambda10(SpinWheelViewModel viewModel, SpinWheelScreenInput screenInput, State spinWheelState, Activity activity, CoroutineScope scope, MutableState mutableState) {
        this.f$0 = viewModel;
        this.f$1 = screenInput;
        this.f$2 = spinWheelState;
        this.f$3 = activity;
        this.f$4 = scope;
        this.f$5 = mutableState;
    }

    /**
     * A non-Composer first argument or a non-Integer second argument fails its cast with
     * ClassCastException.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        return SpinWheelScreenLambdas.$r8$lambda$uaR4YgK4FxNxhiUc_HID93b4iYM(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, (Composer) composer, (Integer) changed);
    }
}
