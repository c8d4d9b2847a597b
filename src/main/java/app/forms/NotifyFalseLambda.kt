/*
 * Passes false to onSessionTimeoutChanged when invoked; the scope argument is unused.
 */
package app.forms

import kotlinx.coroutines.CoroutineScope

class NotifyFalseLambda(
    private val onSessionTimeoutChanged: (Boolean) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        onSessionTimeoutChanged(false)
    }
}
