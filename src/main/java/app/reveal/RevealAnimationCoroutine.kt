/*
 * Publishes the reveal overlay into animationHost.content: while scrimAlpha is above 0 it stores a
 * k1.b_2 wrapping a RevealContent built from the fields, otherwise null. The wiring is crosswise:
 * animationAlpha is passed as RevealContent's onError and scrimAlpha as its animationAlpha, so the
 * same alpha both gates the overlay and is read inside it.
 */
package app.reveal

import app.animation.AnimationJob
import androidx.compose.ui.Modifier

class RevealAnimationCoroutine(
    private val animationHost: AnimationHost,
    private val scrimAlpha: androidx.compose.runtime.State<Float>,
    private val animationJob: AnimationJob,
    private val deviceId: DeviceId,
    private val onFinished: androidx.compose.runtime.State<ActualRevealable?>,
    private val animationAlpha: androidx.compose.runtime.State<ActualRevealable?>,
    private val modifier: Modifier,
    private val scrimColor: k1.b_2,
) : suspend kotlinx.coroutines.CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        // The overlay is only shown while it is at least partly visible.
        val value = if (scrimAlpha.value > 0f) {
            k1.b_2(
                RevealContent(
                    animationJob = animationJob,
                    deviceId = deviceId,
                    onFinished = onFinished,
                    onError = animationAlpha,
                    modifier = modifier,
                    scrimColor = scrimColor,
                    animationAlpha = scrimAlpha,
                ),
                true,
                1414903308,
            )
        } else {
            // At alpha 0 or below the content is cleared.
            null
        }
        animationHost.content.value = value
    }
}
