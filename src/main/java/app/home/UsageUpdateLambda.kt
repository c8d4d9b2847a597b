/*
 * Applies a usage update to HomeViewModel2, with the branch chosen by caseId. Case 0 swaps
 * planState to the incoming Feature after stamping AppSession.secondaryMsisdn onto it, and logs
 * "remainingUsage_ " plus label. Any other caseId swaps errorState to the incoming PlanState and
 * logs "remaining_ " plus label. Both branches call refreshBalanceIfEnabled.
 */
package app.home

import app.logger.TypedBase
import app.remote2.AppSession
import app.screens.Feature
import usage.PlanState

class UsageUpdateLambda(
    private val owner: HomeViewModel2,
    private val label: String,
    private val caseId: Int,
) : (Any?) -> Any{

    override fun invoke(p1: Any?): Any {
        when (caseId) {
            0 -> {
                val feature = p1 as Feature?
                val viewModel = owner
                // The compareAndSet loop retries until no other writer has changed the state
                // between the read and the write; the new value never depends on the old one.
                do {
                    val state = viewModel.planState
                    val value: Any? = state.value
                    val current = value as Feature?
                    if (feature != null) {
                        val secondaryMsisdn = AppSession.secondaryMsisdn
                        feature.secondaryMsisdn = secondaryMsisdn
                    }
                } while (!state.compareAndSet(value, feature))
                viewModel.refreshBalanceIfEnabled()
                viewModel.userState.value.toString()
                val tag = "remainingUsage_ "+label
                TypedBase.logDebug(tag)
                return Unit
            }
        }
        // This block runs only when caseId is not 0, because case 0 returns before it.
        run {
            val plan = p1 as PlanState?
            val viewModel = owner
            do {
                val state = viewModel.errorState
                val value: Any? = state.value
                val current = value as PlanState?
            } while (!state.compareAndSet(value, plan))
            viewModel.refreshBalanceIfEnabled()
            viewModel.error.value.toString()
            val tag = "remaining_ "+label
            TypedBase.logDebug(tag)
            return Unit
        }
    }
}
