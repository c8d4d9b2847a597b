/*
 * Passes false to onAbortChanged; LaunchNotifyFalseLambda launches it in its stored scope.
 */
package app.forms

import kotlinx.coroutines.CoroutineScope

class NotifyFalseSuspendLambda(
    private val onAbortChanged: (Boolean) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        onAbortChanged(false)
    }

}
