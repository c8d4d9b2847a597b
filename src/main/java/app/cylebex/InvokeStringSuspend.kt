/*
 * Suspend function that ignores the CoroutineScope it is given and passes the stored message to
 * the callback.
 */
package app.cylebex

import kotlinx.coroutines.CoroutineScope

internal class InvokeStringSuspend(
    private val callback: (String) -> Unit,
    private val message: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        callback.invoke(message)
    }
}
