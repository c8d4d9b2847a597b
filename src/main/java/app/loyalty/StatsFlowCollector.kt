/*
 * Runs the scoreboard request as a flow, stamps the session clock first through
 * ResponseCounterUpdate, and passes each emission to onDashboardResult.
 */
package app.loyalty

import app.dailyreward.ScoreBoardFetchJob
import app.dailyreward2.RewardClickHandler
import app.net.tls.Dispatchers
import app.session5.EmptyModel
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart

suspend fun StatsFlowCollector(
    repository: RangeRepository,
    clickHandler: RewardClickHandler,
) {
    // This is a plain flow, so emissions must come from the collector's own coroutine and not from
    // another context.
    flow<Any> {
        ScoreBoardFetchJob(
            repository.repo.api,
            EmptyModel(),
            Dispatchers.current(),
        )(this)
    }.onStart {
        ResponseCounterUpdate(Unit)
    }.collect {
        onDashboardResult(it, clickHandler)
    }
}
