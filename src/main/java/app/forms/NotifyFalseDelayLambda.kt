/*
 * Passes false to onAccessTimeExpiredChanged; DelayedNotifyLambda launches it after calling b().
 */
package app.forms

import kotlinx.coroutines.CoroutineScope

class NotifyFalseDelayLambda(
    private val onAccessTimeExpiredChanged: (Boolean) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        onAccessTimeExpiredChanged(false)
    }
}
