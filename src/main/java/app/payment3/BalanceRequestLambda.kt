/*
 * Requests the mobile subscription for one MSISDN and passes each response to
 * RechargeResponseCollector, which is handed the shared success flag so it can record the outcome
 * there.
 */
package app.payment3

import bravator.FrequentTransitionModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.onStart
import kotlin.jvm.internal.Ref

class BalanceRequestLambda(
    private val viewModel: ScheduleNewPaymentViewModel,
    private val msisdn: String,
    private val successFlag: Ref.BooleanRef
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // The onStart step runs before the service's flow emits anything.
        viewModel.cardServiceLazy.value.getMobileSubscriptionResponse(FrequentTransitionModel(msisdn))
            .onStart(SessionRecordLambda(2, null))
            .collect(RechargeResponseCollector(successFlag, viewModel, successFlag))
    }
}
