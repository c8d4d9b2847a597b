/*
 * Coroutine body that assembles the chart holder's collaborators from the shared flags, job
 * holders, model source and store, then passes them with owner and dataSource to r as a
 * HolderLaunch. ActionCallback receives the same refs the transform handler and dispose handle
 * use, so state written through any of them is shared.
 */
package app.ui.effects

import app.daldarix.ActionCallback
import app.dispatch3.DispatchLambda
import app.flow5.DescriptorFactory
import app.holder.HolderLaunch
import app.holder.HolderSetup
import app.reveal.SwitchingLambda
import chart2.ChartModelSource
import cl.Presenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import eo.r
import hk.ButtonColors
import hk.FavoriteItemClickHandler
import kotlin.jvm.internal.Ref
import nh.AddNumberClickHandler
import app.chart.ChartEntryBuilder

class StoreSyncLambda(
    val owner: AddNumberClickHandler,
    val dataSource: FavoriteItemClickHandler,
    val handler: ModelTransformHandler,
    val buttonColors: ButtonColors?,
    val extraStore: Presenter,
    val isAnimating: Ref.BooleanRef,
    val hasEndedAnimation: Ref.BooleanRef,
    val animationJob: Ref.ObjectRef<Job?>,
    val startAnimationJob: Ref.ObjectRef<Job?>,
    val endAnimationJob: Ref.ObjectRef<Job?>,
    val modelSource: ChartModelSource,
    val store: ChartEntryBuilder
) : suspend CoroutineScope.() -> Unit {
    override suspend fun CoroutineScope.invoke() {
        // All five refs come straight from EffectSetup, uncrossed.
        val actionCallback = ActionCallback(
            isAnimating = isAnimating,
            hasEndedAnimation = hasEndedAnimation,
            animationJob = animationJob,
            startAnimationJob = startAnimationJob,
            endAnimationJob = endAnimationJob
        )

        val bindingState = DescriptorFactory(modelSource = modelSource)
        val modelProvider = DispatchLambda(
            store = store,
            dataSource = dataSource
        )

        val previousModelSource = SwitchingLambda(
            modelSource = modelSource,
        )

        // Arguments are positional, so their order must match HolderSetup's parameters; a null
        // buttonColors passes null in place of its value.
        val holderSetup = HolderSetup(
            owner,
            actionCallback,
            handler,
            previousModelSource,
            extraStore,
            buttonColors?.value,
            bindingState,
            modelProvider
        )

        r(HolderLaunch(owner, dataSource, holderSetup))
    }
}
