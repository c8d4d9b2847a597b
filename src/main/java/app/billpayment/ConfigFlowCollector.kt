/*
 * Loads the payment config flow from the owner's repository and collects it through a
 * FlowCollector2 built around a ConfigFlowAction.
 */
package app.billpayment

import app.recharge2.RechargeEventCollector
import flows.FlowCollector2

internal class ConfigFlowCollector(private val owner: BillPaymentViewModel) {
    // 4 selects the collector's variant
    suspend fun run() { val flow = owner.paymentConfigRepository.value.load(); FlowCollector2(ConfigFlowAction(), flow).collect(RechargeEventCollector(4)) }
}
