/*
 * Receives PaddingValues, a Composer and a change value and forwards them after six captured
 * values, a loading flag, a MutableState, two strings, a SpinWheelViewModel and a State, to
 * SpinWheelScreenLambdas.$r8$lambda$XJw6pE1FgnFlS7G2UPL3Rrz2L70.
 */
package work.space.superapp.presentation.activities.user.rewards.spin_wheel;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function3;

import common.SpinWheelScreenLambdas;

public final class SpinWheelScreenKt$$ExternalSyntheticLambda11 implements Function3 {
    public final boolean f$0;
    public final MutableState f$1;
    public final String f$2;
    public final String f$3;
    public final SpinWheelViewModel f$4;
    public final State f$5;

    /**
     * isLoading is copied as a boolean when this object is built, so a later change in the caller
     * does not reach calls made through this instance; the MutableState and State, by contrast,
     * are shared holders.
     */
    public SpinWheelScreenKt$$ExternalSyntheticLambda11(boolean isLoading, MutableState mutableState, String text, String noInternetString, SpinWheelViewModel viewModel, State spinWheelState) {
        this.f$0 = isLoading;
        this.f$1 = mutableState;
        this.f$2 = text;
        this.f$3 = noInternetString;
        this.f$4 = viewModel;
        this.f$5 = spinWheelState;
    }

    /**
     * The padding, composer and change value are cast in that order and appended after the six
     * captured values.
     */
    @Override
    public final Object invoke(Object padding, Object composer, Object changed) {
        return SpinWheelScreenLambdas.$r8$lambda$XJw6pE1FgnFlS7G2UPL3Rrz2L70(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, (PaddingValues) padding, (Composer) composer, (Integer) changed);
    }
}
