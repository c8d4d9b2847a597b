/*
 * Adapts a Boolean callback into a coroutine block that always passes false.
 */
package app.renretix

import kotlinx.coroutines.CoroutineScope

class SuspendFalseCallback(
    val onResult: (Boolean) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        onResult(false)
    }
}
