/*
 * Connects through the parent's client holder and collects the resulting flow with
 * RechargeEventCollector, stamping SessionClock and showing the loader as collection starts.
 */
package app.timing2

import app.recharge2.RechargeEventCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.onStart

class FlowCollectLambda(
    private val parent: FilterViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        val client = parent.clientHolder.value.connect()

        client.onStart(
            ActivityMarkLambda()
        ).collect(RechargeEventCollector(1))
    }
}
