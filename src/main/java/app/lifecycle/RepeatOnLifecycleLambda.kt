/*
 * Ties a flow collection to a lifecycle: ScopedCollectLambda wraps the collection, and n0_2 runs
 * it inside coroutineScope, which keeps invoke suspended until all its work finishes.
 */
package app.lifecycle

import c1.t1_2
import ho.Flow
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import m5.Lifecycle
import m5.LifecycleRegistry
import m5.n0_2
import m5.o_2

class RepeatOnLifecycleLambda(
    private val lifecycle: Lifecycle,
    private val context: CoroutineContext,
    private val flow: Flow
) {
    @Suppress("UNCHECKED_CAST")
    suspend fun invoke(value: t1_2) {
        val block = ScopedCollectLambda(context, flow, value)
        // The lifecycle must be a LifecycleRegistry, or this cast throws.
        if ((lifecycle as LifecycleRegistry).c == o_2.DESTROYED) {
            return
        }
        // Runs the block each time the lifecycle reaches the active state
        coroutineScope(n0_2(lifecycle, block, null) as suspend CoroutineScope.() -> Unit)
    }
}
