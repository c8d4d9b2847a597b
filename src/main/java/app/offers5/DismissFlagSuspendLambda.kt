/*
 * Suspend lambda that ignores its CoroutineScope and passes false to the stored callback.
 */
package app.offers5

import kotlinx.coroutines.CoroutineScope

class DismissFlagSuspendLambda(private val callback: (Boolean) -> Unit) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        callback(false)
    }
}
