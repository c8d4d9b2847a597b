/*
 * Composable content that crossfades when the enabled flag changes, handing color and slider state
 * to inner state content of kind 0. When the flags and the composer allow skipping, the body is
 * not run.
 */
package ui.widgets;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.animation.CrossfadeKt;

import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;

import lambdas.ComposableLambdaFactory;

public final class TintedContent implements Function2 {
    public final boolean enabled;
    public final long color;
    public final SliderState state;

    public TintedContent(boolean enabled, long color, SliderState state) {
        this.enabled = enabled;
        this.color = color;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int i = (Integer) obj2;
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            // The fade lasts 100 ms with no delay and uses fast-out-slow-in easing. The inner
            // lambda is remembered under a fixed key rather than rebuilt on each call.
            CrossfadeKt.Crossfade(this.enabled, null, AnimationSpecKt.tween(100, 0, EasingKt.getFastOutSlowInEasing()), null, ComposableLambdaFactory.rememberLambda(-313103710, new StateContent(this.color, this.state, 0), composer), composer, 24960, 10);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
