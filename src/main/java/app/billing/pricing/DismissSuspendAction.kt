/*
 * Ignores the coroutine scope it is given and calls the callback with false whenever it runs.
 */
package app.billing.pricing

import kotlinx.coroutines.CoroutineScope

class DismissSuspendAction(private val callback: (Boolean) -> Unit) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        callback(false)
    }
}
