/*
 * Launches a coroutine in the stored scope, not the one passed to invoke, that passes false to
 * onSoftTokenRequestedChanged; invoke does not wait for it.
 */
package app.forms

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchNotifyFalseLambda(
    private val scope: CoroutineScope,
    private val onSoftTokenRequestedChanged: (Boolean) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        scope.launch(block = NotifyFalseSuspendLambda(
            onSoftTokenRequestedChanged
        ))
    }
}
