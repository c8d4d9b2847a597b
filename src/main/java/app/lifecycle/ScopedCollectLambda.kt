/*
 * Collects the flow for the scope with z2_2(scope, 2) in the caller's context when context is
 * EmptyCoroutineContext, and otherwise switches with withContext and collects through
 * CollectFlowLambda.
 */
package app.lifecycle

import c1.t1_2
import c1.z2_2
import ho.Flow
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.withContext

class ScopedCollectLambda(
    private val context: CoroutineContext,
    private val flow: Flow,
    private val scope: t1_2
) {
    suspend fun invoke() {
        if (context == EmptyCoroutineContext) {
            flow.collect(z2_2(scope, 2))
            return
        }
        withContext(context) {
            CollectFlowLambda(flow, scope).invoke()
        }
    }
}
