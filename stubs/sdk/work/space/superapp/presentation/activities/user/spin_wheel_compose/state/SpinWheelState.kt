// Stand-in for the state class of SpinWheelCompose (com.github.commandiron:SpinWheelCompose, no registry here
// serves it), which the app carries under its own package beside SpinWheelColors and SpinWheelDimensions: the
// wheel's rotation. A spin turns it some whole turns onto a landing angle and reports the slice it stops on.
// Only what the app calls.
package work.space.superapp.presentation.activities.user.spin_wheel_compose.state

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import kotlin.math.roundToInt
import kotlin.random.Random
import kotlinx.coroutines.delay

@Stable
class SpinWheelState(
    /** Number of slices on the wheel. */
    val pieCount: Int = 8,
    private val durationMillis: Int = 12000,
    private val delayMillis: Int = 0,
    private val rotationPerSecond: Float = 1f,
    private val easing: Easing = CubicBezierEasing(0.16f, 1f, 0.3f, 1f),
    private val startDegree: Float = 0f,
    /** Fixed landing angle in degrees; null lands on a random one. */
    private val resultDegree: Float? = null,
    /** When set, the wheel spins again this many milliseconds after each spin ends. */
    val autoSpinDelay: Long? = null,
) {
    /** The wheel's angle in degrees. */
    val rotation: Animatable<Float, AnimationVector1D> = Animatable(startDegree)

    private var spinning by mutableStateOf(false)

    /** Spins the wheel when it stands still; stops it back at its start angle while it spins. */
    suspend fun animate(onFinish: (pieIndex: Int) -> Unit = {}) {
        if (spinning) {
            rotation.snapTo(startDegree)
            spinning = false
        } else {
            spin(onFinish)
        }
    }

    /**
     * Turns the wheel onto its landing angle and passes [onFinish] the index of the slice it stopped on; with
     * [autoSpinDelay] set, spins again after that pause (later spins report to no one).
     */
    suspend fun spin(onFinish: (pieIndex: Int) -> Unit = {}) {
        var report = onFinish
        while (!spinning) {
            spinning = true
            val landing = resultDegree ?: Random.nextInt(360).toFloat()
            // Whole turns only, so the angle the animation ends on equals the landing angle modulo 360.
            val turns = (rotationPerSecond * durationMillis / 1000f).roundToInt()
            try {
                rotation.animateTo(
                    targetValue = 360f * turns + landing,
                    animationSpec = tween(durationMillis = durationMillis, delayMillis = delayMillis, easing = easing),
                )
                rotation.snapTo(landing)
            } finally {
                spinning = false
            }
            val passed = (landing.mod(360f) / (360f / pieCount)).toInt().coerceIn(0, pieCount - 1)
            report(pieCount - 1 - passed)
            delay(autoSpinDelay ?: return)
            report = {}
        }
    }
}
