/*
 * Adapts a plain callback into a coroutine block that just calls it.
 */
package app.renretix

import kotlinx.coroutines.CoroutineScope

class SuspendActionCallback(val onAction: () -> Unit) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        onAction()
    }

}
