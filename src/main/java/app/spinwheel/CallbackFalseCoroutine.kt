/*
 * Suspend function object that ignores its scope and reports false to its stored callback when
 * invoked.
 */
package app.spinwheel

import kotlinx.coroutines.CoroutineScope

internal class CallbackFalseCoroutine(private val callback: (Boolean?) -> Unit) : suspend (CoroutineScope) -> Unit {
        override suspend operator fun invoke(scope: CoroutineScope) {
            callback(false)
        }
    }
