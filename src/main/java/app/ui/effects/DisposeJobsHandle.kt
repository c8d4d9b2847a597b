/*
 * Dispose result for the effect: it cancels whichever of the three held jobs exist, then removes
 * dataSource from owner's handlers.
 */
package app.ui.effects

import androidx.compose.runtime.DisposableEffectResult
import kotlinx.coroutines.Job
import hk.FavoriteItemClickHandler
import kotlin.jvm.internal.Ref
import nh.AddNumberClickHandler

class DisposeJobsHandle(
    val animationJob: Ref.ObjectRef<Job?>,
    val startAnimationJob: Ref.ObjectRef<Job?>,
    val endAnimationJob: Ref.ObjectRef<Job?>,
    val owner: AddNumberClickHandler,
    val dataSource: FavoriteItemClickHandler
) : DisposableEffectResult
{
    override fun dispose()
    {
        // cancel does not wait, so a job may still be finishing after dispose returns; null
        // holders are skipped.
        animationJob.element?.cancel()
        startAnimationJob.element?.cancel()
        endAnimationJob.element?.cancel()
        owner.handlers.remove(dataSource)
    }
}
