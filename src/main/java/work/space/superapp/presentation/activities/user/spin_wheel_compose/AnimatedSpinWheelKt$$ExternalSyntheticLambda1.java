/*
 * Captures eleven spin-wheel arguments at construction and replays them on every call, acting as a
 * two-argument function of a Composer and an Integer of change flags. The constructor puts each
 * argument in the field of the same position. invoke passes f$0 through f$10 in that order, then
 * the two call arguments, to a static method on AnimatedSpinWheelContent and returns its result.
 */
package work.space.superapp.presentation.activities.user.spin_wheel_compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import ui.AnimatedSpinWheelContent;

import work.space.superapp.presentation.activities.user.spin_wheel_compose.state.SpinWheelState;

public final class AnimatedSpinWheelKt$$ExternalSyntheticLambda1 implements Function2 {
    public final Modifier f$0;
    public final float f$1;
    public final SpinWheelState f$2;
    public final float f$3;
    public final long f$4;
    public final float f$5;
    public final long f$6;
    public final long f$7;
    public final Function0 f$8;
    public final List f$9;
    public final Function4 f$10;

    /**
     * Floats and longs alternate here, so reordering parameters or fields still compiles but
     * silently passes, for example, frameWidth where wheelSize is expected.
     */
    public AnimatedSpinWheelKt$$ExternalSyntheticLambda1(Modifier modifier, float wheelSize, SpinWheelState spinWheelState, float frameWidth, long frameColor, float indicatorSize, long indicatorColor, long wheelColor, Function0 onSpinClick, List slices, Function4 sliceContent) {
        this.f$0 = modifier;
        this.f$1 = wheelSize;
        this.f$2 = spinWheelState;
        this.f$3 = frameWidth;
        this.f$4 = frameColor;
        this.f$5 = indicatorSize;
        this.f$6 = indicatorColor;
        this.f$7 = wheelColor;
        this.f$8 = onSpinClick;
        this.f$9 = slices;
        this.f$10 = sliceContent;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        // If either argument is not a Composer or an Integer, the cast throws ClassCastException
        // before any forwarding happens.
        return AnimatedSpinWheelContent.$r8$lambda$kv7d__eQhVqnBUoQG52qcxS_8ck(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, this.f$8, this.f$9, this.f$10, (Composer) composer, (Integer) changed);
    }
}
