/*
 * Loads loyalty history for the given request. It wraps LoyaltyHistoryLambda over the repository
 * API into a source and uses ActivityTouch as the start action to stamp the time, bump the pending
 * count and show the loader. The source is collected with OrderFlowContinuation in mode 1, which
 * also receives the repository and savings updater.
 */
package app.loyalty

import app.dailyreward.LoyaltyHistoryLambda
import rewards2.LoyaltyHistoryRequestModel
import app.net.tls.Dispatchers
import unnamed.RuntimeUtils
import ho.r_2
import ho.w0
import kotlin.jvm.internal.Ref
import rewards.SavingsStateUpdater

class SwipeFetch(
    val repository: RangeRepository,
    val request: LoyaltyHistoryRequestModel,
    val savingsUpdater: SavingsStateUpdater
) : suspend () -> Unit {
    override suspend fun invoke() {
        val ref00 = RuntimeUtils.createBooleanRef(Unit)
        val ref01 = Ref.BooleanRef()
        val api = repository.repo.api
        val historyRequest = request
        val ioDispatcher = Dispatchers.current()

        val source = w0.f(LoyaltyHistoryLambda(api, historyRequest, ioDispatcher, null))
        val startAction = ActivityTouch()
        val flow = r_2(startAction, source)
        // ref00 and ref01 are each passed twice, so those argument positions share the same two
        // flags.
        val collector = OrderFlowContinuation(ref00, ref01, ref00, repository, ref01, savingsUpdater, 1)
        flow.collect(collector)
    }
}
