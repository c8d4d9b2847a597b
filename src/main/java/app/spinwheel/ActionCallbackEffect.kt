/*
 * Wraps a no-argument callback as a block that `launch` can run, calling it once and ignoring the
 * scope it receives.
 */
package app.spinwheel

import kotlinx.coroutines.CoroutineScope

class ActionCallbackEffect(
    private val onAction: () -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
            onAction()
    }
}
