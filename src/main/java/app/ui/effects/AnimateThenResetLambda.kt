/*
 * Coroutine body that cancels any job in job, waits for it to finish, then applies function to
 * owner at targetValue and clears flag.
 */
package app.ui.effects

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import eo.cancelAndJoin
import hk.FavoriteItemClickHandler
import kotlin.jvm.internal.Ref

class AnimateThenResetLambda(
    val job: Ref.ObjectRef<Job?>,
    val function: suspend (FavoriteItemClickHandler, Float) -> Unit,
    val owner: FavoriteItemClickHandler,
    val targetValue: Float,
    val flag: Ref.BooleanRef
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Joining after cancel keeps the earlier run from overlapping this call; a null holder
        // skips the wait.
        job.element?.cancelAndJoin()
        function(owner, targetValue)
        flag.element = false
    }

}
