/*
 * Captures thirteen spin-wheel arguments at construction and forwards them, together with a
 * Composer and an Integer of change flags, to a static method on AnimatedSpinWheelContent each
 * time it is invoked. Field order follows constructor order, and invoke passes f$0 through f$12 in
 * that order. The argument order differs from the sibling lambda that has eleven fields, where
 * wheelSize comes second.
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

public final class AnimatedSpinWheelKt$$ExternalSyntheticLambda2 implements Function2 {
    public final Modifier f$0;
    public final SpinWheelState f$1;
    public final float f$2;
    public final float f$3;
    public final float f$4;
    public final long f$5;
    public final long f$6;
    public final long f$7;
    public final List f$8;
    public final Function0 f$9;
    public final Function4 f$10;
    public final int f$11;
    /**
     * f$11 and f$12 are two plain ints fixed at construction and forwarded on every call, while
     * the invoke-time Integer arrives separately after the Composer.
     */
    public final int f$12;

    /**
     * Three adjacent floats and three adjacent longs mean a swapped parameter still type-checks,
     * so keep this order aligned with the forwarded call.
     */
    public AnimatedSpinWheelKt$$ExternalSyntheticLambda2(Modifier modifier, SpinWheelState spinWheelState, float wheelSize, float frameWidth, float indicatorSize, long frameColor, long indicatorColor, long wheelColor, List slices, Function0 onSpinClick, Function4 sliceContent, int changedFlags, int defaultFlags) {
        this.f$0 = modifier;
        this.f$1 = spinWheelState;
        this.f$2 = wheelSize;
        this.f$3 = frameWidth;
        this.f$4 = indicatorSize;
        this.f$5 = frameColor;
        this.f$6 = indicatorColor;
        this.f$7 = wheelColor;
        this.f$8 = slices;
        this.f$9 = onSpinClick;
        this.f$10 = sliceContent;
        this.f$11 = changedFlags;
        this.f$12 = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        // The composer and changed arguments are cast on each call; anything of another type
        // throws ClassCastException.
        return AnimatedSpinWheelContent.$r8$lambda$Skq8WCdtRVT3JfmT3CiwuUrhh9A(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, this.f$8, this.f$9, this.f$10, this.f$11, this.f$12, (Composer) composer, (Integer) changed);
    }
}
