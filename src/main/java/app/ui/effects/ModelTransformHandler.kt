/*
 * Chooses how a model transform is applied: with a motion spec and enabled false, it sets
 * isAnimating and launches an AnimateProgressLambda running from 0 to 1; otherwise it launches one
 * call at 1. Each launched job is stored in a shared holder so other lambdas and the dispose
 * handle can cancel or join it.
 */
package app.ui.effects

import b0.AnimationSpec
import chart2.ChartConfig
import chart2.ChartModelSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import eo.launch
import kotlinx.coroutines.CoroutineDispatcher
import hk.FavoriteItemClickHandler
import kotlin.jvm.internal.Ref

/**
 * Runs the given model transform either animated from 0 to 1 or once at 1.
 */
class ModelTransformHandler(
    val motionSpec: AnimationSpec<Float>?,
    val enabled: Boolean,
    val modelSource: ChartModelSource,
    val isAnimating: Ref.BooleanRef,
    val animationJob: Ref.ObjectRef<Job?>,
    val scope: CoroutineScope,
    val context: CoroutineDispatcher,
    val startAnimationJob: Ref.ObjectRef<Job?>,
    val hasEndedAnimation: Ref.BooleanRef,
    val endAnimationJob: Ref.ObjectRef<Job?>,
    val dataSource: FavoriteItemClickHandler,
) : (suspend (FavoriteItemClickHandler, Float) -> Unit) -> Unit {

    override fun invoke(transformModel: suspend (FavoriteItemClickHandler, Float) -> Unit)
    {
        when
        {
            // Example: motionSpec set and enabled false takes this branch; a null motionSpec or
            // enabled true goes to else. The cast below throws if the state holds anything but a
            // ChartConfig.
            motionSpec != null && !enabled -> {
                // Reads the current model; the value itself is not used.
                (modelSource.state.value as ChartConfig).model

                // Set before the launch, so the flag is already true when invoke returns, before
                // the animation starts.
                isAnimating.element = true
                // This handler's animationJob holds the launched job, while its endAnimationJob
                // holder is passed on as AnimateProgressLambda's animationJob.
                animationJob.element =
                    scope.launch(
                        context,
                        block = AnimateProgressLambda(
                            motionSpec = motionSpec,
                            isAnimating = isAnimating,
                            hasEndedAnimation = hasEndedAnimation,
                            animationJob = endAnimationJob,
                            scope = scope,
                            context = context,
                            startAnimationJob = startAnimationJob,
                            function = transformModel,
                            dataSource = dataSource
                        )
                    )
            }

            else -> {
                // No flag is changed on this path; only the launched job is recorded.
                startAnimationJob.element =
                    scope.launch(context, block = AnimateToOneLambda(transformModel, dataSource))
            }
        }
    }
}
