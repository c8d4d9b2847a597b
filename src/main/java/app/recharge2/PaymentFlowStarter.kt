package app.recharge2

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/** After a guest logs in from the recharge screen: looks up the typed number's subscriber type and goes on with the recharge. */
class PaymentFlowStarter(
    val model: RechargeViewModel,
    val syntheticLambda: Ref.BooleanRef
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) =
        RechargeStarter(model, model.normalizedNumber.value, syntheticLambda.element, null)(scope)
}
