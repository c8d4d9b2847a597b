/*
 * A coroutine scope over a given context that can be closed as an AutoCloseable. Closing cancels
 * the Job in that context, if it has one.
 */
package q5

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

class a_2(@JvmField val z: CoroutineContext) : AutoCloseable, CoroutineScope {

    override fun close() {
        z.cancel(null)
    }

    override val coroutineContext: CoroutineContext
        get() = z
}
