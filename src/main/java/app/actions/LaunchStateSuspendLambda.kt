package app.actions

import kotlinx.coroutines.CoroutineScope
import eo.f0_2
import eo.i0_2
import eo.u0_2
import lo.d_2
import app.recharge2.FlowCollectLambda
import app.recharge2.RechargeViewModel

class LaunchStateSuspendLambda(
    val viewModel: RechargeViewModel
) : suspend (CoroutineScope) -> Unit {

    /**
     * The given scope is not used; collection runs under a scope built from d_2.B.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val defaultScheduler = u0_2.a
        // Runs the collection in its own scope so it outlives the caller.
        i0_2.p(f0_2.a(d_2.B), null, FlowCollectLambda(viewModel, null), 3)
    }
}
