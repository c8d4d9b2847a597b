/*
 * Suspend invoke that ignores its scope and always passes false to the stored callback.
 */
package app.flags2

import kotlinx.coroutines.CoroutineScope

class FalseInvokeLambda(val callback: (Boolean) -> Unit) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val result = false
        callback(result)
    }
}
