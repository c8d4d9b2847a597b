/*
 * Coroutine body that applies function to owner at the final value 1, with no animation and no
 * shared flags.
 */
package app.ui.effects

import kotlinx.coroutines.CoroutineScope
import hk.FavoriteItemClickHandler

class AnimateToOneLambda(
    val function: suspend (FavoriteItemClickHandler, Float) -> Unit,
    val owner: FavoriteItemClickHandler
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        function(owner, 1f)
    }

}
