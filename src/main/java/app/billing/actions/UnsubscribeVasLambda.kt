/*
 * Unsubscribes one VAS offer: after a 100 ms pause it submits an unSubscribeVas request through
 * the view model's AddService and collects the resulting flow into a ResultDispatcher that fills
 * the status and body refs.
 */
package app.billing.actions

import services.AddService
import flows.FlowCollector2
import kotlin.jvm.internal.Ref
import app.subscribe.model.VasSubscribeModel
import bridavex.VasOffersListItemResponse
import timing.Delays

class UnsubscribeVasLambda(
    val viewModel: BillingViewModel,
    val subscription: VasOffersListItemResponse,
    val statusRef: Ref.ObjectRef<String>,
    val bodyRef: Ref.ObjectRef<String>
) : suspend () -> Unit {
    override suspend fun invoke() {
        Delays.delay(100L)
        val value = viewModel.billingApiLazy as AddService
        // A null offer id is sent as an empty string.
        val request = VasSubscribeModel(subscription.id ?: "", "", "", "unSubscribeVas")
        val result = value.submit(request)
        val startAction: suspend (kotlinx.coroutines.flow.FlowCollector<Any?>) -> Unit = { TouchCounterAlt() }
        val flow = FlowCollector2(startAction, result)
        val dispatcher = ResultDispatcher(statusRef, bodyRef, bodyRef, viewModel, statusRef, 1)
        flow.collect(dispatcher)
    }
}
