/*
 * Wraps a plain action as a suspend (CoroutineScope) -> Unit body; the scope and completion are
 * ignored.
 */
package app.ui.state2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class InvokeOnceLambda(
    private val action: () -> Unit,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?
) : suspend (CoroutineScope) -> Unit {

    /**
     * Each invoke runs action again.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        action()
    }
}
