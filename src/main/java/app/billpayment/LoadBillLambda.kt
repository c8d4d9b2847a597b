/*
 * Fetches bill details from the repository and collects the flow through ResultTransformer,
 * handing each result to an ActionHandler that shares flagRef and the view model.
 */
package app.billpayment

import kotlinx.coroutines.CoroutineScope
import app.dispatch.ActionHandler
import flows.FlowCollector2
import kotlin.jvm.internal.Ref

internal class LoadBillLambda(private val viewModel: BillPaymentViewModel, private val flagRef: Ref.BooleanRef) {
    suspend fun invoke(scope: CoroutineScope) {
        val call = viewModel.billDetailsRepository.fetchBillDetails()
        val transformed = FlowCollector2(ResultTransformer(2), call)
        val handler = ActionHandler(flagRef, flagRef, viewModel, 15)
        transformed.collect(handler)
    }
}
