/*
 * Sends a ConnectionCheckoutModel through the order repository and collects the response flow via
 * FlowCollector2 with StoreSyncTimeLambda. An OrderHandler receives the completed and result Ref
 * holders, so any write it makes is visible to the caller that owns them.
 */
package app.sync

import app.leads.ConnectionCheckoutModel
import app.billing.OrderHandler
import flows.FlowCollector2
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

class SwipeCollectLambda(
    private val repository: CheckoutViewModel,
    private val request: ConnectionCheckoutModel,
    private val completed: Ref.BooleanRef,
    private val result: Ref.ObjectRef<Any?>
) {
    /**
     * Suspends until the response flow completes; errors escape to the caller.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        val api = repository.getOrderRepository()

        val flow = api.sendRequest(request)

        FlowCollector2(
            StoreSyncTimeLambda(),
            flow
        ).collect(
            // collect response
            OrderHandler(completed, result, completed, repository, 5)
        )
    }
}
