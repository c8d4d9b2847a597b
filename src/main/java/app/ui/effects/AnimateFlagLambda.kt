/*
 * Coroutine body that applies function to owner at targetValue, then clears flag; if that suspend
 * call throws or is cancelled, flag stays set.
 */
package app.ui.effects

import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref
import hk.FavoriteItemClickHandler

class AnimateFlagLambda(
    val function: suspend (FavoriteItemClickHandler, Float) -> Unit,
    val owner: FavoriteItemClickHandler,
    val targetValue: Float,
    val flag: Ref.BooleanRef
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        function(owner, targetValue)
        flag.element = false
    }
}
