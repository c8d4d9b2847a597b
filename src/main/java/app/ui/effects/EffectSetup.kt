/*
 * Each run of this effect body creates fresh job holders and flags, builds a ModelTransformHandler
 * over them, launches StoreSyncLambda in scope on context, and returns a DisposeJobsHandle over
 * the same holders. The Ref objects are how the launched work, the transform handler and the
 * dispose handle share state, since each captures the same instances. Disposing cancels the held
 * jobs and unregisters dataSource from owner.
 */
package app.ui.effects

import b0.AnimationSpec
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import chart2.ChartModelSource
import cl.Presenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import eo.launch
import kotlinx.coroutines.CoroutineDispatcher
import hk.ButtonColors
import hk.FavoriteItemClickHandler
import kotlin.jvm.internal.Ref
import nh.AddNumberClickHandler
import app.chart.ChartEntryBuilder

/**
 * DisposableEffect body that wires up the model transform animations and cancels their jobs on dispose.
 */
class EffectSetup(
    val scope: CoroutineScope,
    val context: CoroutineDispatcher,
    val motionSpec: AnimationSpec<Float>?,
    val enabled: Boolean,
    val modelSource: ChartModelSource,
    val dataSource: FavoriteItemClickHandler,
    val owner: AddNumberClickHandler,
    val buttonColors: ButtonColors?,
    val extraStore: Presenter,
    val store: ChartEntryBuilder
) : (DisposableEffectScope) -> DisposableEffectResult
{
    override fun invoke(sink: DisposableEffectScope): DisposableEffectResult
    {
        // New holders on every invoke, so a re-run effect never shares jobs with an earlier one;
        // all three start null.
        val animationJob = Ref.ObjectRef<Job?>()
        val startAnimationJob = Ref.ObjectRef<Job?>()
        val endAnimationJob = Ref.ObjectRef<Job?>()

        // Both flags start false.
        val isAnimating = Ref.BooleanRef()
        val hasEndedAnimation = Ref.BooleanRef()

        // The start and end holders are passed crosswise here: the handler's startAnimationJob is
        // this endAnimationJob and its endAnimationJob is this startAnimationJob, while
        // StoreSyncLambda and DisposeJobsHandle receive them uncrossed.
        val transformModel = ModelTransformHandler(
            motionSpec = motionSpec,
            enabled = enabled,
            modelSource = modelSource,
            isAnimating = isAnimating,
            animationJob = animationJob,
            scope = scope,
            context = context,
            startAnimationJob = endAnimationJob,
            hasEndedAnimation = hasEndedAnimation,
            endAnimationJob = startAnimationJob,
            dataSource = dataSource
        )

        // The job returned by this launch is not stored in any holder; only jobs placed in the
        // three refs are cancelled by DisposeJobsHandle.
        scope.launch(
            context,
            block = StoreSyncLambda(
                owner = owner,
                dataSource = dataSource,
                handler = transformModel,
                buttonColors = buttonColors,
                extraStore = extraStore,
                isAnimating = isAnimating,
                hasEndedAnimation = hasEndedAnimation,
                animationJob = animationJob,
                startAnimationJob = startAnimationJob,
                endAnimationJob = endAnimationJob,
                modelSource = modelSource,
                store = store,
            )
        )

        // The returned handle takes all three holders, so it cancels whatever each holds at
        // dispose time, whichever lambda stored it.
        return DisposeJobsHandle(
            animationJob = animationJob,
            startAnimationJob = startAnimationJob,
            endAnimationJob = endAnimationJob,
            owner = owner,
            dataSource = dataSource
        )
    }
}
