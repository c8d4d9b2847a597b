/*
 * Fetches from vm.vas, marking the call pending through TouchCounterHandler, and collects the
 * results with RechargeEventCollector(6).
 */
package app.billing.actions

import app.recharge2.RechargeEventCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.onStart

suspend fun CoroutineScope.SyncFlow(
    vm: BillingViewModel
) {

    vm.vas.fetch()
        .onStart { TouchCounterHandler() }
        .collect(RechargeEventCollector(6))
}
