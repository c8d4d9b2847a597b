package app.recharge2

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.onStart

class PaymentFlowStarter(
    val model: RechargeViewModel,
    val syntheticLambda: Ref.BooleanRef
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        var responseFlow = model.account().fetch()
        // IncrementCounter runs before the request so the collector's decrement balances it. Kind
        // 1 selects the transfer handlers.
        responseFlow.onStart(IncrementCounter(2, null)).collect(
            RechargeResultCollector(syntheticLambda, syntheticLambda, model, 1)
        )
    }
}
