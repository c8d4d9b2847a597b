/*
 * Coroutine body that animates a float from 0 to 1 with motionSpec and hands the animation to an
 * OtpScreenContent built from the shared refs, the outer scope, the dispatcher and the transform.
 */
package app.ui.effects

import b0.AnimationSpec
import b0.animate
import app.otp.OtpScreenContent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineDispatcher
import hk.FavoriteItemClickHandler
import kotlin.jvm.internal.Ref

class AnimateProgressLambda(
    val motionSpec: AnimationSpec<Float>,
    val isAnimating: Ref.BooleanRef,
    val hasEndedAnimation: Ref.BooleanRef,
    val animationJob: Ref.ObjectRef<Job?>,
    val scope: CoroutineScope,
    val context: CoroutineDispatcher,
    val startAnimationJob: Ref.ObjectRef<Job?>,
    val function: suspend (FavoriteItemClickHandler, Float) -> Unit,
    val dataSource: FavoriteItemClickHandler
) : suspend CoroutineScope.() -> Unit {
    /**
     * The receiver scope goes unused; the scope and context passed on are the ones captured at
     * construction.
     */
    override suspend fun CoroutineScope.invoke() {
        // The Ref holders are passed as the same instances the caller holds, so any writes made
        // through them reach the other effect lambdas and the dispose handle.
        animate(
            0f,
            1f,
            animationSpec = motionSpec,
            block = OtpScreenContent(
                isAnimating = isAnimating,
                hasEndedAnimation = hasEndedAnimation,
                animationJob = animationJob,
                scope = scope,
                context = context,
                startAnimationJob = startAnimationJob,
                function = function,
                dataSource = dataSource
            )
        )
    }
}
