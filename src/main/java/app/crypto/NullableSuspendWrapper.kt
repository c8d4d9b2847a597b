package app.crypto

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Coroutine body that passes null to the wrapped callback. */
class NullableSuspendWrapper(
    private val callback: Function1<Any?, Unit>,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        callback.invoke(null)
    }
}
