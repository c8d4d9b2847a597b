package b0

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween

// Compose animation-core under its R8 names (b0 = androidx.compose.animation.core).

typealias AnimationSpec<T> = androidx.compose.animation.core.AnimationSpec<T>
typealias v_2 = CubicBezierEasing
typealias n2_2 = TweenSpec<Float>

/** AnimationSpecKt under its R8 name: j = tween(durationMillis, delayMillis, easing), compiled form (mask bits 0-2: default 300, 0, FastOutSlowInEasing). */
object e_2 {
    @JvmStatic fun j(durationMillis: Int, delayMillis: Int, easing: Easing?, defaults: Int): TweenSpec<Float> =
        tween(if (defaults and 1 != 0) 300 else durationMillis, if (defaults and 2 != 0) 0 else delayMillis,
            if (defaults and 4 != 0 || easing == null) FastOutSlowInEasing else easing)
}

/** SuspendAnimationKt.animate: runs [animationSpec] from [initialValue] to [targetValue], handing each frame's value and velocity to [block]. */
suspend fun animate(initialValue: Float, targetValue: Float, initialVelocity: Float = 0f,
                    animationSpec: AnimationSpec<Float> = spring(), block: (value: Float, velocity: Float) -> Unit) =
    androidx.compose.animation.core.animate(initialValue, targetValue, initialVelocity, animationSpec, block)
